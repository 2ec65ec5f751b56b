/*
 * Turns a network document transfer object for an outgoing cash payment into a CashOut domain
 * model. The single method fills the constructor from the transfer object and hands each nested
 * reference to its injected mapper. It then assigns the remaining mutable properties on the built
 * instance inside apply. Missing optional references become null, and missing money amounts become
 * zero.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewExpenseItemMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewerOperationMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.CashOut
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Receives one mapper per nested entity type through constructor injection and keeps no other
 * fields.
 */
class CashOutMapper @Inject constructor(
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
    private val expenseItemMapper: NewExpenseItemMapper,
    private val operationMapper: NewerOperationMapper
) {

    /**
     * Maps one transfer object. Moment and updated go through DateFormatter.parse, while meta,
     * group and expenseItem reach their mappers with no null check here.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): CashOut {
        // Currency is null when either rate or its currency is missing. The mapped agent is cast
        // to IAgentBase?, so a missing agent stays null.
        return CashOut(
            id = metaMapper.fromNetwork(documentTO.meta),
            name = documentTO.name,
            moment = DateFormatter.parse(documentTO.moment),
            state = documentTO.state?.let { stateMapper.fromNetwork(it) },
            counterparty = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) } as IAgentBase?,
            contract = documentTO.contract?.let { contractMapper.fromNetwork(it) },
            sum = documentTO.sum ?: BigDecimal.ZERO,
            vatSum = documentTO.vatSum ?: BigDecimal.ZERO,
            currency = documentTO.rate?.let { it.currency?.let { currencyMapper.fromNetwork(it) } },
            description = documentTO.description,
            project = documentTO.project?.let { projectMapper.fromNetwork(it) },
            organization = documentTO.organization?.let { organizationMapper.fromNetwork(it) },
            owner = documentTO.owner?.let { employeeMapper.fromNetwork(it) },
            group = groupMapper.fromNetwork(documentTO.group),
            attributes = documentTO.attributes?.let { attributesMapper.fromNetwork(it) },
            isShared = documentTO.shared,
            vatEnabled = documentTO.vatEnabled,
            vatIncluded = documentTO.vatIncluded,
            expenseItem = expenseItemMapper.fromNetwork(documentTO.expenseItem)
        ).apply {
            // These values are assigned after construction, as mutable properties on the instance
            // rather than constructor parameters.
            isApplicable = documentTO.applicable
            // A missing paid amount is stored as zero rather than null, matching sum and vatSum
            // above.
            payedSum = documentTO.payedSum ?: BigDecimal.ZERO
            paymentPurpose = documentTO.paymentPurpose
            // A missing operations list yields an empty list rather than null. Each operation is
            // mapped with CASH_OUT as the owning document type.
            paidDocuments = documentTO.operations.orEmpty().map {
                operationMapper.fromNetwork(it, EntityType.CASH_OUT)
            }
            updated = DateFormatter.parse(documentTO.updated)
            // Editable only with at most 100 positions; unknown size counts as too many
            if (isTypeWithPositionLimit) {
                // This is set only when the model reports a position limit; otherwise isEditable
                // keeps its existing value. Example: a size of 100 gives true and 101 gives false.
                isEditable = (documentTO.positions.meta?.size ?: Int.MAX_VALUE) <= 100
            }
        }
    }
}
