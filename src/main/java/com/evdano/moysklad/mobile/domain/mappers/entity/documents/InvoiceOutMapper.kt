/*
 * Converts one network document transfer object into an InvoiceOut domain model. Each nested
 * reference is handed to its own injected mapper only when present, so a missing state, agent,
 * contract, store, project, organization, account, owner or attribute set stays null in the model,
 * while the group is always passed through. Scalar fields are copied, dates go through
 * DateFormatter, and missing money amounts fall back to zero. Properties not taken by the
 * InvoiceOut constructor are assigned afterwards in an apply block, which also derives the
 * position count and editability from the positions metadata.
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.InvoiceOut

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Mapper for invoices
 * <p>
 * Invoice mapper
 *
 * @param metaMapper meta mapper
 * @param stateMapper state mapper
 * @param currencyMapper currency mapper
 * @param projectMapper project mapper
 * @param organizationMapper organization mapper
 * @param employeeMapper employee mapper
 * @param groupMapper group mapper
 * @param attributesMapper attributes mapper
 */
class InvoiceOutMapper @Inject constructor(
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

    /**
     * Maps TO to invoice
     *
     * @param documentTO document transfer object
     * @return invoice
     */
    fun fromNetwork(documentTO: NewerDocumentTO): InvoiceOut {
        // Both agentAccount and organizationAccount go through the same bankAccountMapper. The
        // currency is read from the rate object, so a missing rate, or a rate without a currency,
        // gives a null currency. Linked operations are mapped as seen from an INVOICE_OUT, while
        // demands, like payments below, are reduced to document metadata, and an absent list
        // becomes an empty one.
        return InvoiceOut(
            id = metaMapper.fromNetwork(documentTO.meta),
            name = documentTO.name,
            moment = DateFormatter.parse(documentTO.moment),
            state = documentTO.state?.let(stateMapper::fromNetwork),
            counterparty = documentTO.agent?.let(counterpartyMapper::fromNetwork),
            counterpartyAccount = documentTO.agentAccount?.let(bankAccountMapper::fromNetwork),
            contract = documentTO.contract?.let(contractMapper::fromNetwork),
            sum = documentTO.sum ?: BigDecimal.ZERO,
            vatSum = documentTO.vatSum ?: BigDecimal.ZERO,
            store = documentTO.store?.let(storeMapper::fromNetwork),
            currency = documentTO.rate?.currency?.let(currencyMapper::fromNetwork),
            description = documentTO.description,
            project = documentTO.project?.let(projectMapper::fromNetwork),
            organization = documentTO.organization?.let(organizationMapper::fromNetwork),
            bankAccount = documentTO.organizationAccount?.let(bankAccountMapper::fromNetwork),
            owner = documentTO.owner?.let(employeeMapper::fromNetwork),
            group = groupMapper.fromNetwork(documentTO.group),
            attributes = documentTO.attributes?.let(attributesMapper::fromNetwork),
            isShared = documentTO.shared,
            vatEnabled = documentTO.vatEnabled,
            vatIncluded = documentTO.vatIncluded,
            paymentPlannedMoment = DateFormatter.parse(documentTO.paymentPlannedMoment),
            customerOrder = documentTO.customerOrder?.let(documentMetaMapper::fromNetwork),
            operations = documentTO.operations.orEmpty().map { operationMapper.fromNetwork(it, EntityType.INVOICE_OUT) },
            demands = documentTO.demands.orEmpty().map(documentMetaMapper::fromNetwork)
        ).apply {
            // These assignments run on the already built instance, and the position limit check
            // below reads isTypeWithPositionLimit from it.
            isApplicable = documentTO.applicable
            payments = documentTO.payments.orEmpty().map(documentMetaMapper::fromNetwork)
            // An absent paid amount becomes zero rather than null, matching how sum and vatSum are
            // handled above.
            payedSum = documentTO.payedSum ?: BigDecimal.ZERO
            // Only the size from the positions metadata is kept, and the positions themselves are
            // not mapped here. Missing metadata or a missing size counts as 0.
            positionsCount = documentTO.positions.meta?.size ?: 0
            updated = DateFormatter.parse(documentTO.updated)
            // isEditable is assigned only for types with a position limit. For other types it
            // keeps whatever value the model already holds.
            if (isTypeWithPositionLimit) {
                // A size of 100 stays editable and 101 does not. An unknown size falls back to
                // Int.MAX_VALUE, which makes the document non-editable, unlike positionsCount,
                // which falls back to 0 in the same case.
                isEditable = (documentTO.positions.meta?.size ?: Int.MAX_VALUE) <= 100
            }
        }

    }
}
