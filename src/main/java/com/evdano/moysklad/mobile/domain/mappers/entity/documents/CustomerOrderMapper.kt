/*
 * Turns a network document transfer object for a customer order into a CustomerOrder domain model.
 * The single method fills the constructor from the transfer object and hands nested references to
 * injected mappers. It then assigns the remaining mutable properties on the built instance inside
 * apply. Missing references become null and missing amounts become zero. Linked document lists
 * stay null when absent instead of becoming empty.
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.CustomerOrder
import java.math.BigDecimal
import javax.inject.Inject

/**
 * One bank account mapper serves both the counterparty and organization accounts, and one document
 * meta mapper serves all four linked document lists.
 */
class CustomerOrderMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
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
    private val documentsMetaMapper: NewDocumentMetaMapper
) {

    /**
     * Maps one transfer object. Moment and updated are always parsed, while deliveryPlannedMoment
     * is parsed only when present and is otherwise null.
     */
    fun fromNetwork(to: NewerDocumentTO): CustomerOrder {
        // Demands, outgoing invoices, payments and purchase orders are each mapped element by
        // element with the same meta mapper, and a null list stays null. Currency is null when the
        // rate or its currency is missing.
        return CustomerOrder(
            id = metaMapper.fromNetwork(to.meta),
            name = to.name,
            moment = DateFormatter.parse(to.moment),
            state = to.state?.let { stateMapper.fromNetwork(it) },
            counterparty = to.agent?.let { counterpartyMapper.fromNetwork(it) },
            counterpartyAccount = to.agentAccount?.let { bankAccountMapper.fromNetwork(it) },
            contract = to.contract?.let { contractMapper.fromNetwork(it) },
            sum = to.sum ?: BigDecimal.ZERO,
            vatSum = to.vatSum ?: BigDecimal.ZERO,
            store = to.store?.let { storeMapper.fromNetwork(it) },
            currency = to.rate?.let { it.currency?.let { currencyMapper.fromNetwork(it) } },
            description = to.description,
            project = to.project?.let { projectMapper.fromNetwork(it) },
            organization = to.organization?.let { organizationMapper.fromNetwork(it) },
            orgAccount = to.organizationAccount?.let { bankAccountMapper.fromNetwork(it) },
            owner = to.owner?.let { employeeMapper.fromNetwork(it) },
            group = groupMapper.fromNetwork(to.group),
            attributes = to.attributes?.let { documentAttributesMapper.fromNetwork(it) },
            isShared = to.shared,
            vatEnabled = to.vatEnabled,
            vatIncluded = to.vatIncluded,
            deliveryPlannedMoment = to.deliveryPlannedMoment?.let { DateFormatter.parse(it) },
            demands = to.demands?.map { documentsMetaMapper.fromNetwork(it) },
            invoices = to.invoicesOut?.map { documentsMetaMapper.fromNetwork(it) },
            payments = to.payments?.map { documentsMetaMapper.fromNetwork(it) },
            purchaseOrders = to.purchaseOrders?.map { documentsMetaMapper.fromNetwork(it) }
        ).apply {
            // These are assigned after construction because they are mutable properties rather
            // than constructor parameters.
            isApplicable = to.applicable
            // A missing paid amount becomes zero, like sum and vatSum.
            payedSum = to.payedSum ?: BigDecimal.ZERO
            updated = DateFormatter.parse(to.updated)
            // An unknown position count is stored as 0 here. The editability check below treats
            // the same unknown size as Int.MAX_VALUE, so such an order shows zero positions yet is
            // not editable when the limit applies.
            positionsCount = to.positions.meta?.size ?: 0
            // Editable only with at most 100 positions; unknown size counts as too many
            if (isTypeWithPositionLimit) {
                // Example: 100 positions gives true and 101 gives false. When the model reports no
                // position limit, isEditable is left untouched.
                isEditable = (to.positions.meta?.size ?: Int.MAX_VALUE) <= 100
            }
        }
    }
}
