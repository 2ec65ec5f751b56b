/*
 * Turns document positions and per-product stock rows into the stock, reserve, in-transit and
 * available figures shown beside each position, and into adjusted stock lists. Stock rows are
 * indexed by product id with toDictionary. The private calculated* helpers sum a product's share
 * of positions, counting bundle components by their per-bundle quantity. stockWithAppliedReserve
 * and its variants fold a document's own quantities and reserves into the rows. presentStock walks
 * positions in order and, through adjust, updates the running dictionary with each position before
 * the next one reads it, so repeated products see what earlier positions left.
 */
package com.evdano.moysklad.mobile.view.document.common

import androidx.core.util.Pair
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.UUID

/**
 * Later elements overwrite earlier ones with the same key, so the map keeps the last stock row for
 * a duplicated product id; an empty list gives an empty map.
 */
inline fun <T, K> List<T>.toDictionary(key: (T) -> K): Map<K, T> {
    val mutableMap = mutableMapOf<K, T>()
    forEach { mutableMap[key(it)] = it }
    return mutableMap
}

class PositionStockPresenter {

    /**
     * Per-position figures for display; a null field marks a figure the presenter did not produce,
     * and the *Val getters read it as zero. positionId ties the row back to the GenericPosition it
     * came from.
     */
    data class StockRepresentation(val stock: BigDecimal?,
                                   val inTransit: BigDecimal?,
                                   val reserve: BigDecimal?,
                                   val quantity: BigDecimal?,
                                   val positionId: Id) {

        val stockVal: BigDecimal
            get() = stock ?: BigDecimal.ZERO

        val inTransitVal: BigDecimal
            get() = inTransit ?: BigDecimal.ZERO

        val reserveVal: BigDecimal
            get() = reserve ?: BigDecimal.ZERO

        val quantityVal: BigDecimal
            get() = quantity ?: BigDecimal.ZERO

    }

    /**
     * isStockAppliedInCurrentStore decides whether the document's own positions are folded into
     * the stock rows before presenting; each is* flag tests type against one entity type.
     */
    data class DocumentInfo(val isStockAppliedInCurrentStore: Boolean, val type: EntityType) {
        val isCustomerOrder: Boolean
            get() = type == EntityType.CUSTOMER_ORDER

        val isDemand: Boolean
            get() = type == EntityType.DEMAND

        val isInvoiceOut: Boolean
            get() = type == EntityType.INVOICE_OUT

        val isSupply: Boolean
            get() = type == EntityType.SUPPLY

        val isInvoiceIn: Boolean
            get() = type == EntityType.INVOICE_IN

        val isPurchaseOrder: Boolean
            get() = type == EntityType.PURCHASE_ORDER

        val isLoss: Boolean
            get() = type == EntityType.LOSS

        val isEnter: Boolean
            get() = type == EntityType.ENTER

        val isSalesReturn: Boolean
            get() = type == EntityType.SALES_RETURN
    }

