/*
 * Serves as an RxJava Function that maps a network position into a DocumentPosition for the
 * document type given at construction. It derives the position type from the document type. It
 * takes the id from meta, or generates a new one. Price and quantity default to zero, and
 * assortment and extras are handled by other mappers.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.AssortmentMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import io.reactivex.functions.Function
import java.math.BigDecimal

@Deprecated(message = "Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
class DocPositionMapper(
        val documentType: EntityType
) : Function<PositionTO, DocumentPosition> {

    override fun apply(t: PositionTO): DocumentPosition {
        // Both RETAIL_DEMAND and SALES_RETURN map to POSITION_SALES_RETURN, and any unlisted type
        // falls through to POSITION_CUSTOMER_ORDER; for example, MOVE gives POSITION_MOVE.
        val type = when (documentType) {
            EntityType.DEMAND -> EntityType.POSITION_DEMAND
            EntityType.PURCHASE_ORDER -> EntityType.POSITION_PURCHASE_ORDER
            EntityType.INVOICE_OUT -> EntityType.POSITION_INVOICE
            EntityType.MOVE -> EntityType.POSITION_MOVE
            EntityType.INVENTORY -> EntityType.POSITION_INVENTORY
            EntityType.RETAIL_DEMAND, EntityType.SALES_RETURN -> EntityType.POSITION_SALES_RETURN
            EntityType.LOSS -> EntityType.POSITION_LOSS
            EntityType.ENTER -> EntityType.POSITION_ENTER
            else -> {
                EntityType.POSITION_CUSTOMER_ORDER
            }
        }
        // The derived type is used only here, to generate an id when the position carries no meta.
        val id = t.meta?.let { MetaMapper().apply(it) } ?: Id.IdHelper.generateId(type)
        val price = t.price ?: BigDecimal.ZERO
        val quantity = t.quantity ?: BigDecimal.ZERO
        // The result of AssortmentMapper is cast, so a non-Assortment result throws
        // ClassCastException here.
        val assortment = t.assortment?.let { AssortmentMapper().apply(it) as Assortment }
        // Extras are keyed on the original document type, not the derived position type.
        val extras = PositionExtrasMapper(documentType).apply(t)
        return DocumentPosition(id, price, quantity, assortment, extras)
    }
}
