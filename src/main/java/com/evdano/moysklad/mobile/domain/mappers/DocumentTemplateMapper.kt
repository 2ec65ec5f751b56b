/*
 * Turns a document template received from the network into a typed domain document, or null. The
 * single entry point maps the fields that most document kinds share once, each through its own
 * injected sub-mapper, then picks one constructor by entity type and passes those shared values
 * in. Fields only some kinds carry are set on the new object in an also block after construction.
 * No state is kept between calls, so each call depends only on its arguments and the injected
 * mappers.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.OverheadMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.CashIn
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.CashOut
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.PaymentIn
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.PaymentOut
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
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Holds one injected mapper per nested part of a document (state, counterparty, contract, store,
 * currency, positions, linked-document meta and so on) and composes them; it keeps no fields of
 * its own beyond these collaborators.
 */
class DocumentTemplateMapper @Inject constructor(
    private val stateMapper: NewStateMapper,
    private val counterpartyMapper: NewerCounterpartyMapper,
    private val contractMapper: NewContractMapper,
    private val storeMapper: NewStoreMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val projectMapper: NewProjectMapper,
    private val organizationMapper: NewOrganizationMapper,
    private val employeeMapper: NewEmployeeMapper,
    private val groupMapper: NewGroupMapper,
    private val attributeMetadataMapper: NewDocumentAttributesMapper,
    private val bankAccountMapper: NewBankAccountMapper,
    private val positionsMapper: NewDocumentPositionsMapper,
    private val operationMapper: NewerOperationMapper,
    private val expenseItemMapper: NewExpenseItemMapper,
    private val overheadMapper: NewOverheadMapper,
    private val documentMetaMapper: NewDocumentMetaMapper
) {

    /**
     * Builds the document kind named by entityType from docTO. It returns null when docTO is null
     * or when the type has no branch below, and a populated document otherwise. The entityType
     * argument is used twice: once as the id's type, which picks the branch, and once as the tag
     * handed to the positions mapper.
     */
    fun fromNetwork(entityType: EntityType, docTO: NewerDocumentTO?): IDocument? {
        // A missing template short-circuits to null before any sub-mapper is called.
        if (docTO == null) return null
        // Inside this with block, bare names such as sum, agent or positions read the properties
        // of docTO, so the block's last expression, d, becomes the result.
        val doc = with(docTO) {

            // a template has no id of its own yet, so it gets the zero UUID
            val docId = Id(entityType, "", Id.IdHelper.zeroUUID())

            // Both dates are parsed once here and reused by every branch that takes them;
            // kind-specific dates such as incomingDate are parsed inline in their own branch.
            val docDateCreated = DateFormatter.parse(docTO.moment)
            val deliveryPlannedMoment = DateFormatter.parse(docTO.deliveryPlannedMoment)

            // A missing total is replaced by zero, so every constructor gets a non-null sum; for
            // example, a template with no sum yields a document whose sum is BigDecimal.ZERO.
            val docSum = sum
                ?: BigDecimal.ZERO
            // The same zero default applies to the VAT total, independently of sum: a template
            // with sum 100 and no vatSum gives sum 100 and VAT 0.
            val docVatSum = vatSum ?: BigDecimal.ZERO
            // The shared and applicable flags are copied unchanged; applicable is not passed to
            // any constructor but assigned through isApplicable in most branches below.
            val docShared = shared
            val docApplicable = applicable

            // Custom attribute values are mapped only when the template has them; otherwise
            // docAttributes stays null and reaches the constructor as null.
            val docAttributes = attributes?.let {
                attributeMetadataMapper.fromNetwork(it)
            }

            // Each optional reference below follows the same pattern: an absent field gives null,
            // a present one goes through its dedicated mapper.
            val docState = state?.let { stateMapper.fromNetwork(it) }
            val docCounterparty = agent?.let {
                counterpartyMapper.fromNetwork(it)
            }
            val docContract = contract?.let { contractMapper.fromNetwork(it) }
            val docStore = store?.let { storeMapper.fromNetwork(it) }
            // The currency sits inside rate, so it is null both when rate is absent and when rate
            // has no currency.
            val docCurrency = rate?.currency?.let { currencyMapper.fromNetwork(it) }
            val docProject = project?.let { projectMapper.fromNetwork(it) }
            val docOrganization = organization?.let { organizationMapper.fromNetwork(it) }
            val docOwner = owner?.let { employeeMapper.fromNetwork(it) }
            // Unlike its neighbours, group is handed to its mapper directly, with no null check
            // here, so the group mapper receives whatever the template holds.
            val docGroup = groupMapper.fromNetwork(group)
            val docOrganizationBankAccount = organizationAccount?.let { bankAccountMapper.fromNetwork(it) }
            // The organization and counterparty accounts go through the same bank-account mapper;
            // only the trade documents, Payment In/Out and SalesReturn receive them.
            val docCounterpartyBankAccount = agentAccount?.let {
                bankAccountMapper.fromNetwork(it)
            }

            // The pack quantity is widened to Long, a null staying null; only the Demand branch
            // consumes it.
            val docGoodPack = goodPackQuantity?.toLong()

            val docName = name
            // The branch is chosen from the type stored on docId, which was built from entityType
            // above, not from the type recorded in the template's own meta.
            val docType = docId.type

            // Every branch passes the shared values in the same leading order (id, name, date,
            // state, counterparty, …), so inserting or moving a constructor parameter means
            // checking every branch below.
            val d: IDocument? = when (docType) {
                // A customer order also receives its delivery date and four optional lists of
                // linked-document meta; each list is null when absent in the template, not empty.
                EntityType.CUSTOMER_ORDER -> (CustomerOrder(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docCounterpartyBankAccount, docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization,
                    docOrganizationBankAccount, docOwner, docGroup, docAttributes, docShared,
                    vatEnabled, vatIncluded, deliveryPlannedMoment,
                    demands?.map { documentMetaMapper.fromNetwork(it) },
                    invoicesOut?.map { documentMetaMapper.fromNetwork(it) },
                    payments?.map { documentMetaMapper.fromNetwork(it) },
                    purchaseOrders?.map { documentMetaMapper.fromNetwork(it) }
                )).also {
                    // isApplicable and positions are not constructor parameters, so they are
                    // assigned right after construction.
                    it.isApplicable = docApplicable
                    // Positions are mapped with entityType so the positions mapper knows which
                    // document kind they belong to.
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                }
                // A purchase order has the same constructor shape as a customer order, except that
                // its invoice links come from invoicesIn instead of invoicesOut.
                EntityType.PURCHASE_ORDER -> (PurchaseOrder(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docCounterpartyBankAccount, docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization,
                    docOrganizationBankAccount, docOwner, docGroup, docAttributes, docShared,
                    vatEnabled, vatIncluded, deliveryPlannedMoment,
                    demands?.map { documentMetaMapper.fromNetwork(it) },
                    invoicesIn?.map { documentMetaMapper.fromNetwork(it) },
                    payments?.map { documentMetaMapper.fromNetwork(it) },
                    purchaseOrders?.map { documentMetaMapper.fromNetwork(it) }
                )).also {
                    it.isApplicable = docApplicable
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                    // Linked customer orders exist only on this kind and are set after
                    // construction; a missing list stays null.
                    it.customerOrders = customerOrders?.map { documentMetaMapper.fromNetwork(it) }
                }

                // A supply takes overhead, its source purchase order, returns, payments and
                // incoming invoices, plus the supplier's incoming date and number, the date parsed
                // inline.
                EntityType.SUPPLY -> (Supply(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docCounterpartyBankAccount, docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization,
                    docOrganizationBankAccount, docOwner, docGroup, docAttributes, docShared,
                    vatEnabled, vatIncluded,
                    overhead?.let { overheadMapper.fromNetwork(it) },
                    purchaseOrder?.let { documentMetaMapper.fromNetwork(it) },
                    returns?.map { documentMetaMapper.fromNetwork(it) },
                    payments?.map { documentMetaMapper.fromNetwork(it) },
                    invoicesIn?.map { documentMetaMapper.fromNetwork(it) },
                    DateFormatter.parse(incomingDate),
                    incomingNumber
                )).also {
                    it.isApplicable = docApplicable
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                }

                // A shipment adds consignee and carrier, both mapped as counterparties, the
                // transport text fields and the pack count from docGoodPack, along with links to
                // its customer order, returns, payments and outgoing invoices.
                EntityType.DEMAND -> (Demand(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docCounterpartyBankAccount, docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization,
                    docOrganizationBankAccount, docOwner, docGroup, docAttributes, docShared,
                    vatEnabled, vatIncluded,
                    overhead?.let { overheadMapper.fromNetwork(it) },
                    consignee?.let { counterpartyMapper.fromNetwork(it) },
                    carrier?.let { counterpartyMapper.fromNetwork(it) },
                    cargoName,
                    shippingInstructions,
                    transportFacility,
                    transportFacilityNumber,
                    docGoodPack,
                    customerOrder?.let { documentMetaMapper.fromNetwork(it) },
                    returns?.map { documentMetaMapper.fromNetwork(it) },
                    payments?.map { documentMetaMapper.fromNetwork(it) },
                    invoicesOut?.map { documentMetaMapper.fromNetwork(it) }
                )).also {
                    it.isApplicable = docApplicable
                    // The state contract id is copied verbatim and exists only on this kind.
                    it.stateContractId = stateContractId
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                }

                // An incoming invoice takes its planned payment date, the originating purchase
                // order, its operations and linked supplies.
                EntityType.INVOICE_IN -> (InvoiceIn(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docCounterpartyBankAccount, docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization,
                    docOrganizationBankAccount, docOwner, docGroup, docAttributes, docShared,
                    vatEnabled, vatIncluded,
                    DateFormatter.parse(paymentPlannedMoment),
                    purchaseOrder?.let { documentMetaMapper.fromNetwork(it) },
                    (operations ?: listOf()).map {
                        // Missing operations become an empty list, so the list passed is never
                        // null; each entry is mapped with the fixed INVOICE_IN tag regardless of
                        // the template's own meta.
                        operationMapper.fromNetwork(
                            it,
                            EntityType.INVOICE_IN
                        )
                    },
                    supplies?.map { documentMetaMapper.fromNetwork(it) }
                )).also {
                    it.isApplicable = docApplicable
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                    it.incomeDate = DateFormatter.parse(incomingDate)
                    it.incomeNumber = incomingNumber
                    // Payments are attached afterwards rather than through the constructor; a
                    // missing list stays null.
                    it.payments = payments?.map { documentMetaMapper.fromNetwork(it) }
                }

                // Mirrors the incoming invoice, linking to a customer order and demands instead of
                // a purchase order and supplies, and tagging operations with INVOICE_OUT.
                EntityType.INVOICE_OUT -> (InvoiceOut(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docCounterpartyBankAccount, docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization,
                    docOrganizationBankAccount, docOwner, docGroup, docAttributes, docShared,
                    vatEnabled, vatIncluded,
                    DateFormatter.parse(paymentPlannedMoment),
                    customerOrder?.let { documentMetaMapper.fromNetwork(it) },
                    (operations ?: listOf()).map {
                        operationMapper.fromNetwork(
                            it,
                            EntityType.INVOICE_OUT
                        )
                    },
                    demands?.map { documentMetaMapper.fromNetwork(it) }
                )).also {
                    it.isApplicable = docApplicable
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                }

                // Cash documents carry no bank accounts, store or positions. The counterparty is
                // cast to IAgentBase?, so a null one passes as null, while a non-null one must be
                // an IAgentBase or the cast throws.
                EntityType.CASH_IN -> (CashIn(
                    docId,
                    docName,
                    docDateCreated,
                    docState,
                    docCounterparty as IAgentBase?,
                    docContract,
                    docSum,
                    docVatSum,
                    docCurrency,
                    description,
                    docProject,
                    docOrganization,
                    docOwner,
                    docGroup,
                    docAttributes,
                    docShared,
                    vatEnabled,
                    vatIncluded
                )).also {
                    it.isApplicable = docApplicable
                    it.paymentPurpose = paymentPurpose
                    // The paid documents come from the template's operations; with no operations
                    // the list is empty, not null.
                    it.paidDocuments = (operations ?: listOf()).map {
                        operationMapper.fromNetwork(
                            it,
                            EntityType.CASH_IN
                        )
                    }
                }

                // A cash outflow is built like a cash inflow but with an extra trailing argument,
                // passed here as null.
                EntityType.CASH_OUT -> (CashOut(
                    docId, docName, docDateCreated, docState, docCounterparty as IAgentBase?,
                    docContract, docSum, docVatSum,
                    docCurrency, description, docProject, docOrganization,
                    docOwner, docGroup, docAttributes, docShared, vatEnabled, vatIncluded, null
                )).also {
                    it.paidDocuments = (operations ?: listOf()).map {
                        operationMapper.fromNetwork(
                            it,
                            EntityType.CASH_OUT
                        )
                    }
                    it.isApplicable = docApplicable
                    it.paymentPurpose = paymentPurpose
                    // The expense item is mapped without a null check, so the expense-item mapper
                    // receives the template's value as is.
                    it.expenseItem = expenseItemMapper.fromNetwork(expenseItem)
                }

                // An incoming payment adds both bank accounts and the incoming number and date;
                // its paid documents are mapped with the PAYMENT_IN tag.
                EntityType.PAYMENT_IN -> (PaymentIn(
                    docId, docName, docDateCreated, docState, docCounterparty, docCounterpartyBankAccount,
                    docContract, docSum, docVatSum, docCurrency, description, docProject,
                    docOrganization,
                    docOwner, docGroup, docAttributes, docShared, vatEnabled, vatIncluded,
                    incomingNumber, DateFormatter.parse(incomingDate), docOrganizationBankAccount
                )).also {
                    it.isApplicable = docApplicable
                    it.paidDocuments = (operations ?: listOf()).map {
                        operationMapper.fromNetwork(
                            it,
                            EntityType.PAYMENT_IN
                        )
                    }
                    it.paymentPurpose = paymentPurpose
                }

                // An outgoing payment mirrors the incoming one, passing null where the incoming
                // number and date would go, and also gets an expense item.
                EntityType.PAYMENT_OUT -> (PaymentOut(
                    docId, docName, docDateCreated, docState, docCounterparty, docCounterpartyBankAccount, docContract,
                    docSum, docVatSum, docCurrency,
                    description, docProject, docOrganization, docOwner, docGroup, docAttributes,
                    docShared, vatEnabled, vatIncluded, null, docOrganizationBankAccount
                )).also {
                    it.paidDocuments = (operations ?: listOf()).map {
                        operationMapper.fromNetwork(
                            it,
                            EntityType.PAYMENT_OUT
                        )
                    }
                    it.isApplicable = docApplicable
                    it.paymentPurpose = paymentPurpose
                    it.expenseItem = expenseItemMapper.fromNetwork(expenseItem)
                }

                // STOCK =================================================================================================================

                EntityType.MOVE -> Move(
                    docId, docName, docDateCreated, docState, docCounterparty as IAgentBase?,
                    docContract, docSum, docVatSum, docCurrency,
                    description, docProject, docOrganization, docOwner, docGroup, docAttributes,
                    docShared, vatEnabled, vatIncluded, sourceStore?.let { storeMapper.fromNetwork(it) }, targetStore?.let {
                        // Source and target stores are mapped separately through the same store
                        // mapper; either is null when absent. The overhead is converted by a newly
                        // created OverheadMapper through apply, not by the injected
                        // overheadMapper.
                        storeMapper.fromNetwork(
                            it
                        )
                    },
                    overhead?.let { OverheadMapper().apply(it) }
                ).also {
                    // A move keeps no docStore; the two stores above replace it.
                    it.isApplicable = docApplicable
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                }

                // An inventory is returned without an also block, so isApplicable and positions
                // are never assigned for it. Its position count comes from the positions meta
                // size, 0 when that is absent, and its loss and enter lists default to empty
                // lists.
                EntityType.INVENTORY -> Inventory(
                    docId, docName, docDateCreated, docState, docCounterparty as IAgentBase?,
                    docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization, docOwner,
                    docGroup, docAttributes,
                    docShared, vatEnabled, vatIncluded, positions.meta?.size ?: 0,
                    losses?.map { documentMetaMapper.fromNetwork(it) } ?: listOf(),
                    enters?.map { documentMetaMapper.fromNetwork(it) } ?: listOf()
                )

                // An enter links optionally to a sales return and an inventory, set after
                // construction, and takes overhead through the injected mapper.
                EntityType.ENTER -> (Enter(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docContract, docSum, docVatSum, docStore, docCurrency, description, docProject, docOrganization,
                    docOwner, docGroup, docAttributes, docShared, vatEnabled, vatIncluded,
                    overhead?.let { overheadMapper.fromNetwork(it) }
                )).also {
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                    it.salesReturn = salesReturn?.let { documentMetaMapper.fromNetwork(it) }
                    it.inventory = inventory?.let { documentMetaMapper.fromNetwork(it) }
                    it.isApplicable = docApplicable
                }

                // A loss takes the same links as an enter but has no overhead argument.
                EntityType.LOSS -> (Loss(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docContract, docSum, docVatSum, docStore, docCurrency, description, docProject, docOrganization,
                    docOwner, docGroup, docAttributes, docShared, vatEnabled, vatIncluded
                )).also {
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                    it.salesReturn = salesReturn?.let { documentMetaMapper.fromNetwork(it) }
                    it.inventory = inventory?.let { documentMetaMapper.fromNetwork(it) }
                    it.isApplicable = docApplicable
                }

                // A sales return gets both bank accounts in its constructor; its demand, losses,
                // payments and position count are all set afterwards.
                EntityType.SALES_RETURN -> (SalesReturn(
                    docId, docName, docDateCreated, docState, docCounterparty,
                    docCounterpartyBankAccount, docContract, docSum, docVatSum,
                    docStore, docCurrency, description, docProject, docOrganization, docOrganizationBankAccount,
                    docOwner, docGroup, docAttributes, docShared, vatEnabled, vatIncluded
                )).also {
                    it.positions = positionsMapper.fromNetwork(entityType, positions)
                    it.demand = demand?.let { documentMetaMapper.fromNetwork(it) }
                    it.losses = losses?.map { documentMetaMapper.fromNetwork(it) }
                    it.payments = payments?.map { documentMetaMapper.fromNetwork(it) }
                    it.isApplicable = docApplicable
                    // This reads it.demand, so it must stay after the demand assignment above; it
                    // is true exactly when the template named a demand.
                    it.isDocumentBasedOn = (it.demand != null)
                    // As with an inventory, the count comes from positions.meta, falling back to 0
                    // when that is absent.
                    it.positionsCount = positions.meta?.size ?: 0
                }



                else -> {
                    // Unsupported types print the template's own meta type and yield null, so
                    // callers get null rather than an exception.
                    println(meta.type)
                    null
                }
            }
            // This message is printed after every branch, including the unsupported-type case
            // where d is null.
            println("AbstractTradeDocument parsed")
            d
        }

        // The result is null either for a null template or for an unsupported type; callers cannot
        // tell the two apart from the return value.
        return doc
    }

}
