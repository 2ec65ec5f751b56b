/*
 * Builds a SalesReturn domain document from a network document transfer object. Each optional
 * reference, such as agent, accounts, contract, store, project, organization, owner and
 * attributes, is converted by its own injected mapper only when present. The group is always
 * passed to its mapper. After construction, an apply block links the related demand, losses and
 * payments. It then sets the payment, origin, count and edit-limit properties, and the update time
 * is set last.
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
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.SalesReturn

import java.math.BigDecimal

import javax.inject.Inject

class DocumentSalesReturnMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val contractMapper: NewContractMapper,
    private val storeMapper: NewStoreMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val projectMapper: NewProjectMapper,
    private val organizationMapper: NewOrganizationMapper,
    private val employeeMapper: NewEmployeeMapper,
    private val groupMapper: NewGroupMapper,
    private val bankAccountMapper: NewBankAccountMapper,
    private val attributeMetadataMapper: NewDocumentAttributesMapper,
    private val stateMapper: NewStateMapper,
    private val counterpartyMapper: NewerCounterpartyMapper,
    private val documentMetaMapper: NewDocumentMetaMapper
) {
    /**
     * Null sum and vatSum become BigDecimal.ZERO. The agent and organization accounts share
     * bankAccountMapper, and only the currency inside rate is kept.
     */
    fun fromNetwork(documentTO: NewerDocumentTO) : SalesReturn {
        return with(documentTO) {
            val salesReturn = SalesReturn(
                metaMapper.fromNetwork(meta),
                name,
                DateFormatter.parse(moment),
                state?.let(stateMapper::fromNetwork),
                agent?.let(counterpartyMapper::fromNetwork),
                agentAccount?.let(bankAccountMapper::fromNetwork),
                contract?.let(contractMapper::fromNetwork),
                sum ?: BigDecimal.ZERO,
                vatSum ?: BigDecimal.ZERO,
                store?.let(storeMapper::fromNetwork),
                rate?.currency?.let(currencyMapper::fromNetwork),
                description,
                project?.let(projectMapper::fromNetwork),
                organization?.let(organizationMapper::fromNetwork),
                organizationAccount?.let(bankAccountMapper::fromNetwork),
                owner?.let(employeeMapper::fromNetwork),
                groupMapper.fromNetwork(group),
                attributes?.let(attributeMetadataMapper::fromNetwork),
                shared,
                vatEnabled,
                vatIncluded
            ).apply {
                // documentTO is named explicitly because inside apply the receiver is the
                // SalesReturn. Losses and payments stay null when the network lists are null, and
                // otherwise map one to one in the same order.
                demand = documentTO.demand?.let(documentMetaMapper::fromNetwork)
                losses= documentTO.losses?.map { documentMetaMapper.fromNetwork(it) }
                payments = documentTO.payments?.map { documentMetaMapper.fromNetwork(it) }
                isApplicable = documentTO.applicable
                payedSum = documentTO.payedSum ?: BigDecimal.ZERO
                // This reads the demand assigned just above, so it must stay after that
                // assignment. A return with a linked demand counts as based on another document.
                isDocumentBasedOn = this.demand != null
                // With no positions meta the count is 0, although the editability check below
                // treats the same case as over the limit.
                positionsCount = documentTO.positions.meta?.size ?: 0
                // Documents with a position limit stay editable only up to 100 positions
                takeIf(SalesReturn::isTypeWithPositionLimit)?.apply {
                    // The elvis result is compared, not the raw size. A missing size becomes
                    // Int.MAX_VALUE, giving false. For example, 100 positions give true and 150
                    // give false. Non-limited types are left untouched.
                    isEditable = documentTO.positions.meta?.size ?: Int.MAX_VALUE <= 100
                }
            }

            salesReturn.apply {
                // The update time is set in a separate apply on the built object. That apply
                // returns the SalesReturn itself, so it serves as the result of with and of the
                // method.
                updated = DateFormatter.parse(documentTO.updated)
            }

        }
    }
}
