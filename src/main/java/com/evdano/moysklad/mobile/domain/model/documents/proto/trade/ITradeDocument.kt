/*
 * Base contract for trade documents: a store, bank accounts for both sides, and stock changes
 * keyed by product id. Stock is changed through increment and decrement calls, either with reserve
 * and transit flags or through one method per counter. The two default methods read only the
 * inherited positions and report whether all non-service goods are reserved or in transit.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable

import java.math.BigDecimal

interface ITradeDocument : IDocument, IPositionable{

    var store: Store?

    var organizationAccount: BankAccount?

    var counterpartyAccount: BankAccount?

    fun isStockPresent(productId: Id): Boolean

    fun incrementStock(productId: Id, quantity: BigDecimal, reserve: Boolean, transit: Boolean)

    fun decrementStock(productId: Id, quantity: BigDecimal, reserve: Boolean, transit: Boolean)

    fun incrementReserveInStock(productId: Id, quantity: BigDecimal)

    fun decrementReserveInStock(productId: Id, quantity: BigDecimal)

    fun incrementTransitInStock(productId: Id, quantity: BigDecimal)

    fun decrementTransitInStock(productId: Id, quantity: BigDecimal)

    // True when every non-service position is fully reserved
    fun isReserved(): Boolean {
        // An empty document counts as not reserved, so the loop's default true is only reached
        // with at least one position.
        if (positions.isEmpty()) return false
        for (position in this.positions) {
            // For example, quantity 5 with reserve 3 returns false for a product, but the same
            // position is skipped for a service; a reserve above the quantity passes.
            if (position.reserve < position.quantity && position.assortment.id.type != EntityType.SERVICE) {
                return false
            }
        }
        return true
    }



    // True when every non-service position is fully in transit
    fun isInTransit(): Boolean {
        if (positions.isEmpty()) return false
        for (position in this.positions) {
            // Same rule as isReserved, applied to the inTrasnit counter; a non-empty document
            // holding only services returns true.
            if (position.inTrasnit < position.quantity && position.assortment.id.type != EntityType.SERVICE) {
                return false
            }
        }
        return true
    }

    fun generateProductList(): List<Id>

    fun withSerialTrackable(): Boolean
}
