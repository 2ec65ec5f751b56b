/*
 * Models a customer order as a trade document: AbstractTradeDocument holds the fields shared by
 * trade documents, and this class adds a planned delivery moment and four lists of related
 * documents (demands, invoices, payments, purchase orders). The id-only constructor leaves every
 * field declared here null. The full constructor passes the shared fields to the superclass and
 * then stores the order-specific ones. getLinkedDocuments flattens the four related-document lists
 * into one new list.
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
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ICustomerOrder
import java.math.BigDecimal
import java.util.Date

class CustomerOrder: AbstractTradeDocument,
    ICustomerOrder {

    // region Fields
    override var deliveryPlannedMoment: Date? = null
    /**
     * Each of these lists may be null as well as empty; getLinkedDocuments treats null like an
     * empty list.
     */
    override var demands: List<IDocBase>? = null
    override var invoices: List<IDocBase>? = null
    override var payments: List<IDocBase>? = null
    override var purchaseOrders: List<IDocBase>? = null
    //endregion

    //region Constructors
    constructor(id: Id): super(id)
    /**
     * The orgAccount argument is passed to the superclass in the same position that the other
     * trade documents in this package call bankAccount.
     */
    constructor(
        id: Id,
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
        orgAccount: BankAccount?,
        owner: Employee?,
        group: Group?,
        attributes: List<Attribute<*>>?,
        isShared: Boolean,
        vatEnabled: Boolean?,
        vatIncluded: Boolean?,
        deliveryPlannedMoment: Date?,
        demands: List<IDocBase>?,
        invoices: List<IDocBase>?,
        payments: List<IDocBase>?,
        purchaseOrders: List<IDocBase>?
    ): super(
        id,
        name,
        moment,
        state,
        counterparty,
        counterpartyAccount,
        contract,
        sum,
        vatSum,
        store,
        currency,
        description,
        project,
        organization,
        orgAccount,
        owner,
        group,
        attributes,
        isShared,
        vatEnabled,
        vatIncluded
    ) {
        // The superclass constructor takes only the shared fields, so the order-specific values
        // are assigned here, after super has run.
        this.deliveryPlannedMoment = deliveryPlannedMoment
        this.demands = demands
        this.invoices = invoices
        this.payments = payments
        this.purchaseOrders = purchaseOrders
    }
    //endregion

    //region IDocument
    override fun getLinkedDocuments(): List<IDocBase> {
        // Builds a fresh mutable list on each call, in a fixed order: demands, invoices, payments,
        // purchaseOrders. Null lists are skipped and duplicates are kept. For example, demands
        // [d1], invoices null and payments [p1, p2] give [d1, p1, p2].
        return mutableListOf<IDocBase>().apply {
            demands?.let { addAll(it) }
            invoices?.let { addAll(it) }
            payments?.let { addAll(it) }
            purchaseOrders?.let { addAll(it) }
        }
    }

    //endregion

}
