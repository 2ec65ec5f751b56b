/*
 * Converts a document transfer object from the API into the matching domain document, or into
 * null. apply first maps the fields that most documents share through its member mappers: meta,
 * dates, sums, flags, and references such as state, counterparty, store and owner. It then
 * switches on the entity type read from the mapped meta, calls the constructor for that type, and
 * fills the type's extra links in an apply block. After the switch it stamps the update date, sets
 * a position count on positionable results, and sets an edit flag on trade and non-inventory store
 * documents. The operations mapper is the only instance state rebuilt on each call, because it
 * depends on the type found in that call.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocPositionsMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentsMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.OperationsMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.CashIn
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.CashOut
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.PaymentIn
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.PaymentOut
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.Prepayment
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.PrepaymentReturn
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailCashIn
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailCashOut
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailDemand
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailsSalesReturn
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Enter
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Inventory
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Loss
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Move
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.CustomerOrder
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Demand
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.InvoiceIn
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.InvoiceOut
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.PurchaseOrder
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.SalesReturn
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Supply
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument

import java.math.BigDecimal

/**
 * Holds one instance of each sub-mapper and reuses them across calls to apply. Apart from
 * mOperMapper, no field is reassigned after construction.
 */
class DocumentMapper : UniFunction<DocumentTO?, IDocument?> {
    /**
     * Maps the DTO meta into the value named created. Its type chooses the when branch, and the
     * value is passed as the first argument to every constructor.
     */
    private val mMeta = MetaMapper()
    private val mState = StateMapper()
    private val mCounterparty = CounterpartyMapper()
    private val mContract = ContractMapper()
    private val mStore = StoreMapper()
    private val mCurrency = CurrencyMapper()
    private val mProject = ProjectMapper()
    private val mOrganization = OrganizationMapper()
    private val mEmployee = EmployeeMapper()
    private val mGroup = GroupMapper()
    /**
     * Maps the custom attribute list. The result is passed to the constructors that take
     * attributes, and the retail branches do not use it.
     */
    private val mAtrrMapper = DocumentAttributesMapper()
    /**
     * Maps a single linked document reference, such as a purchase order, customer order, demand or
     * facture.
     */
    private val mDocMeta = DocumentMetaMapper()
    /**
     * Maps lists of linked document references, such as supplies, payments, returns, losses and
     * enters.
     */
    private val mDocsMeta = DocumentsMetaMapper()
    /**
     * Used for both the counterparty account and the organization account, so the two values come
     * from the same mapping rules.
     */
    private val mAccMaper = BankAccountMapper()
    private val mOverhead = OverheadMapper()
    private val mEIMapper = ExpenseItemMapper()
    /**
     * Nullable and rebuilt at the start of each mapping, because OperationsMapper is built with
     * the current document type. Branches read it with ?., so paidDocuments stays null only if the
     * DTO has no operations or the mapper returns null.
     */
    private var mOperMapper: OperationsMapper? = null
    /**
     * Used only by the CASH_IN and CASH_OUT branches, which map doc.agent with this mapper instead
     * of using the counterparty value built by mCounterparty.
     */
    private var mAgentMapper = AgentMapper()

