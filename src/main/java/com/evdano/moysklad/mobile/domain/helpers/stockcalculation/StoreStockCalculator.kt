/*
 * Builds stock representations for document positions by matching each position's assortment id to
 * a Stock record's productId and taking that record's stock value, optionally passed through a
 * correction function. The list and single-position entry points differ only in how they find the
 * Stock record. Both funnel into calculateStockForPosition, which always leaves inTransit, reserve
 * and quantity null and copies the position id.
 */
@file:JvmName("StoreStockCalculator")

package com.evdano.moysklad.mobile.domain.helpers.stockcalculation

import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter
import com.evdano.moysklad.mobile.view.document.common.toDictionary

import java.math.BigDecimal

fun calculateStock(
    positions: List<GenericPosition>,
    stock: List<Stock>,
    stockCorrection: ((BigDecimal, BigDecimal) -> BigDecimal)?
): List<PositionStockPresenter.StockRepresentation> {
    // The stock list is indexed once by productId, so each position needs only a map lookup; a
    // position with no matching record gets a null stock.
    val storeStocks = stock.toDictionary { it.productId }
    return positions.map { position ->
        calculateStockForPosition(position, storeStocks[position.assortment.id], stockCorrection)
    }
}

fun chooseStockAndCalculateForPosition(
    position: GenericPosition,
    stock: List<Stock>,
    stockCorrection: ((BigDecimal, BigDecimal) -> BigDecimal)?
): PositionStockPresenter.StockRepresentation {
    // This is a linear scan, so if several records share the product id, the first one wins.
    val storeStock = stock.firstOrNull { it.productId == position.assortment.id }
    return calculateStockForPosition(position, storeStock, stockCorrection)
}

fun calculateStockForPosition(
    position: GenericPosition,
    stock: Stock?,
    stockCorrection: ((BigDecimal, BigDecimal) -> BigDecimal)?
): PositionStockPresenter.StockRepresentation =
    PositionStockPresenter.StockRepresentation(
        when {
            // The correction receives (stock, position.quantity); for example, a subtracting
            // lambda turns stock 10 and quantity 3 into 7. A missing record or a null stock value
            // yields null without calling the correction.
            stockCorrection != null -> {
                stock?.stock?.let { stockCorrection(it, position.quantity) } ?: stock?.stock
            }

            else -> {
                stock?.stock
            }
        },
        inTransit = null, reserve = null, quantity = null, positionId = position.id
    )
