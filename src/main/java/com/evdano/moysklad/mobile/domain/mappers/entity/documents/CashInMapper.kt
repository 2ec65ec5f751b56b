/*
 * Builds a CashIn document from a network document DTO by handing each nested reference to its own
 * injected mapper and copying plain fields across. Optional references stay null when the DTO
 * lacks them, while sums default to zero. The object is built in two stages. The constructor takes
 * identity, references and amounts, and then the apply block fills the mutable payment,
 * linked-operation, timestamp and editability properties. The currency is read from the rate
 * rather than from the document itself.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.CashIn
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Holds only its collaborator mappers and no per-call state, so one instance can map any number of
 * documents.
 */
class CashInMapper @Inject constructor(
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
    private val operationMapper: NewerOperationMapper
) {
    fun fromNetwork(documentTO: NewerDocumentTO) =
            CashIn(
                id = metaMapper.fromNetwork(documentTO.meta),
                name = documentTO.name,
                moment = DateFormatter.parse(documentTO.moment),
                state = documentTO.state?.let { stateMapper.fromNetwork(it) },
                counterparty = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) },
                contract = documentTO.contract?.let { contractMapper.fromNetwork(it) },
                sum = documentTO.sum ?: BigDecimal.ZERO,
                vatSum = documentTO.vatSum ?: BigDecimal.ZERO,
                currency = documentTO.rate?.currency?.let { currencyMapper.fromNetwork(it) },
                description = documentTO.description,
                project = documentTO.project?.let { projectMapper.fromNetwork(it) },
                organization = documentTO.organization?.let { organizationMapper.fromNetwork(it) },
                owner = documentTO.owner?.let { employeeMapper.fromNetwork(it) },
                group = groupMapper.fromNetwork(documentTO.group),
                attributes = documentTO.attributes?.let { attributesMapper.fromNetwork(it) },
                isShared = documentTO.shared,
                vatEnabled = documentTO.vatEnabled,
                vatIncluded = documentTO.vatIncluded
            ).apply {
                isApplicable = documentTO.applicable
                // As with sum and vatSum, a missing paid amount becomes zero rather than null.
                payedSum = documentTO.payedSum ?: BigDecimal.ZERO
                paymentPurpose = documentTO.paymentPurpose
                // Each operation is mapped with CASH_IN as its entity type. A missing operations
                // list gives an empty list, so paidDocuments is always set to a list, even for
                // documents with no payments.
                paidDocuments = documentTO.operations
                        ?.map { operationMapper.fromNetwork(it, EntityType.CASH_IN) }
                        ?: listOf()
                // Uses the same parser as moment above.
                updated = DateFormatter.parse(documentTO.updated)
                // документ с лимитом позиций редактируем, только если позиций не больше 100
                if (isTypeWithPositionLimit) {
                    // An absent position count is treated as Integer.MAX_VALUE, which makes the
                    // document non-editable. A count of 100 passes the check and 101 fails it. For
                    // types without a position limit, isEditable keeps whatever value the object
                    // already had.
                    val size = documentTO.positions.meta?.size ?: Integer.MAX_VALUE
                    isEditable = size <= 100
                }
            }
}
