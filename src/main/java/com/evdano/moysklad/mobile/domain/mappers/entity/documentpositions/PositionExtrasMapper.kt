/*
 * Builds the same type-dependent position extras from the older PositionTO. The document type is
 * fixed when the mapper is created, and the mapping is exposed as UniFunction.apply so the
 * instance can be passed wherever a function is expected. A null input maps to null, and otherwise
 * each missing amount defaults to zero.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPositionsExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.PositionExtras
import java.math.BigDecimal

/**
 * Because documentType is a constructor value, positions of a different document type need a
 * separate instance.
 */
@Deprecated("Использовалось для REMAP 1.1. " + "Избавиться после окончательного перехода на REMAP 1.2")
class PositionExtrasMapper(val documentType: EntityType) : UniFunction<PositionTO?, PositionExtras?> {

    override fun apply(t: PositionTO?): PositionExtras? {
        if (t == null) return null

        // Only INVENTORY gets inventory extras, and every other type falls through to the generic
        // branch.
        return when (documentType) {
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
}
