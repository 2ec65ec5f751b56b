/*
 * Converts a network purchase-order transfer object into the PurchaseOrder domain model. Each
 * nested reference goes through its own injected mapper, and optional references are mapped only
 * when present. The constructor takes its arguments by position, so their order must match the
 * model's parameter order. An apply block then fills in the mutable fields and decides editability
 * from the position count.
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.PurchaseOrder

import java.math.BigDecimal

import javax.inject.Inject

class PurchaseOrderMapper @Inject constructor(private val metaMapper: NewMetaMapper,
                                              private val stateMapper: NewStateMapper,
                                              private val counterpartyMapper: NewerCounterpartyMapper,
                                              private val bankAccountMapper: NewBankAccountMapper,
                                              private val contractMapper: NewContractMapper,
                                              private val storeMapper: NewStoreMapper,
                                              private val currencyMapper: NewCurrencyMapper,
                                              private val projectMapper: NewProjectMapper,
                                              private val organizationMapper: NewOrganizationMapper,
                                              private val employeeMapper: NewEmployeeMapper,
                                              private val groupMapper: NewGroupMapper,
                                              private val documentAttributesMapper: NewDocumentAttributesMapper,
                                              private val documentsMetaMapper: NewDocumentMetaMapper) {

    /**
     * Missing money amounts become zero, while missing linked-document lists stay null rather than
     * becoming empty. The bank account mapper serves both agentAccount and organizationAccount. A
     * rate without a currency also yields a null currency.
     */
    fun fromNetwork(to: NewerDocumentTO) =
        PurchaseOrder(metaMapper.fromNetwork(to.meta),
            to.name,
            DateFormatter.parse(to.moment),
            to.state?.let { stateMapper.fromNetwork(it) },
            to.agent?.let { counterpartyMapper.fromNetwork(it) },
            to.agentAccount?.let { bankAccountMapper.fromNetwork(it) },
            to.contract?.let { contractMapper.fromNetwork(it) },
            to.sum ?: BigDecimal.ZERO,
            to.vatSum ?: BigDecimal.ZERO,
            to.store?.let { storeMapper.fromNetwork(it) },
            to.rate?.currency?.let { currencyMapper.fromNetwork(it) },
            to.description,
            to.project?.let { projectMapper.fromNetwork(it) },
            to.organization?.let { organizationMapper.fromNetwork(it) },
            to.organizationAccount?.let { bankAccountMapper.fromNetwork(it) },
            to.owner?.let { employeeMapper.fromNetwork(it) },
            groupMapper.fromNetwork(to.group),
            to.attributes?.let { documentAttributesMapper.fromNetwork(it) },
            to.shared,
            to.vatEnabled,
            to.vatIncluded,
            to.deliveryPlannedMoment?.let { DateFormatter.parse(it) },
            to.supplies?.map { documentsMetaMapper.fromNetwork(it) },
            to.invoicesIn?.map { documentsMetaMapper.fromNetwork(it) },
            to.payments?.map { documentsMetaMapper.fromNetwork(it) },
            to.purchaseOrders?.map { documentsMetaMapper.fromNetwork(it) }).apply {
            isApplicable = to.applicable
            // This follows the same default as sum and vatSum, so a missing paid amount reads as
            // zero.
            payedSum = to.payedSum ?: BigDecimal.ZERO
            // customerOrders is assigned after construction, unlike the other linked-document
            // lists passed to the constructor. Like them, it stays null when absent.
            customerOrders = to.customerOrders?.map { documentsMetaMapper.fromNetwork(it) }
            updated = DateFormatter.parse(to.updated)
            // A missing positions meta size counts as 0 positions here, yet the check below treats
            // it as unbounded. Such a document therefore reports zero positions while also being
            // marked not editable.
            positionsCount = to.positions.meta?.size ?: 0

            // Documents with too many positions are not editable
            if (isTypeWithPositionLimit) {
                // Only types with a position limit are checked, and other types keep whatever
                // isEditable the model already holds. For example, 100 positions leaves the
                // document editable, while 101 does not. An unknown size falls back to
                // Int.MAX_VALUE, so it is not editable.
                isEditable = (to.positions.meta?.size ?: Int.MAX_VALUE) <= 100
            }
        }
}
