/*
 * Models a shipment (demand) as a trade document, adding overhead, shipping details, and links to
 * one customer order, one outgoing facture and lists of returns, payments and invoices. The
 * id-only constructor leaves every added field null. The full constructor hands the shared fields
 * to AbstractTradeDocument and then sets the shipment fields. Neither constructor takes factureOut
 * or stateContractId, so those stay null until assigned through their properties.
 * getLinkedDocuments gathers the single links and the lists into one new list.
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
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IDemand
import java.math.BigDecimal
import java.util.Date

class Demand: AbstractTradeDocument,
    IDemand {

    // region Fields
    override var overhead: Overhead? = null
    /**
     * Consignee and carrier are separate Counterparty references from the superclass counterparty,
     * and each may be null.
     */
    override var consignee: Counterparty? = null
    override var carrier: Counterparty? = null
    override var cargoName: String? = null
    override var shippingInstructions: String? = null
    override var transportFacility: String? = null
    override var transportFacilityNumber: String? = null
    /**
     * Package count as a nullable Long; null means no value was supplied, which is different from
     * zero.
     */
    override var goodPackQuantity: Long? = null
    /**
     * A single linked document rather than a list; getLinkedDocuments adds it as one entry when it
     * is non-null.
     */
    override var customerOrder: IDocBase? = null
    override var returnList: List<IDocBase>? = null
    override var payments: List<IDocBase>? = null
    override var invoices: List<IDocBase>? = null
    /**
     * Not set by either constructor; getLinkedDocuments still includes it if it was assigned
     * afterwards.
     */
    override var factureOut: IDocBase? = null
    override var stateContractId: String? = null
    //endregion

    //region Constructors
    constructor(id: Id): super(id)
    /**
     * The full constructor's first 21 parameters go to the superclass in the same order. The
     * remaining 12 fill the shipment fields below.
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
        overhead: Overhead?,
        consignee: Counterparty?,
        carrier: Counterparty?,
        cargoName: String?,
        shippingInstructions: String?,
        transportFacility: String?,
        transportFacilityNumber: String?,
        goodPackQuantity: Long?,
        customerOrder: IDocBase?,
        returnList: List<IDocBase>?,
        payments: List<IDocBase>?,
        invoices: List<IDocBase>?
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
        // Plain assignment of the constructor arguments; the nullable lists are stored as the
        // given references.
        this.overhead = overhead
        this.consignee = consignee
        this.carrier = carrier
        this.cargoName = cargoName
        this.shippingInstructions = shippingInstructions
        this.transportFacility = transportFacility
        this.transportFacilityNumber = transportFacilityNumber
        this.goodPackQuantity = goodPackQuantity
        this.customerOrder = customerOrder
        this.returnList = returnList
        this.payments = payments
        this.invoices = invoices
    }
    //endregion

    //region IDocument
    override fun getLinkedDocuments(): List<IDocBase> {
        // Builds a new list on each call in this order: customerOrder, invoices, payments,
        // returnList, then factureOut. Null values are skipped and duplicates are kept. For
        // example, customerOrder o1, invoices [i1], payments null, returnList [r1] and factureOut
        // null give [o1, i1, r1].
        return mutableListOf<IDocBase>().apply {
            customerOrder?.let { add(it) }
            invoices?.let { addAll(it) }
            payments?.let { addAll(it) }
            returnList?.let { addAll(it) }
            factureOut?.let { add(it) }
        }
    }
    //endregion

}
