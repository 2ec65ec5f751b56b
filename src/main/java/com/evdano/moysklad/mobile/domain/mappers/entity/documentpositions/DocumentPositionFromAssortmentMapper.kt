/*
 * Builds a new DocumentPosition from a chosen assortment plus calculated and added quantities,
 * used as an RxJava Function3. Only inventory documents are handled; any other type throws
 * IllegalArgumentException.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras
import io.reactivex.functions.Function3
import java.math.BigDecimal
import java.util.UUID

class DocumentPositionFromAssortmentMapper(
        val docType: EntityType,
        val currency: Currency?
) : Function3<Assortment, BigDecimal, BigDecimal, DocumentPosition> {

    override fun apply(assortment: Assortment, calculatedQuantity: BigDecimal, addedQuanity: BigDecimal): DocumentPosition {

        return when (docType) {
            EntityType.INVENTORY -> {
                // A fresh random UUID is made on each call, so mapping the same assortment twice
                // gives two distinct positions.
                val masterId = Id(EntityType.POSITION_INVENTORY, "", UUID.randomUUID())
                // The position price is the buy price converted into the given currency, or the
                // raw buy price when the currency is null, or zero when there is none. The extras
                // keep the unconverted buy price, and addedQuanity is used both as the position
                // quantity and as the first extras value.
                DocumentPosition(
                    masterId,
                    assortment.provideBuyPrice()?.let { currency?.let(it::convertToCurrency) ?: it }?.value ?: BigDecimal.ZERO,
                    addedQuanity,
                    assortment,
                    InventoryPositionExtras(addedQuanity, calculatedQuantity, assortment.provideBuyPrice()?.value ?: BigDecimal.ZERO))
            }
            else -> throw IllegalArgumentException("Wrong Document Type: $docType.")
        }
    }
}