    companion object {

        /**
         * Works out how many bundles the component stock allows. Each non-service component with a
         * stock row gives stock divided by its per-bundle quantity, and the smallest ratio wins;
         * quantity is handled the same way. Example: component A needs 2 with stock 10 and B needs
         * 3 with stock 6, giving 5 and 2, so stock is 2. Components without a stock row are
         * skipped rather than counted as zero, and no usable component yields zero. A zero
         * component quantity makes divide throw.
         */
        private fun calculatedStock(bundle: GenericPosition, stock: Map<Id, Stock>): Stock {
            val availableBundles = (bundle.assortment as Bundle).components
                    .map { c ->
                        if (c.assortmentId.type != EntityType.SERVICE && stock[c.assortmentId] != null) {
                            return@map kotlin.Pair(c.quantity, stock[c.assortmentId]!!)
                        }
                        return@map null
                    }.filterNotNull()


            val minCountBundles = availableBundles.map { kotlin.Pair(it.second.stock!!.divide(it.first, 7, RoundingMode.HALF_UP), it.second.quantity!!.divide(it.first, 7, RoundingMode.HALF_UP)) }

            // Only stock and quantity carry results; the product id is freshly generated and
            // reserve, in-transit and cost are zero, so only those two values are meaningful.
            return Stock("", "", "", Id(EntityType.PRODUCT, "", UUID.randomUUID()),
                    minCountBundles.minByOrNull { it.first }?.first ?: BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    BigDecimal.ZERO,
                    minCountBundles.minByOrNull { it.second }?.second ?: BigDecimal.ZERO,
                    BigDecimal.ZERO)
        }

        /**
         * Sums reserve minus shipped over positions already filtered to this product. A bundle
         * position counts once per matching component, scaled by that component's quantity: a
         * bundle holding 2 of the product with reserve 5 and shipped 1 adds 8. Non-bundle
         * positions are not re-checked against assortmentId, so callers must pass only matching
         * positions.
         */
        private fun calculatedReserve(assortmentId: Id, positions: List<GenericPosition>): BigDecimal {
            var result = BigDecimal.ZERO
            positions.forEach { position ->
                if (position.assortment is Bundle) {
                    (position.assortment as Bundle).components
                            .filter { c -> c.assortmentId == assortmentId }
                            .map { c -> c.quantity }
                            .forEach { bundleQuantity ->
                                result = result.add(bundleQuantity.multiply(position.reserve.subtract(position.shipped)))
                            }
                } else {
                    result = result.add(position.reserve).subtract(position.shipped)
                }
            }

            return result
        }

        /**
         * Same summation as calculatedReserve, but over in-transit minus shipped.
         */
        private fun calculatedInTransit(assortmentId: Id, positions: List<GenericPosition>): BigDecimal {
            var result = BigDecimal.ZERO
            positions.forEach {
                if (it.assortment is Bundle) {
                    result = result.add(
                            (it.assortment as Bundle).components
                                    .filter { c -> c.assortmentId == assortmentId }
                                    .fold(BigDecimal.ZERO) { acc, bundleComponent ->
                                        acc.add(bundleComponent.quantity.multiply(it.inTrasnit.subtract(it.shipped)))
                                    }
                    )
                } else {
                    result = result.add(it.inTrasnit).subtract(it.shipped)
                }
            }

            return result
        }

        /**
         * Sums ordered quantity for this product. Plain positions add their quantity, and bundle
         * positions add quantity times each matching component's per-bundle quantity, e.g. 3
         * bundles of 2 adds 6. Shipped amounts are not subtracted here.
         */
        private fun calculatedStock(assortmentId: Id, positions: List<GenericPosition>): BigDecimal {
            var result = BigDecimal.ZERO
            positions.forEach {
                if (it.assortment is Bundle) {
                    result = result.add(
                            (it.assortment as Bundle).components
                                    .filter { c -> c.assortmentId == assortmentId }
                                    .fold(BigDecimal.ZERO) { acc, bundleComponent ->
                                        acc.add(bundleComponent.quantity.multiply(it.quantity))
                                    }
                    )
                } else {
                    result = result.add(it.quantity)
                }
            }

            return result
        }

        /**
         * Pairs source and target stock per position, in position order, filling only the stock
         * field; a product missing from either list yields null on that side.
         */
        fun presentMoveStock(positions: List<GenericPosition>, stock: List<Stock>, targetStock: List<Stock>): List<Pair<StockRepresentation, StockRepresentation>> {
            val stockDict = stock.toDictionary { s -> s.productId }
            val targetDict = targetStock.toDictionary { s -> s.productId }
            return positions.map { position ->
                val p1 = stockDict[position.assortment.id]
                val p2 = targetDict[position.assortment.id]
                return@map Pair(StockRepresentation(p1?.let { it.stock }, null, null, null, position.id),
                        StockRepresentation(p2?.let { it.stock }, null, null, null, position.id))
            }
        }

        fun presentStoreStock(positions: List<GenericPosition>, stock: List<Stock>): List<StockRepresentation> {
            val stockDict = stock.toDictionary { s -> s.productId }
            return positions.map { position ->
                val stock = stockDict[position.assortment.id]
                return@map StockRepresentation(stock?.let { it.stock }, null, null, null, position.id)
            }
        }

        /**
         * Shows stock after each position's quantity is taken off, e.g. 5 minus quantity 2 gives
         * 3. Bundle positions read their starting value from stocksRepresent by position id
         * instead of from the stock list. A missing representation, row or stock value gives null.
         */
        fun presentAppliedSalesReturnStock(positions: List<GenericPosition>, stock: List<Stock>, stocksRepresent: List<StockRepresentation>): List<StockRepresentation> {
            val stockDict = stock.toDictionary { s -> s.productId }
            return positions.map { position ->
                if (position.assortment.id.type == EntityType.BUNDLE) {
                    val bundleQuantity: BigDecimal? = stocksRepresent.firstOrNull { it.positionId == position.id }?.stock?.subtract(position.quantity)
                    return@map StockRepresentation(bundleQuantity, null, null, null, position.id)
                }
                val stock = stockDict[position.assortment.id]
                return@map StockRepresentation(stock?.stock?.subtract(position.quantity), null, null, null, position.id)
            }
        }

        /**
         * Plain lookup with no document adjustment; unlike presentStock(documentInfo, ...),
         * bundles are not derived from components, so a bundle without its own stock row shows
         * null.
         */
        fun presentStock(positions: List<GenericPosition>, stock: List<Stock>): List<StockRepresentation> {
            val stockDict = stock.toDictionary { s -> s.productId }
            return positions.map { position ->
                val stock = stockDict[position.assortment.id]
                return@map StockRepresentation(stock?.let { it.stock }, null, null, null, position.id)
            }
        }

        /**
         * Folds the document's positions into each stock row. For every row it collects the
         * positions that reference the product either directly or as a bundle component, then
         * applies their reserve, in-transit and quantity.
         */
        fun stockWithAppliedReserve(stocks: List<Stock>, positions: List<GenericPosition>, documentType: EntityType): List<Stock> {
            val result = mutableListOf<Stock>()
            stocks.forEach { stock ->
                val availablePositions = mutableListOf<GenericPosition>()
                positions.forEach { position ->
                    if (position.assortment is Bundle) {
                        (position.assortment as Bundle).components.forEach {
                            if (it.assortmentId == stock.productId) {
                                availablePositions.add(position)
                            }
                        }
                    } else {
                        if (position.assortment.id == stock.productId) {
                            availablePositions.add(position)
                        }
                    }
                }
                var reserve: BigDecimal = calculatedReserve(stock.productId, availablePositions)
                // Stock moves by the document quantity: plus for LOSS and DEMAND, minus for ENTER
                // and SUPPLY, unchanged for other types. Example: stock 10 with demand positions
                // totalling 3 becomes 13.
                val stockApply = if (shouldAdjustStock(documentType)) when (documentType) {
                    EntityType.LOSS, EntityType.DEMAND -> calculatedStock(stock.productId, availablePositions)
                    EntityType.ENTER, EntityType.SUPPLY -> calculatedStock(stock.productId, availablePositions).negate()
                    else -> BigDecimal.ZERO
                } else BigDecimal.ZERO

                val calculatedInTransit = calculatedInTransit(stock.productId, availablePositions)

                // For purchase orders and incoming invoices, only a positive in-transit sum is
                // taken off the row's in-transit: a row of 7 with positions of 4 in transit and 1
                // shipped gives 4. Other types keep the row value, with null read as zero.
                val appliedInTransit = when (documentType) {
                    EntityType.PURCHASE_ORDER,
                    EntityType.INVOICE_IN -> (stock.inTransit
                            ?: BigDecimal.ZERO).subtract(if (calculatedInTransit <= BigDecimal.ZERO) BigDecimal.ZERO else calculatedInTransit)
                    else -> {
                        stock.inTransit ?: BigDecimal.ZERO
                    }
                }

                // A negative reserve total, as when more was shipped than reserved, is clamped to
                // zero, so the row's reserve never grows here.
                reserve = if (reserve <= BigDecimal.ZERO) BigDecimal.ZERO else reserve

                // The open reserve moves from reserved back to available: row reserve 4 and
                // document reserve 3 with 1 shipped give reserve 2 and quantity plus 2. name must
                // be non-null, while null stock, reserve and quantity are read as zero.
                result.add(
                        Stock(stock.name!!,
                                "",
                                "",
                                stock.productId,
                                (stock.stock ?: BigDecimal.ZERO) + stockApply,
                                (stock.reserve ?: BigDecimal.ZERO) - reserve,
                                appliedInTransit,
                                (stock.quantity ?: BigDecimal.ZERO) + reserve,
                                stock.cost)
                )
            }
            return result
        }


        /**
         * Returns either the raw rows or the rows with the document applied, keyed by product id.
         * The List-returning stockWithAppliedReserve2 further down is a separate public overload,
         * chosen by its EntityType parameter.
         */
        private fun stockWithAppliedReserve2(stock: List<Stock>, positions: List<GenericPosition>, documentInfo: DocumentInfo): Map<Id, Stock> = if (!documentInfo.isStockAppliedInCurrentStore) stock.toDictionary { it.productId } else stockWithAppliedReserve(stock, positions, documentInfo.type).toDictionary() { it.productId }

        /**
         * presentStock(documentInfo, ...) produces no stock figures for types outside these nine.
         */
        fun shouldCalculateStock(type: EntityType): Boolean {
            return when (type) {
                EntityType.DEMAND,
                EntityType.LOSS,
                EntityType.ENTER,
                EntityType.SUPPLY,
                EntityType.PURCHASE_ORDER,
                EntityType.INVOICE_IN,
                EntityType.CUSTOMER_ORDER,
                EntityType.INVOICE_OUT,
                EntityType.SALES_RETURN -> true
                else -> false

            }
        }

        /**
         * Returns a copy of the running dictionary with one position's effect applied; incoming
         * and outgoing invoices get the same map back untouched. For other types, stock drops by
         * the position quantity for LOSS and DEMAND and rises for ENTER and SUPPLY. The position's
         * open reserve moves from available to reserved, and purchase orders add the position's
         * in-transit.
         */
        private fun adjust(stock: Map<Id, Stock>, position: GenericPosition, documentInfo: DocumentInfo): Map<Id, Stock> {

            if (documentInfo.isInvoiceOut || documentInfo.isInvoiceIn)
                return stock

            val result = stock.toMutableMap()

            if (position.assortment is Bundle) {


                (position.assortment as Bundle).components
                        .filterNotNull().forEach { c ->

                            val relatedStock = result[c.assortmentId] ?: return@forEach

                            // Per component the effect scales by the component quantity: 2 bundles
                            // with 3 of the component each, on a demand, lower that component's
                            // stock by 6.
                            val stockHolder = when (documentInfo.type) {
                                EntityType.LOSS,
                                EntityType.DEMAND -> position.quantity.multiply(c.quantity)
                                EntityType.ENTER,
                                EntityType.SUPPLY -> position.quantity.multiply(c.quantity).negate()
                                else -> BigDecimal.ZERO
                            }

                            // Requires name, stock, reserve and quantity on the matched row, plus
                            // in-transit on both row and position for purchase orders, or !!
                            // throws.
                            result[c.assortmentId] = Stock(
                                    relatedStock.name!!,
                                    "",
                                    "",
                                    relatedStock.productId,
                                    relatedStock.stock!! - stockHolder,
                                    relatedStock.reserve!! + (position.reserve.subtract(position.shipped)).multiply(c.quantity),
                                    if (documentInfo.isPurchaseOrder) {
                                        relatedStock.inTransit!! + position.inTrasnit!!
                                    } else relatedStock.inTransit,
                                    relatedStock.quantity!! - (position.reserve.subtract(position.shipped)).multiply(c.quantity),
                                    relatedStock.cost

                            )
                        }


                return result
            } else {
                // A product with no stock row leaves the copy unchanged.
                result[position.assortment.id] ?: return result

                val relatedStock = result[position.assortment.id]!!

                val stockHolder = when (documentInfo.type) {
                    EntityType.LOSS,
                    EntityType.DEMAND -> position.quantity
                    EntityType.ENTER,
                    EntityType.SUPPLY -> position.quantity.negate()
                    else -> BigDecimal.ZERO
                }

                // Plain purchase-order positions leave reserve unchanged but add in-transit minus
                // shipped: row 5 with position in-transit 4 and 1 shipped gives 8. As in the
                // bundle branch, the row fields and, for purchase orders, the position's
                // in-transit must be non-null.
                result[position.assortment.id] = Stock(
                        relatedStock.name!!,
                        "",
                        "",
                        relatedStock.productId,
                        relatedStock.stock!! - stockHolder,
                        if (documentInfo.isPurchaseOrder) {
                            relatedStock.reserve
                        } else relatedStock.reserve!! + position.reserve - position.shipped,
                        if (documentInfo.isPurchaseOrder) {
                            relatedStock.inTransit!! + position.inTrasnit!! - position.shipped
                        } else relatedStock.inTransit,
                        relatedStock.quantity!! - position.reserve + position.shipped,
                        relatedStock.cost)

                return result
            }


        }

        /**
         * Builds the figures shown beside each position, and unsupported types get all-null rows.
         * Otherwise the stock rows are optionally adjusted for the document, then positions are
         * read in order. Each position is applied to the dictionary through adjust before the next
         * one reads it. So with two demand positions of 4 on one plain product, the second reads 4
         * less stock than the first.
         */
        fun presentStock(documentInfo: DocumentInfo, positions: List<GenericPosition>, stock: List<Stock>): List<StockRepresentation> {

            if (!shouldCalculateStock(documentInfo.type)) return positions.map { StockRepresentation(null, null, null, null, it.id) }

            var stockDict = stockWithAppliedReserve2(stock, positions, documentInfo)

            return positions.map { position ->

                val isReadyToShipOrReceived = position.quantity == position.shipped

                // Available quantity is hidden for services and for stock-moving types, sales
                // returns included. For a bundle it is the floor of what the components allow,
                // never below zero, e.g. 2.7 becomes 2. A plain product without a row shows 0.
                val quantity: BigDecimal? = if (position.assortment.id.type == EntityType.SERVICE || shouldAdjustStock(documentInfo) || isReadyToShipOrReceived) null else {
                    if (position.assortment is Bundle) {
                        calculatedStock(position, stockDict).quantity!!.toDouble().let {
                            val value = BigDecimal(Math.floor(it))
                            if (value <= BigDecimal.ZERO) BigDecimal.ZERO else value
                        }
                    } else {
                        stockDict[position.assortment.id]?.quantity ?: BigDecimal.ZERO
                    }
                }

                // Reserve is shown only for non-supply, unfinished, non-bundle positions, and a
                // zero reserve becomes null.
                val reserve: BigDecimal? = if(!documentInfo.isSupply && !isReadyToShipOrReceived && position.assortment !is Bundle) (stockDict[position.assortment.id]?.let { new ->
                    if (new.reserve == BigDecimal.ZERO) null else new.reserve
                }) else null

                // Bundle stock is floored, e.g. 3.9 to 3, but not clamped, so it can go negative.
                // A zero stock is hidden except for stock-moving types, where zero is shown.
                val stockValue: BigDecimal? = if (isReadyToShipOrReceived) null else {
                    {
                        if (position.assortment is Bundle) {
                            calculatedStock(position, stockDict).stock!!.toDouble().let { BigDecimal(Math.floor(it)) }
                        } else {
                            stockDict[position.assortment.id]?.stock
                        }.let { if (!shouldAdjustStock(documentInfo) && it == BigDecimal.ZERO) null else it }
                    }.invoke()
                }

                // In-transit is looked up by the position's assortment id, so for a bundle it
                // comes only from a row for the bundle itself.
                val inTransit: BigDecimal? = if (isReadyToShipOrReceived || shouldAdjustStock(documentInfo)) null else stockDict[position.assortment.id]?.let { new -> if (new.inTransit == BigDecimal.ZERO) null else new.inTransit }

                // Must run after the figures above are read, so this position sees stock before
                // its own effect and later positions see it after.
                stockDict = adjust(stockDict, position, documentInfo)

                return@map StockRepresentation(stockValue, inTransit, reserve, quantity, position.id)
            }
        }

        /**
         * Recomputes stock for a move between stores: source rows gain the moved quantity and
         * target rows lose it, so source 10 and target 4 with 3 moved give 13 and 1. Name, stock,
         * reserve and quantity must be non-null in every row.
         */
        fun moveStockWithAppliedStocks(stocks: List<Stock>, targetStocks: List<Stock>, positions: List<GenericPosition>): android.util.Pair<List<Stock>, List<Stock>> {
            var result1 = mutableListOf<Stock>()
            stocks.map { stock ->
                val availablePositions = mutableListOf<GenericPosition>()
                positions.forEach { position ->
                    if (position.assortment is Bundle) {
                        (position.assortment as Bundle).components.forEach {
                            if (it.assortmentId == stock.productId) {
                                availablePositions.add(position)
                            }
                        }
                    } else {
                        if (position.assortment.id == stock.productId) {
                            availablePositions.add(position)
                        }
                    }
                }
                val salesStockCount = calculatedStock(stock.productId, availablePositions).negate()
                result1.add(Stock(stock.name!!, "", "", stock.productId, stock.stock!! - salesStockCount, stock.reserve!!, stock.inTransit, stock.quantity!!, stock.cost))
            }

            var result2 = mutableListOf<Stock>()
            targetStocks.map { stock ->
                val availablePositions = mutableListOf<GenericPosition>()
                positions.forEach { position ->
                    if (position.assortment is Bundle) {
                        (position.assortment as Bundle).components.forEach {
                            if (it.assortmentId == stock.productId) {
                                availablePositions.add(position)
                            }
                        }
                    } else {
                        if (position.assortment.id == stock.productId) {
                            availablePositions.add(position)
                        }
                    }
                }
                val salesStockCount = calculatedStock(stock.productId, availablePositions)
                result2.add(Stock(stock.name!!, "", "", stock.productId, stock.stock!! - salesStockCount, stock.reserve!!, stock.inTransit, stock.quantity!!, stock.cost))
            }
            return android.util.Pair(result1, result2)
        }

        /**
         * Applies document quantities to stock only: LOSS and SUPPLY add them, DEMAND and ENTER
         * subtract them, and other types leave stock as is. Reserve, in-transit and quantity are
         * copied unchanged.
         */
        fun stockWithAppliedStocks(stocks: List<Stock>, positions: List<GenericPosition>, documentType: EntityType): List<Stock> {
            val result = mutableListOf<Stock>()
            stocks.forEach { stock ->
                val availablePositions = mutableListOf<GenericPosition>()
                positions.forEach { position ->
                    if (position.assortment is Bundle) {
                        (position.assortment as Bundle).components.forEach {
                            if (it.assortmentId == stock.productId) {
                                availablePositions.add(position)
                            }
                        }
                    } else {
                        if (position.assortment.id == stock.productId) {
                            availablePositions.add(position)
                        }
                    }
                }
                val salesStockCount: BigDecimal = when (documentType) {
                    EntityType.LOSS,
                    EntityType.SUPPLY -> calculatedStock(stock.productId, availablePositions).negate()
                    EntityType.DEMAND,
                    EntityType.ENTER -> calculatedStock(stock.productId, availablePositions)
                    else -> BigDecimal.ZERO

                }
                result.add(Stock(stock.name!!, "", "", stock.productId, stock.stock!! - salesStockCount, stock.reserve!!, stock.inTransit, stock.quantity!!, stock.cost))
            }
            return result
        }

        /**
         * Works the other way from stockWithAppliedReserve for reserve and in-transit. The clamped
         * document reserve is added to the row's reserve and taken from quantity, and for purchase
         * orders and incoming invoices a positive in-transit sum is added. The stock change has
         * the same sign as in stockWithAppliedReserve. Example: reserve 2 and document reserve 3
         * with 1 shipped give reserve 4 and quantity minus 2.
         */
        fun stockWithAppliedReserve2(stocks: List<Stock>, positions: List<GenericPosition>, documentType: EntityType): List<Stock> {
            val result = mutableListOf<Stock>()
            stocks.forEach { stock ->
                val availablePositions = mutableListOf<GenericPosition>()
                positions.forEach { position ->
                    if (position.assortment is Bundle) {
                        (position.assortment as Bundle).components.forEach {
                            if (it.assortmentId == stock.productId) {
                                availablePositions.add(position)
                            }
                        }
                    } else {
                        if (position.assortment.id == stock.productId) {
                            availablePositions.add(position)
                        }
                    }
                }
                val reserve: BigDecimal = calculatedReserve(stock.productId, availablePositions)
                val stockApply: BigDecimal = if (shouldAdjustStock(documentType)) when (documentType) {
                    EntityType.LOSS,
                    EntityType.DEMAND -> calculatedStock(stock.productId, availablePositions)
                    EntityType.ENTER,
                    EntityType.SUPPLY -> calculatedStock(stock.productId, availablePositions).negate()
                    else -> BigDecimal.ZERO
                } else BigDecimal.ZERO

                var calculatedInTransit = calculatedInTransit(stock.productId, availablePositions)

                val appliedInTransit = when (documentType) {
                    EntityType.PURCHASE_ORDER,
                    EntityType.INVOICE_IN -> (stock.inTransit
                            ?: BigDecimal.ZERO).add(if (calculatedInTransit <= BigDecimal.ZERO) BigDecimal.ZERO else calculatedInTransit)
                    else -> {
                        stock.inTransit ?: BigDecimal.ZERO
                    }
                }



                result.add(
                        Stock(stock.name!!,
                                "",
                                "",
                                stock.productId,
                                stock.stock!! + stockApply,
                                stock.reserve!! + if (reserve <= BigDecimal.ZERO) BigDecimal.ZERO else reserve,
                                appliedInTransit,
                                stock.quantity!! - if (reserve <= BigDecimal.ZERO) BigDecimal.ZERO else reserve,
                                stock.cost)
                )
            }
            return result
        }

        /**
         * @return Запасы по идентификатору товара; резерв применяется, только если запас учитывается на текущем складе.
         */
        private fun stockWithAppliedReserve(stock: List<Stock>, positions: List<GenericPosition>, documentInfo: DocumentInfo): Map<Id, Stock> {
            val result = mutableMapOf<Id, Stock>()

            if (!documentInfo.isStockAppliedInCurrentStore) {
                stock.forEach {
                    result[it.productId] = it
                }
                return result
            }


            // Rows with the same product id overwrite each other, keeping the last.
            stockWithAppliedReserve(stock, positions, documentInfo.type).filterNotNull().forEach {
                result[it.productId] = it
            }
            return result
        }

        /**
         * The four types whose documents move physical stock; the List-based helpers use this
         * check.
         */
        private fun shouldAdjustStock(documentType: EntityType): Boolean {
            return when (documentType) {
                EntityType.LOSS,
                EntityType.DEMAND,
                EntityType.ENTER,
                EntityType.SUPPLY -> true
                else -> false
            }
        }


        /**
         * Unlike the EntityType overload, this one also counts sales returns, so presentStock
         * hides available quantity and in-transit for them.
         */
        private fun shouldAdjustStock(documentInfo: DocumentInfo): Boolean {
            return documentInfo.isDemand
                    || documentInfo.isSupply
                    || documentInfo.isLoss
                    || documentInfo.isEnter
                    || documentInfo.isSalesReturn
        }
    }

}
