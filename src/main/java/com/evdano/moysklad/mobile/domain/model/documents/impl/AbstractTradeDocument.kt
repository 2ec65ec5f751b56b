/*
 * Models a trade document that carries counterparty, organization, VAT, currency and store
 * details, and keeps a local list of stock records that it adjusts as positions move in or out.
 * The stock methods filter stocks by product id and update every matching record in place. Their
 * arithmetic is null-safe, so a null stock, reserve, inTransit or quantity field stays null.
 * generateProductList and withSerialTrackable read positions, and generateProductList expands
 * bundles into their component ids. The scalar properties are filled either by the full
 * constructor or by direct assignment after the id-only constructor.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument

import java.math.BigDecimal
import java.util.Date

abstract class AbstractTradeDocument : BaseDocument, ITradeDocument {
    constructor(id: Id) : super(id)
    /**
     * Passes only id, name and moment to the base class and assigns every other argument to its
     * property, so counterparty and organization are stored through the base properties typed as
     * IAgentBase; positions, documentPositions, stocks and positionsCount keep their defaults.
     */
    constructor(id: Id,
                name: String,
                moment: Date,
                state: State?,
                counterparty: Counterparty?,
                counterpartyAccount: BankAccount?,
                contract: Contract?,
                sum: BigDecimal,
                vatSum: BigDecimal,
                store: Store?,
                currency: Currency?,
                description: String?,
                project: Project?,
                organization: Organization?,
                organizationAccount: BankAccount?,
                owner: Employee?,
                group: Group?,
                attributes: List<Attribute<*>>?,
                isShared: Boolean,
                vatEnabled: Boolean?,
                vatIncluded: Boolean?
    ) : super(id, name, moment) {
        this.state = state
        this.counterparty = counterparty
        this.contract = contract
        this.sum = sum
        this.vatSum = vatSum
        this.store = store
        this.currency = currency
        this.description = description
        this.project = project
        this.organization = organization
        this.organizationAccount = organizationAccount
        this.counterpartyAccount = counterpartyAccount
        this.owner = owner
        this.group = group
        this.attributes = attributes
        this.shared = isShared
        this.vatEnabled = vatEnabled
        this.vatIncluded = vatIncluded
    }

    override var owner: Employee? = null
    override var store: Store? = null
    override var contract: Contract? = null
    override var vatSum: BigDecimal = BigDecimal.ZERO
    override var group: Group? = null
    /**
     * Nullable but starts as false; the full constructor always overwrites it with a non-null
     * value.
     */
    override var shared: Boolean? = false
    override var description: String? = null
    /**
     * Left null until set; isVatEnabled and isVatIncluded below treat null the same as false.
     */
    override var vatEnabled: Boolean? = null
    override var vatIncluded: Boolean? = null
    override var attributes: List<Attribute<*>>? = null
    override var counterpartyAccount: BankAccount? = null
    override var organizationAccount: BankAccount? = null
    override var project: Project? = null
    override var positionsCount: Int = 0

    override var positions: List<GenericPosition> = ArrayList()
    override var documentPositions: MutableList<DocumentPosition> = ArrayList()
    override var stocks: List<Stock> = ArrayList()

    override fun isVatEnabled() = vatEnabled == true

    override fun isVatIncluded() = vatIncluded == true

    /**
     * Falls back to the caller's company currency when the document has none.
     */
    override fun getCurrentCurrency(companyCurrency: Currency): Currency {
        return currency ?: companyCurrency
    }

    /**
     * Builds a flat list of assortment ids: a bundle contributes the ids of its components instead
     * of its own id, and a bundle with null components contributes nothing. For positions [bundle
     * of A and B, product C] the result is [A, B, C]; duplicates are kept.
     */
    override fun generateProductList(): List<Id> {
        val idS = mutableListOf<Id>()
        positions.forEach {
            when (it.assortment) {
                is Bundle -> {
                    (it.assortment as Bundle).components?.forEach { component ->
                        idS.add(component.assortmentId)
                    }
                }
                else -> idS.add(it.assortment.id)
            }
        }
        return idS
    }

    /**
     * Returns null when the id is not set.
     */
    override fun getEntityType(): EntityType? {
        return id?.type
    }

    /**
     * Linear scan that returns on the first stock record with the given product id.
     */
    override fun isStockPresent(productId: Id): Boolean {
        stocks.forEach {
            if (it.productId == productId) return true
        }
        return false
    }

    override fun incrementStock(productId: Id, quantity: BigDecimal, reserve: Boolean, transit: Boolean) {
        // Reserve and transit are exclusive; passing both throws before any record is touched.
        if (reserve && transit) throw IllegalArgumentException("must be or reserve or transit flag")
        stocks
                .filter { it.productId == productId }
                .forEach {
                    // For example stock 10, reserve 3, quantity 7, incremented by 2 with reserve
                    // set, gives stock 12, reserve 1 and quantity 9.
                    it.stock = it.stock?.add(quantity)
                    if (reserve) {
                        it.reserve = it.reserve?.subtract(quantity)
                    }
                    if (transit) {
                        it.inTransit = it.inTransit?.subtract(quantity)
                    }
                    it.quantity = it.quantity?.add(quantity)
                }
    }

    /*
    if not set quantity field will be not recalculate
     */
    override fun decrementStock(productId: Id, quantity: BigDecimal, reserve: Boolean, transit: Boolean) {
        if (reserve && transit) throw IllegalArgumentException("must be or reserve or transit flag")
        stocks
                .filter { it.productId == productId }
                .forEach {
                    // Mirror of incrementStock: stock 12, reserve 1, quantity 9, decremented by 2
                    // with reserve set, becomes stock 8, reserve 3, quantity 7.
                    it.stock = it.stock?.subtract(quantity)
                    if (reserve) {
                        it.reserve = it.reserve?.add(quantity)
                    }
                    if (transit) {
                        it.inTransit = it.inTransit?.add(quantity)
                    }
                    it.quantity = it.quantity?.subtract(quantity)
                }
    }

    /**
     * Moves quantity into reserve without changing stock: reserve 1 and quantity 9, incremented by
     * 2, become reserve 3 and quantity 7.
     */
    override fun incrementReserveInStock(productId: Id, quantity: BigDecimal) {
        stocks
                .filter { it.productId == productId }
                .forEach {
                    it.reserve = it.reserve?.add(quantity)
                    it.quantity = it.quantity?.subtract(quantity)
                }
    }

    /**
     * Inverse of incrementReserveInStock, returning reserved quantity to the available quantity;
     * stock is untouched.
     */
    override fun decrementReserveInStock(productId: Id, quantity: BigDecimal) {
        stocks
                .filter { it.productId == productId }
                .forEach {
                    it.reserve = it.reserve?.subtract(quantity)
                    it.quantity = it.quantity?.add(quantity)
                }
    }

    /**
     * Only inTransit changes here; stock, reserve and quantity are left as they are.
     */
    override fun incrementTransitInStock(productId: Id, quantity: BigDecimal) {
        stocks
                .filter { it.productId == productId }
                .forEach {
                    it.inTransit = it.inTransit?.add(quantity)
                }
    }

    override fun decrementTransitInStock(productId: Id, quantity: BigDecimal) {
        stocks
                .filter { it.productId == productId }
                .forEach {
                    it.inTransit = it.inTransit?.subtract(quantity)
                }
    }

    /**
     * True when at least one position's assortment reports serial tracking; the loop still visits
     * every position after a match.
     */
    override fun withSerialTrackable(): Boolean {
        var hasSerial = false
        positions.forEach {
            if (it.assortment.haveSerial()) {
                hasSerial = true
            }
        }
        return hasSerial
    }
}
