/*
 * Maps a position's network data into extras whose shape depends on the document type. Inventory
 * documents get correction amount, calculated quantity and correction sum, and every other type
 * gets discount, reserve, in-transit, shipped and vat. Each missing value becomes zero, so no
 * extras field is left null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPositionsExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionExtras
import java.math.BigDecimal
import javax.inject.Inject

class NewerPositionExtrasMapper @Inject constructor() {

    /**
     * Only the caller's documentType picks the subtype. For example, a DTO carrying a discount but
     * mapped as INVENTORY yields extras without that discount.
     */
    fun fromNetwork(t: NewPositionTO, documentType: EntityType): PositionExtras =
        when (documentType) {
            EntityType.INVENTORY -> InventoryPositionExtras(
                correctionAmount = t.correctionAmount ?: BigDecimal.ZERO,
                calculatedQuantity = t.calculatedQuantity ?: BigDecimal.ZERO,
                correctionSum = t.correctionSum ?: BigDecimal.ZERO
            )
            else -> GenericPositionsExtras(
                _discount = t.discount ?: BigDecimal.ZERO,
                reserve = t.reserve ?: BigDecimal.ZERO,
                inTrasnit = t.inTransit ?: BigDecimal.ZERO,
                shipped = t.shipped ?: BigDecimal.ZERO,
                vat = t.vat ?: 0
            )
        }
}
