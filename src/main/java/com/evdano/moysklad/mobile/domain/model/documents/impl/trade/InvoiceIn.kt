/*
 * Models an incoming invoice as a trade document, adding a planned payment moment, a linked
 * purchase order and lists of operations, supplies and payments. The id-only constructor leaves
 * these fields null. The full constructor passes the shared fields to AbstractTradeDocument and
 * then sets paymentPlannedMoment, purchaseOrder, operations and supplies. incomeNumber, incomeDate
 * and payments are set only through their properties. getLinkedDocuments merges the lists and the
 * purchase order into one new list.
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
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoiceIn
import java.math.BigDecimal
import java.util.Date

class InvoiceIn: AbstractTradeDocument,
    IInvoiceIn {

    // region Fields
    override var incomeNumber: String? = null
    /**
     * Like incomeNumber, this is not a constructor parameter and stays null until assigned.
     */
    override var incomeDate: Date? = null
    override var paymentPlannedMoment: Date? = null
    /**
     * A single linked document; getLinkedDocuments appends it after all list entries.
     */
    override var purchaseOrder: IDocBase? = null
    override var operations: List<IDocBase>? = null
    override var supplies: List<IDocBase>? = null
    /**
     * Not set by either constructor, so getLinkedDocuments contributes nothing from it until it is
     * assigned.
     */
    override var payments: List<IDocBase>? = null
    //endregion

    //region Constructors
    constructor(id: Id): super(id)
    /**
     * The first 21 parameters are passed to the superclass unchanged, and the last four fill the
     * fields of this class.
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
        purchaseOrder: IDocBase?,
        operations: List<IDocBase>?,
        supplies: List<IDocBase>?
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
        this.purchaseOrder = purchaseOrder
        this.operations = operations
        this.supplies = supplies
    }
    //endregion

    //region IDocument
    override fun getLinkedDocuments(): List<IDocBase> {
        return mutableListOf<IDocBase>().apply {
            // Walks the three nullable lists in the order supplies, payments, operations, skipping
            // nulls, and then adds purchaseOrder last. For example, supplies [s1], payments null,
            // operations [o1] and purchaseOrder p1 give [s1, o1, p1].
            listOf(supplies, payments, operations)
                .forEach { docList -> docList?.let { addAll(it) } }
            purchaseOrder?.let { add(it) }
        }
    }
    //endregion

}
