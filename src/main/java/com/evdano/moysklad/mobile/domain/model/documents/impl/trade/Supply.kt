/*
 * Models a supply as a trade document. Shared header values go to AbstractTradeDocument, while
 * this class keeps the overhead, the incoming number and date, and links to a purchase order,
 * returns, payments, invoices and factureIn. An instance comes either from an id alone, which
 * leaves all own properties null, or from the full constructor, which copies its extra parameters
 * onto those properties. getLinkedDocuments joins the list-valued links and the single-document
 * links into one list.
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
import com.evdano.moysklad.mobile.domain.model.documents.Overhead
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractTradeDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ISupply
import java.math.BigDecimal
import java.util.Date

class Supply :
    AbstractTradeDocument,
    ISupply {

    /**
     * Holds a single linked document. When it is non-null, getLinkedDocuments appends it last.
     */
    override var purchaseOrder: IDocBase? = null
    override var overhead: Overhead? = null
    override var returnList: List<IDocBase>? = null
    override var payments: List<IDocBase>? = null
    override var invoices: List<IDocBase>? = null
    /**
     * No constructor parameter sets this, so it stays null until it is assigned from outside.
     */
    override var factureIn: IDocBase? = null
    override var incomeNumber: String? = null
    override var incomeDate: Date? = null

    /**
     * Id-only form: the base class receives just the id, and every property above keeps its null
     * default.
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
        bankAccount : BankAccount?,
        owner : Employee?,
        group : Group?,
        attributes : List<Attribute<*>>?,
        isShared : Boolean,
        vatEnabled: Boolean?, // null - если не поддержка НДС
        vatIncluded: Boolean?, // null - если не поддержка НДС
        overhead: Overhead?,
        purchaseOrder: IDocBase?,
        returnList: List<IDocBase>?,
        payments: List<IDocBase>?,
        invoices: List<IDocBase>?,
        incomingDate: Date?,
        incomingNumber: String?
    ) : super(
        id, name, moment, state,
        counterparty, counterpartyAccount, contract,
        sum, vatSum,
        store, currency, description, project,
        organization, bankAccount,
        owner, group, attributes, isShared, vatEnabled, vatIncluded) {

        // Runs after the super call. The parameter names differ from the property names:
        // incomingDate is stored in incomeDate, and incomingNumber is stored in incomeNumber.
        this.overhead = overhead
        this.returnList = returnList
        this.payments = payments
        this.invoices = invoices
        this.incomeDate = incomingDate
        this.incomeNumber = incomingNumber
        this.purchaseOrder = purchaseOrder
    }

    /**
     * Flattens invoices, payments and returnList, dropping null lists, and then uses plus to
     * append factureIn and purchaseOrder when they are non-null, producing a new list. For
     * example, one invoice, null payments, two returns, null factureIn and a set purchaseOrder
     * give four items, ending with the purchase order. overhead and the income fields never appear
     * in the result.
     */
    override fun getLinkedDocuments(): List<IDocBase> {
        return listOf(
            invoices,
            payments,
            returnList
        )
            .filterNotNull()
            .flatMap { it }
            .plus(
                listOf(
                    factureIn,
                    purchaseOrder
                ).filterNotNull()
            )
    }
}
