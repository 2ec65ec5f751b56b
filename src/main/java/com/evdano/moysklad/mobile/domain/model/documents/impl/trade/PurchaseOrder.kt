/*
 * Models a purchase order as a trade document. The shared header (counterparty, sums, VAT flags,
 * store, owner and so on) is passed to AbstractTradeDocument, while this class keeps the order's
 * planned delivery date and its lists of related documents. An instance is built either from an id
 * alone, which leaves every own property null, or from the full field set. getLinkedDocuments then
 * merges several of those lists into one flat list.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl.trade

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractTradeDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IPurchaseOrder
import java.math.BigDecimal
import java.util.Date

class PurchaseOrder :
    AbstractTradeDocument,
    IPurchaseOrder {

    /**
     * Neither constructor fills this, so it stays null until it is assigned from outside, and
     * getLinkedDocuments skips it while it is null.
     */
    override var customerOrders: List<IDocBase>? = null
    override var deliveryPlannedMoment: Date? = null
    override var supplies: List<IDocBase>? = null
    override var invoices: List<IDocBase>? = null
    override var payments: List<IDocBase>? = null
    override var purchaseOrders: List<IDocBase>? = null

    /**
     * Id-only form: only the id reaches the base class, and all six properties above keep their
     * null defaults.
     */
    constructor(id : Id) : super(id)

    constructor(
        id : Id,
        name : String,
        moment : Date,
        state : State?,
        counterparty : Counterparty?,
        counterpartyAccount : BankAccount?,
        contract : Contract?,
        sum : BigDecimal,
        vatSum : BigDecimal,
        store : Store?,
        currency : Currency?,
        description : String?,
        project : Project?,
        organization : Organization?,
        orgAccount : BankAccount?,
        owner : Employee?,
        group : Group?,
        attributes : List<Attribute<*>>?,
        isShared : Boolean,
        vatEnabled: Boolean?, // null - если не поддержка НДС
        vatIncluded: Boolean?, // null - если не поддержка НДС

        deliveryPlannedMoment : Date?,
        supplies : List<IDocBase>?,
        invoices : List<IDocBase>?,
        payments : List<IDocBase>?,
        purchaseOrders : List<IDocBase>?
    ) : super(
        id, name, moment, state,
        counterparty, counterpartyAccount, contract,
        sum, vatSum,
        store, currency, description, project,
        organization, orgAccount,
        owner, group, attributes, isShared, vatEnabled, vatIncluded) {

        // These assignments run after the super call, so the base header is already set.
        // customerOrders is not touched here.
        this.deliveryPlannedMoment = deliveryPlannedMoment
        this.supplies = supplies
        this.invoices = invoices
        this.payments = payments
        this.purchaseOrders = purchaseOrders
    }

    /**
     * Concatenates supplies, invoices, payments and customerOrders in that order, dropping null
     * lists before flatMap. For example, two supplies, null invoices, one payment and null
     * customerOrders give three items, with the supplies first. If all four are null, the result
     * is an empty list.
     */
    override fun getLinkedDocuments(): List<IDocBase> {
        return listOf(supplies, invoices, payments, customerOrders)
            .filterNotNull()
            .flatMap { it }
    }
}
