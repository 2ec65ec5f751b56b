/*
 * Converts a network document transfer object into a PaymentOut domain model. fromNetwork hands
 * each nested reference to its own injected mapper and skips optional references that are null.
 * Missing amounts become zero. It builds the PaymentOut through its constructor, then sets the
 * remaining mutable properties: applicability, paid sum, purpose, paid documents, update time and
 * editability. The class keeps no mutable state beyond its injected collaborators.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.monetary.PaymentOut
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Collaborators arrive through constructor injection, and each one converts a single kind of
 * nested reference.
 */
class PaymentOutMapper @Inject constructor(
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
        private val operationMapper: NewerOperationMapper,
        private val expenseItemMapper: NewExpenseItemMapper
) {

    fun fromNetwork(documentTO: NewerDocumentTO): PaymentOut {
        val id = metaMapper.fromNetwork(documentTO.meta)
        val name = documentTO.name
        val date = DateFormatter.parse(documentTO.moment)
        val state = documentTO.state?.let { stateMapper.fromNetwork(it) }
        val counterparty = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) }
        // The same bank account mapper serves the counterparty's account here and the
        // organization's account below.
        val account = documentTO.agentAccount?.let { bankAccountMapper.fromNetwork(it) }
        val contract = documentTO.contract?.let { contractMapper.fromNetwork(it) }
        // A missing sum becomes zero rather than null, and vatSum gets the same default.
        val sum = documentTO.sum ?: BigDecimal.ZERO
        val vatSum = documentTO.vatSum ?: BigDecimal.ZERO
        // The currency sits inside the rate object, so a null rate or a null currency both leave
        // currency null.
        val currency = documentTO.rate?.currency?.let { currencyMapper.fromNetwork(it) }
        val description = documentTO.description
        val project = documentTO.project?.let { projectMapper.fromNetwork(it) }
        val organization = documentTO.organization?.let { organizationMapper.fromNetwork(it) }
        val employee = documentTO.owner?.let { employeeMapper.fromNetwork(it) }
        val group = groupMapper.fromNetwork(documentTO.group)
        val attributes = documentTO.attributes?.let { attributesMapper.fromNetwork(it) }
        val shared = documentTO.shared
        val vatEnabled = documentTO.vatEnabled
        val vatIncluded = documentTO.vatIncluded
        val expenseItem = expenseItemMapper.fromNetwork(documentTO.expenseItem)
        val organizationAccount = documentTO.organizationAccount?.let { bankAccountMapper.fromNetwork(it) }

        // Arguments are positional and must follow the PaymentOut constructor's parameter order.
        // Swapping same-typed neighbours such as sum and vatSum, or account and
        // organizationAccount, still compiles but silently mixes the values.
        val paymentOut = PaymentOut(
                id,
                name,
                date,
                state,
                counterparty,
                account,
                contract,
                sum,
                vatSum,
                currency,
                description,
                project,
                organization,
                employee,
                group,
                attributes,
                shared,
                vatEnabled,
                vatIncluded,
                expenseItem,
                organizationAccount
        )
        // These properties are set after construction because the constructor does not take them.
        paymentOut.isApplicable = documentTO.applicable
        paymentOut.payedSum = documentTO.payedSum ?: BigDecimal.ZERO
        paymentOut.paymentPurpose = documentTO.paymentPurpose
        // Each operation is mapped with PAYMENT_OUT as the owning type. A null operations list
        // becomes an empty list, so callers never get null here.
        paymentOut.paidDocuments = documentTO.operations?.map { operationMapper.fromNetwork(it, EntityType.PAYMENT_OUT) }
                ?: emptyList()

        // The update time uses the same formatter as the document moment above.
        paymentOut.updated = DateFormatter.parse(documentTO.updated)

        // Editable only while the position count (unknown counts as unlimited) stays within 100
        paymentOut.takeIf { it.isTypeWithPositionLimit }?.isEditable = (documentTO.positions.meta?.size
                ?: Integer.MAX_VALUE) <= 100

        // For position-limited types, a size of 100 gives editable, while 101 or a missing size
        // gives not editable. For other types, isEditable is not assigned in this method.
        return paymentOut
    }
}
