/*
 * Models an outgoing invoice as a trade document, adding a planned payment moment, a linked
 * customer order and lists of operations, demands and payments. The id-only constructor leaves
 * these fields null. The full constructor hands the shared fields to AbstractTradeDocument and
 * then sets paymentPlannedMoment, customerOrder, operations and demands. payments is set only
 * through its property. getLinkedDocuments collects every non-null link into a new list.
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
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoiceOut
import java.math.BigDecimal
import java.util.Date

class InvoiceOut: AbstractTradeDocument,
    IInvoiceOut {

    // region Fields
    override var paymentPlannedMoment: Date? = null
    /**
     * A single linked document; getLinkedDocuments places it first when it is non-null.
     */
    override var customerOrder: IDocBase? = null
    override var operations: List<IDocBase>? = null
    override var demands: List<IDocBase>? = null
    /**
     * Not a constructor parameter, so it stays null until assigned, and until then
     * getLinkedDocuments adds nothing for it.
     */
    override var payments: List<IDocBase>? = null
    //endregion

    //region Constructors
    constructor(id: Id): super(id)
    /**
     * The first 21 parameters are forwarded to the superclass in order, and the last four fill
     * this class's fields.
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
        bankAccount: BankAccount?,
        owner: Employee?,
        group: Group?,
        attributes: List<Attribute<*>>?,
        isShared: Boolean,
        vatEnabled: Boolean?,
        vatIncluded: Boolean?,
        paymentPlannedMoment: Date?,
        customerOrder: IDocBase?,
        operations: List<IDocBase>?,
        demands: List<IDocBase>?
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
        bankAccount,
        owner,
        group,
        attributes,
        isShared,
        vatEnabled,
        vatIncluded
    ) {
        this.paymentPlannedMoment = paymentPlannedMoment
        this.customerOrder = customerOrder
        this.operations = operations
        this.demands = demands
    }
    //endregion

    //region IDocument
    override fun getLinkedDocuments(): List<IDocBase> {
        // Returns a fresh list in the order customerOrder, operations, demands, payments; null
        // entries are skipped and duplicates are kept. For example, customerOrder c1, operations
        // null, demands [d1, d2] and payments [p1] give [c1, d1, d2, p1].
        return mutableListOf<IDocBase>().apply {
            customerOrder?.let { add(it) }
            operations?.let { addAll(it) }
            demands?.let { addAll(it) }
            payments?.let { addAll(it) }
        }
    }
    //endregion

}
