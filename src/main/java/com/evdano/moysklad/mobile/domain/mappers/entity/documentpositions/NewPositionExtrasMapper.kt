/*
 * Maps an optional new-style network position into position extras for the document type given at
 * construction; null input gives null. Inventory documents get correction amount, calculated
 * quantity and correction sum. Every other type gets discount, reserve, in-transit, shipped and
 * VAT. Missing values become zero.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPositionsExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionExtras
import java.math.BigDecimal

@Deprecated(message = "use NewerPositionExtrasMapper")
class NewPositionExtrasMapper(
        val documentType: EntityType
) {

    fun apply(t: NewPositionTO?): PositionExtras? {
        return t?.let { positionTO ->
            when (documentType) {
                EntityType.INVENTORY -> {
                    InventoryPositionExtras(
                            positionTO.correctionAmount ?: BigDecimal.ZERO,
                            positionTO.calculatedQuantity ?: BigDecimal.ZERO,
                            positionTO.correctionSum ?: BigDecimal.ZERO)
                }
                else -> {
                    // Any type other than INVENTORY, including unknown ones, takes this branch;
                    // VAT falls back to the integer 0 rather than a BigDecimal.
                    GenericPositionsExtras(
                            positionTO.discount ?: BigDecimal.ZERO,
                            positionTO.reserve ?: BigDecimal.ZERO,
                            positionTO.inTransit ?: BigDecimal.ZERO,
                            positionTO.shipped ?: BigDecimal.ZERO,
                            positionTO.vat ?: 0)
                }
            }
        }
    }
}
