@file:JvmName("GenericPositionWorkaroundUtils")

package com.evdano.moysklad.mobile.domain.utils

import com.evdano.moysklad.mobile.common.CopyCenter
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.SalesReturn
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IRetailPositionableDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument
import java.io.Serializable
import java.math.BigDecimal

/**
 * Метод для проставления позиций в целевой документ на основании исходного
 *
 * Розничный документ на основании торгового:
 *  копируются позиции
 *
 * Создание Demand из CustomerOrder:
 *  копируются позиции
 *
 * Создание SalesReturn из Demand:
 *  копируются цены позиций
 */
fun transformTargetDocumentPositions(source: IDocBase, target: IDocBase) {
    // The retail branch runs only when the trade branch does not match.
    when {
        target is ITradeDocument && source is IPositionable -> {
            val isTargetSalesReturn = target is SalesReturn
            val sourceType = source.id?.type
            val targetType = target.id?.type

            // Only CUSTOMER_ORDER to DEMAND and DEMAND to SALES_RETURN qualify; a null type never
            // does.
            if (sourceType.isNeedCopyPositionsWorkaround(targetType)) {
                when {
                    isTargetSalesReturn -> {
                        // The return keeps its own positions. Only the first position with the
                        // same assortment id gets the source price, and unmatched source positions
                        // are ignored.
                        copyPositionPrices(from = source.positions, to = target.positions)
                    }
                    else -> target.positions = copyPositions(source)
                }
            }

            // The source must also be an ITradeDocument, or this cast throws.
            target.stocks = (source as ITradeDocument).stocks
        }

        target is IRetailPositionableDocument && source is ITradeDocument -> {
            target.positions = copyPositions(source as IPositionable)
        }
    }
}

/**
 * Копирование цен для ссылочных позиций
 */
private fun copyPositionPrices(from: List<GenericPosition>, to: List<GenericPosition>) {
    from.forEach {
        to.find { genericPosition ->
            genericPosition.assortment.id == it.assortment.id
        }?.price = it.price
    }
}

/**
 * Копирование позиций из исходного документа в целевой
 */
private fun copyPositions(source: IPositionable): List<GenericPosition> {
    val result = mutableListOf<GenericPosition>()

    source.positions.forEach {
        // A deep copy keeps edits to the copy from reaching source positions; each position must
        // be Serializable.
        val createdPosition = CopyCenter.deepCopy(it as Serializable) as GenericPosition
        // Example: quantity 10 with 4 shipped gives a copy with 6; a fully shipped position is
        // left out.
        val notSoldQuantity = it.quantity.subtract(it.shipped)

        // в копию проставляется неотгруженное количество
        createdPosition.quantity = notSoldQuantity

        // ссылка на позицию сбрасывается
        createdPosition.id.href = ""

        // если товар доступен - добавляем в результирующий список
        if (createdPosition.quantity > BigDecimal.ZERO) {
            result.add(createdPosition)
        }
    }

    return result
}

/**
 * Метод для определения нужно ли делать workaround при создании/копировании документов на основании
 */
private fun EntityType?.isNeedCopyPositionsWorkaround(targetDocType: EntityType?): Boolean =
    (this == EntityType.CUSTOMER_ORDER && targetDocType == EntityType.DEMAND)
            || (this == EntityType.DEMAND && targetDocType == EntityType.SALES_RETURN)
