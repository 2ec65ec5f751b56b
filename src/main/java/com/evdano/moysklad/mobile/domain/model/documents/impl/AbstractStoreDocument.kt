/*
 * Base class for stock documents. It holds a store, VAT flags, stock levels and two separate
 * position lists. `positions` holds GenericPosition items whose assortment is always present.
 * `documentPositions` holds DocumentPosition items whose assortment may be null. Building the
 * product list, checking for serial tracking and looking up stock all read these lists. The lists
 * must be filled before those calls, or the methods work on the empty defaults.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument

import java.math.BigDecimal
import java.util.Date

abstract class AbstractStoreDocument : BaseDocument, IStoreDocument {

    override var store: Store? = null
    /**
     * positionsCount is a separate stored number. Nothing in this class updates it when either
     * position list changes.
     */
    override var positionsCount: Int = 0
    override var contract: Contract? = null
    override var owner: Employee? = null
    override var description: String? = null
    override var group: Group? = null
    /**
     * stocks starts empty, so isStockPresent answers false until a list is assigned.
     */
    override var stocks: List<Stock> = mutableListOf()
    override var positions: List<GenericPosition> = mutableListOf()
    override var documentPositions: MutableList<DocumentPosition> = mutableListOf()
    override var attributes: List<Attribute<*>>? = null
    override var vatSum: BigDecimal = BigDecimal.ZERO
    override var vatEnabled: Boolean? = null
    override var vatIncluded: Boolean? = null
    override var shared: Boolean? = false
    override var project: Project? = null

    /**
     * Returns null when the inherited id is null.
     */
    override fun getEntityType(): EntityType? = id?.type

    /**
     * Only the id is set here, and every list keeps its empty default.
     */
    constructor(id: Id) : super(id)

    constructor(id: Id, name: String, moment: Date, state: State?, counterparty: IAgentBase?,
                contract: Contract?, sum: BigDecimal, vatSum: BigDecimal, store: Store?,
                currency: Currency?, description: String?, project: Project?,
                organization: Organization?, owner: Employee?, group: Group?, attributes: List<Attribute<*>>?,
                isShared: Boolean, vatEnabled: Boolean?, vatIncluded: Boolean?) : super(id, name, moment) {
        // The base class has already stored id, name and moment. state, counterparty, sum,
        // currency and organization belong to inherited properties.
        this.state = state
        this.counterparty = counterparty
        this.contract = contract
        this.sum = sum
        this.store = store
        this.vatSum = vatSum
        this.currency = currency
        this.description = description
        this.project = project
        this.organization = organization
        this.owner = owner
        this.group = group
        this.attributes = attributes
        this.shared = isShared
        this.vatEnabled = vatEnabled
        this.vatIncluded = vatIncluded
    }

    // Bundles contribute the ids of their components instead of their own
    override fun generateProductList(): MutableList<Id> {
        // The result takes positions first and then documentPositions, and duplicates are kept.
        // For example, positions [A] plus documentPositions [bundle{A,B}] gives [A, A, B].
        val result = mutableListOf<Id>()

        positions.forEach {
            // Every bundle component is cast to BundleComponent, and a component of any other type
            // throws ClassCastException.
            if (it.assortment is Bundle) {
                (it.assortment as Bundle).components.forEach { component ->
                    result.add((component as BundleComponent).assortmentId)
                }
            } else {
                result.add(it.assortment.id)
            }
        }

        documentPositions.forEach {
            if (it.assortment is Bundle) {
                (it.assortment as Bundle).components.forEach { component ->
                    result.add((component as BundleComponent).assortmentId)
                }
            } else {
                // A document position with a null assortment, or an assortment without an id, adds
                // nothing. A null assortment is not a Bundle, so it reaches this branch and is
                // skipped.
                it.assortment?.id?.let { assortmentId ->
                    result.add(assortmentId)
                }
            }
        }

        return result
    }

    /**
     * If the currency is null, the caller's company currency is returned.
     */
    override fun getCurrentCurrency(companyCurrency: Currency): Currency {
        return this.currency ?: companyCurrency
    }

    override fun isVatEnabled(): Boolean {
        return vatEnabled ?: false
    }

    override fun isVatIncluded(): Boolean {
        return vatIncluded ?: false
    }

    override fun withSerialTrackable(): Boolean {
        // A non-empty positions list alone decides the answer, and documentPositions is then
        // ignored even if it holds serial-tracked items. Comparing with == true makes a null
        // haveSerial count as no.
        return if (positions.isNotEmpty()) {
            positions.any { it.assortment.haveSerial() == true }
        } else {
            documentPositions.any { it.assortment?.haveSerial() == true }
        }
    }

    /**
     * Matches stock rows by equality of productId, and an empty stocks list returns false.
     */
    override fun isStockPresent(productId: Id): Boolean {
        return this.stocks.any { it.productId == productId }
    }
}