    /**
     * Returns null for a null input or for a type with no branch below. The mapping runs on the
     * calling thread.
     */
    override fun apply(doc: DocumentTO?): IDocument? {
        // A null DTO returns at once, before any sub-mapper or the operations mapper is touched.
        if (doc == null) {
            return null
        }
        return doc.let {
                    // All the values below are computed before the type is known. Every sub-mapper
                    // runs for every document, even when the chosen branch ignores the result.
                    val created = mMeta.apply(doc.meta)
                    // DateFormatter.parse is called directly on possibly null strings. Its result
                    // is passed on as is, with no default here.
                    val updated = DateFormatter.parse(doc.updated)
                    val date = DateFormatter.parse(doc.moment)
                    val deliveryPlannedMoment = DateFormatter.parse(doc.deliveryPlannedMoment)
                    // A missing sum or VAT sum becomes BigDecimal.ZERO. The constructors always
                    // receive a number, never null.
                    val docSum = doc.sum ?: BigDecimal.ZERO
                    val vatSum = doc.vatSum ?: BigDecimal.ZERO
                    // The two flags use different idioms with the same effect. A null shared
                    // becomes false, and applicable is true only for an explicit true, so null
                    // also gives false.
                    val isShared = doc.shared ?: false
                    val applicable = doc.applicable == true
                    val attributes = doc.attributes?.let { mAtrrMapper.apply(it) }
                    val state = doc.state?.let { mState.apply(it) }
                    val counterparty = doc.agent?.let { mCounterparty.apply(it) }
                    val contract = doc.contract?.let { mContract.apply(it) }
                    val store = doc.store?.let { mStore.apply(it) }
                    // The currency is read from the rate object. A document with a currency but no
                    // rate gets a null currency.
                    val currency = doc.rate?.currency?.let { mCurrency.apply(it) }
                    val project = doc.project?.let { mProject.apply(it) }
                    val organization = doc.organization?.let { mOrganization.apply(it) }
                    val owner = doc.owner?.let { mEmployee.apply(it) }
                    val group = doc.group?.let { mGroup.apply(it) }
                    val counterpartyAccount = doc.agentAccount?.let { mAccMaper.apply(it) }
                    val organizationAccount = doc.organizationAccount?.let { mAccMaper.apply(it) }
                    // An absent name becomes a single space, not null, so constructors always
                    // receive a non-null string.
                    val name = doc.name ?: " "
                    // Kept nullable here. Each branch that uses it substitutes BigDecimal.ZERO
                    // itself, and some retail branches read doc.sum or doc.payedSum directly
                    // instead.
                    val payedSum = doc.payedSum

                    // Must run before the when block, because the payment, cash and invoice
                    // branches use mOperMapper inside their constructor arguments or apply blocks.
                    // A null created gives an OperationsMapper built with a null type.
                    mOperMapper = OperationsMapper(created?.type)

                    // A null created, or a type with no branch, falls to the else case and gives
                    // null. The steps after the when block then leave result unchanged, apart from
                    // skipping every result-based assignment.
                    val result: IDocument? = when (created?.type) {
                        EntityType.PURCHASE_ORDER -> PurchaseOrder(created, name, date,
                                state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                store, currency, doc.description, project, organization, organizationAccount,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                deliveryPlannedMoment, doc.supplies?.let { mDocsMeta.apply(it) },
                                doc.invoicesIn?.let { mDocsMeta.apply(it) },
                                doc.payments?.let { mDocsMeta.apply(it) },
                                doc.purchaseOrders?.let { mDocsMeta.apply(it) }).apply {
                            this.isApplicable = applicable
                            // The purchase order is the only branch that sets customerOrders. Its
                            // constructor already takes supplies, invoices in, payments and
                            // purchase orders positionally.
                            customerOrders = doc.customerOrders?.let { customers -> mDocsMeta.apply(customers) }
                            // Falls back to zero when payedSum is null. For example, an unpaid
                            // order whose DTO omits payedSum reports 0 rather than null.
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                        }

                        // The customer order mirrors the purchase order, but links demands and
                        // outgoing invoices (doc.invoicesout) in place of supplies and incoming
                        // invoices.
                        EntityType.CUSTOMER_ORDER -> CustomerOrder(created, name, date,
                                state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                store, currency, doc.description, project, organization, organizationAccount,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                deliveryPlannedMoment, doc.demands?.let { mDocsMeta.apply(it) },
                                doc.invoicesout?.let { mDocsMeta.apply(it) },
                                doc.payments?.let { mDocsMeta.apply(it) },
                                doc.purchaseOrders?.let { mDocsMeta.apply(it) }).apply {
                            this.isApplicable = applicable
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                        }

                        EntityType.SUPPLY -> {
                            doc.consignee?.let { mCounterparty.apply(it) }
                            doc.carrier?.let { mCounterparty.apply(it) }
                            // Besides the shared fields, the supply takes the overhead, its
                            // purchase order, returns, payments, incoming invoices, and the
                            // incoming date and number.
                            Supply(created, name, date,
                                    state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                    store, currency, doc.description, project, organization, organizationAccount,
                                    owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                    doc.overhead?.let { mOverhead.apply(it) },
                                    doc.purchaseOrder?.let { mDocMeta.apply(it) },
                                    doc.returns?.let { mDocsMeta.apply(it) },
                                    doc.payments?.let { mDocsMeta.apply(it) },
                                    doc.invoicesIn?.let { mDocsMeta.apply(it) },
                                    DateFormatter.parse(doc.incomingDate),
                                    doc.incomingNumber).apply {
                                // The incoming facture is set after construction, because the
                                // constructor has no parameter for it.
                                factureIn = doc.factureIn?.let { facture -> mDocMeta.apply(facture) }
                                this.isApplicable = applicable
                                this.payedSum = payedSum ?: BigDecimal.ZERO
                            }
                        }

                        // Consignee and carrier go through the same counterparty mapper as the
                        // main agent, so all three share one mapping. The cargo and transport
                        // fields are copied unchanged.
                        EntityType.DEMAND -> Demand(created, name, date,
                                state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                store, currency, doc.description, project, organization, organizationAccount,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                doc.overhead?.let { mOverhead.apply(it) },
                                doc.consignee?.let { mCounterparty.apply(it) },
                                doc.carrier?.let { mCounterparty.apply(it) },
                                doc.cargoName,
                                doc.shippingInstructions,
                                doc.transportFacility,
                                doc.transportFacilityNumber,
                                doc.goodPackQuantity,
                                doc.customerOrder?.let { mDocMeta.apply(it) },
                                doc.returns?.let { mDocsMeta.apply(it) },
                                doc.payments?.let { mDocsMeta.apply(it) },
                                doc.invoicesout?.let { mDocsMeta.apply(it) }
                        ).apply {
                            // The state contract id and the outgoing facture are set after
                            // construction, alongside the applicable flag and paid sum.
                            stateContractId = doc.stateContractId
                            factureOut = doc.factureOut?.let { mDocMeta.apply(it) }
                            this.isApplicable = applicable
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                        }

                        // The counterparty is cast with as to IAgentBase?. A null value passes the
                        // cast, while a non-null value of another type would throw
                        // ClassCastException. This branch has no apply block, so isApplicable and
                        // payedSum are not set here.
                        EntityType.INVENTORY -> Inventory(created, name, date,
                                state, counterparty as IAgentBase?, contract, docSum, vatSum,
                                store, currency, doc.description ?: "", project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                doc.positions?.meta?.size ?: 0, doc.losses?.let { mDocsMeta.apply(it) }
                                ?: emptyList(), doc.enters?.let { mDocsMeta.apply(it) } ?: emptyList()
                        )
                        // The loss takes no counterparty account or organization account, unlike
                        // the trade documents above.
                        EntityType.LOSS -> Loss(created, name, date,
                                state, counterparty, contract, docSum, vatSum,
                                store, currency, doc.description, project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded).apply {
                            // created is known to be non-null here, because the branch matched its
                            // type, so created?.type!! cannot throw. A null mapper result, or a
                            // result that fails the as? cast, falls back to an empty list.
                            positions = doc.positions?.let { DocPositionsMapper(created?.type!!).apply(it) }
                                        as? List<GenericPosition> ?: emptyList()
                            // The sales return and inventory links are read from the DTO and
                            // mapped independently of each other. Either can stay null.
                            salesReturn = doc.salesReturn?.let { mDocMeta.apply(it) }

                            inventory = doc.inventory?.let { mDocMeta.apply(it) }
                            this.isApplicable = applicable
                        }

                        EntityType.ENTER -> Enter(created, name, date,
                                state, counterparty, contract, docSum, vatSum,
                                store, currency, doc.description, project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                doc.overhead?.let { mOverhead.apply(it) }).apply {
                            // Same position handling as the loss: positions are mapped with the
                            // document's own type, and a null or non-list result becomes an empty
                            // list.
                            positions = doc.positions?.let { DocPositionsMapper(created?.type!!).apply(it) }
                                        as? List<GenericPosition> ?: emptyList()
                            salesReturn = doc.salesReturn?.let { mDocMeta.apply(it) }
                            inventory = doc.inventory?.let{ mDocMeta.apply(it) }
                            this.isApplicable = applicable
                        }

                        // The incoming payment is the only branch here that passes the incoming
                        // number and the parsed incoming date to its constructor. The organization
                        // account is passed last.
                        EntityType.PAYMENT_IN -> PaymentIn(created, name, date,
                                state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                currency, doc.description, project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                doc.incomingNumber, DateFormatter.parse(doc.incomingDate),
                                organizationAccount
                        ).apply {
                            this.isApplicable = applicable
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                            paymentPurpose = doc.paymentPurpose
                            // paidDocuments comes from the OperationsMapper built at the start of
                            // this call for PAYMENT_IN.
                            paidDocuments = doc.operations?.let { operations -> mOperMapper?.apply(operations) }
                        }

                        // The agent is mapped from the raw doc.agent with mAgentMapper. The
                        // counterparty computed earlier for this document is not used.
                        EntityType.CASH_IN -> CashIn(created, name, date,
                                state, doc.agent?.let { mAgentMapper.apply(it) }, contract, docSum, vatSum,
                                currency, doc.description, project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded
                        ).apply {
                            this.isApplicable = applicable
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                            paymentPurpose = doc.paymentPurpose
                            paidDocuments = doc.operations?.let { operations -> mOperMapper?.apply(operations) }
                        }

                        // The outgoing payment also sets an expense item, mapped after
                        // construction, along with the payment purpose and paid documents.
                        EntityType.PAYMENT_OUT -> PaymentOut(created, name, date,
                                state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                currency, doc.description, project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                null, organizationAccount
                        ).apply {
                            this.isApplicable = applicable
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                            paymentPurpose = doc.paymentPurpose
                            expenseItem = doc.expenseItem?.let { expenseItem -> mEIMapper.apply(expenseItem) }
                            paidDocuments = doc.operations?.let { operations -> mOperMapper?.apply(operations) }
                        }

                        // Like CASH_IN, the agent comes from mAgentMapper. Like PAYMENT_OUT, the
                        // expense item is added after construction.
                        EntityType.CASH_OUT -> CashOut(created, name, date,
                                state, doc.agent?.let { mAgentMapper.apply(it) }, contract, docSum, vatSum,
                                currency, doc.description, project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded, null
                        ).apply {
                            this.isApplicable = applicable
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                            expenseItem = doc.expenseItem?.let { expenseItem -> mEIMapper.apply(expenseItem) }
                            paymentPurpose = doc.paymentPurpose
                            paidDocuments = doc.operations?.let { operations -> mOperMapper?.apply(operations) }
                        }

                        EntityType.INVOICE_IN -> {
                            doc.purchaseOrders?.let { mDocsMeta.apply(it) }
                            // The operations mapped by this call's OperationsMapper are passed to
                            // the constructor positionally, after the single purchase order link
                            // and before the supplies list.
                            InvoiceIn(created, name, date,
                                    state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                    store, currency, doc.description, project, organization,
                                    organizationAccount, owner, group, attributes, isShared, doc.vatEnabled,
                                    doc.vatIncluded,
                                    DateFormatter.parse(doc.paymentPlannedMoment),
                                    doc.purchaseOrder?.let { mDocMeta.apply(it) },
                                    doc.operations?.let { operations -> mOperMapper?.apply(operations) },
                                    doc.supplies?.let { supplies -> mDocsMeta.apply(supplies) }).apply {
                                // The incoming date and number are assigned after construction as
                                // incomeDate and incomeNumber, unlike SUPPLY and PAYMENT_IN, which
                                // pass them to the constructor.
                                incomeDate = DateFormatter.parse(doc.incomingDate)
                                incomeNumber = doc.incomingNumber
                                this.isApplicable = applicable
                                payments = doc.payments?.let { payments -> mDocsMeta.apply(payments) }
                                this.payedSum = payedSum ?: BigDecimal.ZERO
                            }
                        }

                        // The outgoing invoice links its customer order, operations and demands.
                        // Payments are added after construction.
                        EntityType.INVOICE_OUT -> InvoiceOut(created, name, date,
                                state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                store, currency, doc.description, project, organization,
                                organizationAccount, owner, group, attributes, isShared, doc.vatEnabled,
                                doc.vatIncluded,
                                DateFormatter.parse(doc.paymentPlannedMoment),
                                doc.customerOrder?.let { mDocMeta.apply(it) },
                                doc.operations?.let { operations -> mOperMapper?.apply(operations) },
                                doc.demands?.let { demands -> mDocsMeta.apply(demands) }).apply {
                            this.isApplicable = applicable
                            payments = doc.payments?.let { payments -> mDocsMeta.apply(payments) }
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                        }

                        // The store is passed twice as placeholders for the source and target. The
                        // apply block below replaces both with the mapped sourceStore and
                        // targetStore.
                        EntityType.MOVE -> Move(created, name, date,
                                state, counterparty as IAgentBase?, contract, docSum, vatSum,
                                currency, doc.description, project, organization,
                                owner, group, attributes, isShared, doc.vatEnabled, doc.vatIncluded,
                                store, store, doc.overhead?.let { mOverhead.apply(it) }).apply {
                            // This overwrites the constructor value. If the DTO has a store but no
                            // sourceStore, store ends up null.
                            this.store = doc.sourceStore?.let { store -> mStore.apply(store) }
                            this.isApplicable = applicable
                            this.targetStore = doc.targetStore?.let { store -> mStore.apply(store) }
                            internalOrder = doc.internalOrder?.let { io -> mDocMeta.apply(io) }
                        }

                        // A missing returns list becomes an empty list. toList() applies only when
                        // the mapper returns a non-null value.
                        EntityType.RETAIL_DEMAND -> RetailDemand(created, name, date,
                                state, counterparty as IAgentBase?, currency, docSum,
                                doc.returns?.let { mDocsMeta.apply(it) }?.toList() ?: emptyList()).apply {
                            this.isApplicable = applicable
                            // payedSum is taken from the document's sum here, not from payedSum.
                            // With sum present it always equals docSum, and with sum null it is
                            // zero.
                            this.payedSum = doc.sum ?: BigDecimal.ZERO
                            // Cash, non-cash and the two prepayment parts each default to zero
                            // independently. For example, a DTO with only cashSum 500 gives
                            // cashSum 500 and 0 for the other three.
                            cashSum = doc.cashSum ?: BigDecimal.ZERO
                            noCashSum = doc.noCashSum ?: BigDecimal.ZERO
                            prepaymentCash = doc.prepaymentCashSum ?: BigDecimal.ZERO
                            prepaymentNoCash = doc.prepaymentNoCashSum ?: BigDecimal.ZERO
                            description = doc.description
                            // The owner is mapped again here and assigned after construction,
                            // because the retail constructors take no owner parameter.
                            this.owner = doc.owner?.let { employee -> mEmployee.apply(employee) }
                            // positions are replaced only when the mapper returns non-null.
                            // Otherwise the value left by the constructor stays.
                            doc.positions?.let { positions ->
                                (DocPositionsMapper(EntityType.RETAIL_DEMAND)).apply(positions)?.let {
                                    this.positions = it
                                }
                            }
                        }

                        // The retail cash out passes the contract before the state, an argument
                        // order unlike the other branches. It has no apply block, so isApplicable
                        // and payedSum are not set.
                        EntityType.RETAIL_DRAWER_CASH_OUT -> RetailCashOut(created, name, date,
                                contract, state, currency, doc.description, docSum,
                                counterparty as IAgentBase?)

                        EntityType.SALES_RETURN -> SalesReturn(created, name, date,
                                state, counterparty, counterpartyAccount, contract, docSum, vatSum,
                                store, currency, doc.description, project, organization,
                                organizationAccount, owner, group, attributes, isShared, doc.vatEnabled,
                                doc.vatIncluded
                        ).apply {
                            // demand must be assigned before isDocumentBasedOn, which reads
                            // this.demand. Reversing the order would derive the flag from the
                            // constructor's initial value.
                            demand = doc.demand?.let { mDocMeta.apply(it) }
                            losses = doc.losses?.let { losses -> mDocsMeta.apply(losses) }
                            payments = doc.payments?.let { payments -> mDocsMeta.apply(payments) }
                            this.isApplicable = applicable
                            this.payedSum = payedSum ?: BigDecimal.ZERO
                            // The flag is true exactly when the DTO carried a demand link that
                            // mapped to a non-null value.
                            isDocumentBasedOn = this.demand != null
                        }

                        // The retail cash in is built like the retail cash out, with the same
                        // argument order and no apply block.
                        EntityType.RETAIL_DRAWER_CASH_IN -> RetailCashIn(created, name, date,
                                contract, state, currency, doc.description, docSum,
                                counterparty as IAgentBase?)

                        EntityType.RETAIL_SALES_RETURN -> RetailsSalesReturn(created, name, date,
                                state, counterparty as IAgentBase?, currency, docSum,
                                doc.demand?.let { mDocMeta.apply(it) }).apply {
                            this.isApplicable = applicable
                            // Unlike RETAIL_DEMAND, this branch reads doc.payedSum, so a sales
                            // return can report a paid sum different from its total.
                            this.payedSum = doc.payedSum ?: BigDecimal.ZERO
                            cashSum = doc.cashSum ?: BigDecimal.ZERO
                            noCashSum = doc.noCashSum ?: BigDecimal.ZERO
                            description = doc.description
                            this.owner = doc.owner?.let { mEmployee.apply(it) }
                            doc.positions?.let { positions ->
                                (DocPositionsMapper(EntityType.RETAIL_SALES_RETURN)).apply(positions)?.let {
                                    this.positions = it
                                }
                            }
                        }

                        // The prepayment handles returns the same way as the retail demand, with a
                        // missing list becoming empty. It has no prepayment split fields.
                        EntityType.PREPAYMENT -> Prepayment(created, name, date,
                                state, counterparty as IAgentBase?, currency, docSum,
                                doc.returns?.let { mDocsMeta.apply(it) }?.toList() ?: emptyList()).apply {
                            this.isApplicable = applicable
                            this.payedSum = doc.payedSum ?: BigDecimal.ZERO
                            cashSum = doc.cashSum ?: BigDecimal.ZERO
                            noCashSum = doc.noCashSum ?: BigDecimal.ZERO
                            description = doc.description
                            this.owner = doc.owner?.let { mEmployee.apply(it) }
                            doc.positions?.let { positions ->
                                (DocPositionsMapper(EntityType.PREPAYMENT)).apply(positions)?.let {
                                    this.positions = it
                                }
                            }
                        }

                        // The prepayment return links back to its prepayment through the
                        // single-document mapper. A missing link stays null.
                        EntityType.PREPAYMENT_RETURN -> PrepaymentReturn(created, name, date,
                                state, counterparty as IAgentBase?, currency, docSum,
                                doc.prepayment?.let { mDocMeta.apply(it) }).apply {
                            this.isApplicable = applicable
                            this.payedSum = doc.payedSum ?: BigDecimal.ZERO
                            cashSum = doc.cashSum ?: BigDecimal.ZERO
                            noCashSum = doc.noCashSum ?: BigDecimal.ZERO
                            description = doc.description
                            this.owner = doc.owner?.let { mEmployee.apply(it) }
                            doc.positions?.let { positions ->
                                (DocPositionsMapper(EntityType.PREPAYMENT_RETURN)).apply(positions)?.let {
                                    this.positions = it
                                }
                            }
                        }

                        else -> {
                            // Unlisted types print the raw meta type to standard output and return
                            // null. doc.meta!! throws NullPointerException if the DTO has no meta.
                            println(doc.meta!!.type) // TODO кидать ошибку аналитики
                            null
                        }
                    }

                    // The update date is set on every non-null result, whatever its type, because
                    // no constructor receives it.
                    result?.updated = updated

                    if (result is IPositionable) {
                        // The count comes from the DTO's positions meta size, not from any mapped
                        // list. For example, a retail demand whose positions mapper returns null
                        // still gets the count from meta.
                        result.positionsCount = doc.positions?.meta?.size ?: 0
                    }

                    // trade and store documents stay editable only up to 100 positions
                    (result.takeIf { it != null && isTypeWithPositionLimit(it) })?.apply {
                        // An unknown size defaults to Int.MAX_VALUE, which fails the check, so a
                        // document with no positions meta is not editable. A size of 100 gives
                        // true, and 101 gives false.
                        isEditable = (doc.positions?.meta?.size ?: Int.MAX_VALUE) <= 100
                    }

                    result
                }
    }

    /**
     * Trade documents and store documents count, except any store document that is also an
     * IInventory. Any other document, including the payment and retail types, is never limited.
     */
    private fun isTypeWithPositionLimit(doc: IDocument) = when (doc) {
        is ITradeDocument -> true
        is IStoreDocument -> if (doc is IInventory) false else true
        else -> false
    }
}
