/*
 * Scanner failure pairing an assortment with an AssortmentAddedType; no message or cause is
 * passed.
 */
package com.evdano.moysklad.mobile.domain.exceptions

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment

data class CannotAddException(
    val assortment: Assortment,
    val addedType: AssortmentAddedType
) : AssortmentScannerException()
