/*
 * Scanner failure pairing an assortment with the maxPositionCount value reported alongside it.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment

data class MaxPositionCountException(
    val assortment: Assortment,
    val maxPositionCount: Int
) : AssortmentScannerException()
