/*
 * Builds the request object for one inventory position, copying quantity and price and turning the
 * assortment id into meta. Correction amount, calculated quantity and correction sum come only
 * from InventoryPositionExtras; any other extras type leaves them null.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.NewInventoryPositionTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewAssortmentTO
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras

class NewInventoryPositionTOMapper : UniFunction<DocumentPosition?, NewInventoryPositionTO?> {
    override fun apply(position: DocumentPosition?): NewInventoryPositionTO? {
        position ?: return null
        // The bare apply below is Id2MetaMapper's, the innermost receiver; a null assortment or id
        // gives a null assortment field.
        return with(Id2MetaMapper()) {
            val inventoryPositionExtra = position.positionExtras as? InventoryPositionExtras
            NewInventoryPositionTO(
                quantity = position.quantity,
                assortment = apply(position.assortment?.id)?.let(::NewAssortmentTO),
                price = position.price,
                correctionAmount = inventoryPositionExtra?.correctionAmount,
                calculatedQuantity = inventoryPositionExtra?.calculatedQuantity,
                correctionSum = inventoryPositionExtra?.correctionSum
            )
        }
    }
}
