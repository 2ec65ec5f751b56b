/*
 * Pairs an assortment with a nullable external position identifier; data-class equality compares
 * both.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id

data class AssortmentWithPositionId(
    val assortment: Assortment,
    val positionExternalId: Id?,
)
