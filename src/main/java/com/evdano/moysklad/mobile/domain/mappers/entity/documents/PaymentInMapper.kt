/*
 * Turns one network document transfer object into a PaymentIn domain model, with nested references
 * converted by the injected sub-mappers. fromNetwork maps each optional reference only when
 * present and uses zero for missing sums. The counterparty and organization bank accounts share
 * one account mapper. After the constructor, an apply block sets the paid amount, payment purpose,
 * linked operations, update time and, for position-limited types, editability.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.PaymentIn

import java.math.BigDecimal

import javax.inject.Inject

class PaymentInMapper @Inject constructor(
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
    private val bankAccountMapper: NewBankAccountMapper,
    private val operationMapper: NewerOperationMapper
) {

    /**
     * Builds the result in two steps: constructor arguments first, then the properties set in
     * apply, which also read documentTO directly.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): PaymentIn {
        val id = metaMapper.fromNetwork(documentTO.meta)

        val name = documentTO.name
        val date = DateFormatter.parse(documentTO.moment)

        val state = documentTO.state?.let {
            stateMapper.fromNetwork(it)
        }

        val agent = documentTO.agent?.let {
            counterpartyMapper.fromNetwork(it)
        }

        // The counterparty's account uses the same bank account mapper as organizationAccount
        // below, and is null when absent.
        val agentAccount = documentTO.agentAccount?.let {
            bankAccountMapper.fromNetwork(it)
        }

        val contract = documentTO.contract?.let {
            contractMapper.fromNetwork(it)
        }

        // Missing totals become BigDecimal.ZERO, so PaymentIn always receives non-null sums.
        val sum = documentTO.sum ?: BigDecimal.ZERO
        val vatSum = documentTO.vatSum ?: BigDecimal.ZERO

        // The currency is reached through the rate; it is null when either the rate or its
        // currency is absent.
        val currency = documentTO.rate?.currency?.let {
            currencyMapper.fromNetwork(it)
        }

        val description = documentTO.description

        val project = documentTO.project?.let {
            projectMapper.fromNetwork(it)
        }

        val organization = documentTO.organization?.let {
            organizationMapper.fromNetwork(it)
        }

        val owner = documentTO.owner?.let {
            employeeMapper.fromNetwork(it)
        }
        // The group is passed to its mapper as is, with no presence check, unlike the optional
        // references around it.
        val group = groupMapper.fromNetwork(documentTO.group)
        val attributes =
            documentTO.attributes?.let { attributesMapper.fromNetwork(it) }

        val shared = documentTO.shared

        val vatEnabled = documentTO.vatEnabled
        val vatIncluded = documentTO.vatIncluded

        // The incoming date is parsed without a presence check, while incomingNumber is passed
        // through unchanged.
        val incomingDate = DateFormatter.parse(documentTO.incomingDate)
        val incomingNumber = documentTO.incomingNumber

        val organizationAccount = documentTO.organizationAccount?.let {
            bankAccountMapper.fromNetwork(it)
        }

        return PaymentIn(
            id = id,
            name = name,
            moment = date,
            state = state,
            counterparty = agent,
            counterpartyAccount = agentAccount,
            contract = contract,
            sum = sum,
            vatSum = vatSum,
            currency = currency,
            project = project,
            description = description,
            organization = organization,
            owner = owner,
            group = group,
            attributes = attributes,
            isShared = shared,
            vatEnabled = vatEnabled,
            vatIncluded = vatIncluded,
            incomeNumber = incomingNumber,
            incomeDate = incomingDate,
            organizationAccount = organizationAccount
        ).apply {
            // The properties set here are not constructor parameters of PaymentIn.
            isApplicable = documentTO.applicable
            // A missing paid amount becomes zero, matching how sum and vatSum are defaulted above.
            payedSum = documentTO.payedSum ?: BigDecimal.ZERO
            paymentPurpose = documentTO.paymentPurpose
            // A null operations list becomes an empty list, so paidDocuments is always a list.
            // Each entry is mapped with EntityType.PAYMENT_IN as the second argument.
            paidDocuments = (documentTO.operations ?: emptyList()).map {
                operationMapper.fromNetwork(it, EntityType.PAYMENT_IN)
            }
            updated = DateFormatter.parse(documentTO.updated)
            // isEditable is only assigned for types with a position limit. A missing positions
            // size counts as Int.MAX_VALUE and gives false; for example, 100 gives true and 101
            // gives false.
            if (isTypeWithPositionLimit) {
                isEditable = (documentTO.positions.meta?.size
                    ?: Int.MAX_VALUE) <= 100
            }
        }
    }
}
