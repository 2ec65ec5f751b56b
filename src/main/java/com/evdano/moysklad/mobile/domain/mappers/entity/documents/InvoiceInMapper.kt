/*
 * Converts a network document transfer object into the domain model of a supplier invoice. The
 * class receives fourteen sub-mappers through its constructor and hands each nested reference to
 * the matching one, such as state, counterparty, accounts, store, linked documents and operations.
 * fromNetwork first gathers the constructor arguments, applying null and empty defaults, and
 * builds the invoice. It then sets the remaining mutable properties on that instance, ending with
 * a position-limit editability check. Between calls the class holds nothing but the injected
 * mappers.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.InvoiceIn
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

import java.math.BigDecimal
import java.util.Date

import javax.inject.Inject

/**
 * Маппер для документа Счёт-Поставщика
 */
class InvoiceInMapper
/**
 * Dependencies come in through this injected constructor; bankAccountMapper serves both the agent
 * and the organization account, and documentMetaMapper serves the purchase order, supplies and
 * payments.
 */
@Inject
constructor(
        private val metaMapper: NewMetaMapper,
        private val stateMapper: NewStateMapper,
        private val counterpartyMapper: NewerCounterpartyMapper,
        private val contractMapper: NewContractMapper,
        private val currencyMapper: NewCurrencyMapper,
        private val projectMapper: NewProjectMapper,
        private val organizationMapper: NewOrganizationMapper,
        private val employeeMapper: NewEmployeeMapper,
        private val groupMapper: NewGroupMapper,
        private val attributesMapper: NewDocumentAttributesMapper,
        private val operationMapper: NewerOperationMapper,
        private val bankAccountMapper: NewBankAccountMapper,
        private val storeMapper: NewStoreMapper,
        private val documentMetaMapper: NewDocumentMetaMapper
) {

    // meta, moment and group go to their mappers without a null check, while every other nested
    // reference is mapped only when present and otherwise stays null.
    fun fromNetwork(documentTO: NewerDocumentTO): InvoiceIn {
        val meta: Id = metaMapper.fromNetwork(documentTO.meta)
        val name: String = documentTO.name
        val date: Date = DateFormatter.parse(documentTO.moment)
        val state: State? = documentTO.state?.let { stateMapper.fromNetwork(it) }
        val counterparty: Counterparty? = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) }
        val agentAccount: BankAccount? = documentTO.agentAccount?.let { bankAccountMapper.fromNetwork(it) }
        val contract: Contract? = documentTO.contract?.let { contractMapper.fromNetwork(it) }
        // Missing totals default to zero instead of null, so the model always has a number; for
        // example, a DTO without sum yields a sum of 0.
        val sum: BigDecimal = documentTO.sum ?: BigDecimal.ZERO
        val vatSum: BigDecimal = documentTO.vatSum ?: BigDecimal.ZERO
        val store: Store? = documentTO.store?.let { storeMapper.fromNetwork(it) }
        // Currency is read through the rate object, so it becomes null when either the rate or its
        // currency is absent.
        val currency: Currency? = documentTO.rate?.currency?.let { currencyMapper.fromNetwork(it) }
        val description: String? = documentTO.description
        val project: Project? = documentTO.project?.let { projectMapper.fromNetwork(it) }
        val organization: Organization? = documentTO.organization?.let { organizationMapper.fromNetwork(it) }
        val organizationAccount: BankAccount? = documentTO.organizationAccount?.let { bankAccountMapper.fromNetwork(it) }
        val employee: Employee? = documentTO.owner?.let { employeeMapper.fromNetwork(it) }
        val group: Group = groupMapper.fromNetwork(documentTO.group)
        val attributes = documentTO.attributes?.let { attributesMapper.fromNetwork(it) }
        val isShared: Boolean = documentTO.shared
        val vatEnabled: Boolean? = documentTO.vatEnabled
        val vatIncluded: Boolean? = documentTO.vatIncluded
        val paymentPlannedMoment: Date? = DateFormatter.parse(documentTO.paymentPlannedMoment)
        // The purchase order, when present, becomes the document this invoice is based on.
        val basedOn: IDocBase? = documentTO.purchaseOrder?.let { documentMetaMapper.fromNetwork(it) }
        // A missing operations list becomes an empty list, and each operation is mapped with
        // INVOICE_IN as its entity type.
        val operations = (documentTO.operations ?: emptyList())
                .map { operationMapper.fromNetwork(it, EntityType.INVOICE_IN) }
        // Supplies are treated the same way, so the result is an empty list rather than null when
        // none are sent.
        val supplies: List<IDocBase> = (documentTO.supplies ?: emptyList())
                .map { documentMetaMapper.fromNetwork(it) }

        // Arguments are positional and must follow the InvoiceIn constructor order; neighbours
        // share types (two BigDecimal sums, two BankAccount values, two Boolean? flags), so
        // swapping them would still compile.
        return InvoiceIn(meta,
                name,
                date,
                state,
                counterparty,
                agentAccount,
                contract,
                sum,
                vatSum,
                store,
                currency,
                description,
                project,
                organization,
                organizationAccount,
                employee,
                group,
                attributes,
                isShared,
                vatEnabled,
                vatIncluded,
                paymentPlannedMoment,
                basedOn,
                operations,
                supplies
        ).also {
            // Properties outside the constructor are assigned here; also returns the same
            // instance, so these values are part of the result.
            it.isApplicable = documentTO.applicable
            it.incomeDate = DateFormatter.parse(documentTO.incomingDate)
            it.incomeNumber = documentTO.incomingNumber
            it.payments = (documentTO.payments ?: emptyList()).map { document -> documentMetaMapper.fromNetwork(document) }
            // An absent paid sum defaults to zero, in the same way as sum and vatSum.
            it.payedSum = documentTO.payedSum ?: BigDecimal.ZERO
            // The count comes from the size in the positions meta and falls back to 0 when that
            // meta is missing.
            it.positionsCount = documentTO.positions.meta?.size ?: 0
            it.updated = DateFormatter.parse(documentTO.updated)

            // Documents with a position limit are editable only up to 100 positions
            if (it.isTypeWithPositionLimit) {
                // An unknown size is treated as Int.MAX_VALUE, so it fails the limit: a size of
                // 100 is editable, while 101 or null is not. Types without the limit keep whatever
                // isEditable value the model already holds.
                it.isEditable = (documentTO.positions.meta?.size ?: Int.MAX_VALUE) <= 100
            }
        }
    }
}
