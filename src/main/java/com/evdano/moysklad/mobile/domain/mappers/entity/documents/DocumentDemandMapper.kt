/*
 * Builds a Demand domain object from a NewerDocumentTO network document. Each optional nested
 * reference goes through its own sub-mapper and becomes null when absent, while sums fall back to
 * zero. The constructor receives the core fields in positional order, and the apply block then
 * sets the rest: applicability, paid sum, update time and positions count. The block also sets
 * editability for types with a position limit. The mapper keeps no per-call state, so each
 * fromNetwork call depends only on the document passed in.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.OverheadMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentsMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Demand

import java.math.BigDecimal

import javax.inject.Inject

/**
 * All sub-mappers come from injection, so swapping an implementation changes how that nested part
 * of every Demand is mapped.
 */
class DocumentDemandMapper @Inject constructor(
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
) {

    /**
     * These three mappers are created here instead of injected. docMapper turns a single linked
     * document reference into its domain form, docsMapper turns a list of them, and overheadMapper
     * handles overhead.
     */
    private val overheadMapper = OverheadMapper()
    private val docMapper = DocumentMetaMapper()
    private val docsMapper = DocumentsMetaMapper()

    /**
     * Declares a checked exception for Java callers, because date parsing or any sub-mapper may
     * throw and nothing here catches it.
     */
    @Throws(Exception::class)
    fun fromNetwork(documentTO: NewerDocumentTO): Demand {
        val id = metaMapper.fromNetwork(documentTO.meta)
        val updated = DateFormatter.parse(documentTO.updated)
        val moment = DateFormatter.parse(documentTO.moment)
        // A missing sum becomes zero rather than null, so the Demand always carries numeric
        // totals; vatSum follows the same rule.
        val sum = documentTO.sum ?: BigDecimal.ZERO
        val vatSum = documentTO.vatSum ?: BigDecimal.ZERO
        val shared = documentTO.shared
        val isApplicable = documentTO.applicable
        val attributes = documentTO.attributes?.let { attributeMetadataMapper.fromNetwork(it) }
        val state = documentTO.state?.let { stateMapper.fromNetwork(it) }
        val agent = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) }
        val contract = documentTO.contract?.let { contractMapper.fromNetwork(it) }
        val store = documentTO.store?.let { storeMapper.fromNetwork(it) }
        // A currency is produced only when both rate and rate.currency are present; a rate without
        // a currency yields null.
        val currency = documentTO.rate?.let { rate ->
            rate.currency?.let { currencyMapper.fromNetwork(it) }
        }
        val project = documentTO.project?.let { projectMapper.fromNetwork(it) }
        val organization = documentTO.organization?.let { organizationMapper.fromNetwork(it) }
        val owner = documentTO.owner?.let { employeeMapper.fromNetwork(it) }
        // Unlike the neighbouring references, group is handed to groupMapper without a null check,
        // so that mapper sees the raw value.
        val group = groupMapper.fromNetwork(documentTO.group)
        val agentBankAccount = documentTO.agentAccount?.let { bankAccountMapper.fromNetwork(it) }
        val organisationBankAccount = documentTO.organizationAccount?.let { bankAccountMapper.fromNetwork(it) }
        val name = documentTO.name
        val payedSum = documentTO.payedSum
        val overhead = documentTO.overhead?.let { overheadMapper.apply(it) }
        val consignee = documentTO.consignee?.let { counterpartyMapper.fromNetwork(it) }
        val carrier = documentTO.carrier?.let { counterpartyMapper.fromNetwork(it) }
        val description = documentTO.description
        val vatEnabled = documentTO.vatEnabled
        val vatIncluded = documentTO.vatIncluded
        val cargoName = documentTO.cargoName
        val shippingInstructions = documentTO.shippingInstructions
        val transportFacility = documentTO.transportFacility
        val transportFacilityNumber = documentTO.transportFacilityNumber
        // The pack quantity is widened to Long, and null stays null.
        val goodPackQuantity = documentTO.goodPackQuantity?.toLong()
        // A single linked order goes through docMapper, while returns, payments and invoicesOut
        // are lists and go through docsMapper; any absent one stays null instead of becoming an
        // empty list.
        val customerOrder = documentTO.customerOrder?.let { docMapper.apply(it) }
        val returns = documentTO.returns?.let { docsMapper.apply(it) }
        val payments = documentTO.payments?.let { docsMapper.apply(it) }
        val invoicesOut = documentTO.invoicesOut?.let { docsMapper.apply(it) }

        // Arguments are positional, so their order must match Demand's constructor exactly. Values
        // of the same type, such as sum and vatSum or consignee and carrier, would swap silently
        // if reordered.
        return Demand(
            id,
            name,
            moment,
            state,
            agent,
            agentBankAccount,
            contract,
            sum,
            vatSum,
            store,
            currency,
            description,
            project,
            organization,
            organisationBankAccount,
            owner,
            group,
            attributes,
            shared,
            vatEnabled,
            vatIncluded,
            overhead,
            consignee,
            carrier,
            cargoName,
            shippingInstructions,
            transportFacility,
            transportFacilityNumber,
            goodPackQuantity,
            customerOrder,
            returns,
            payments,
            invoicesOut
        ).apply {
            stateContractId = documentTO.stateContractId
            factureOut = documentTO.factureOut?.let { docMapper.apply(it) }
            // The this qualifier is required because the local val of the same name shadows the
            // receiver's property inside apply; without it the line would try to reassign the
            // local.
            this.isApplicable = isApplicable
            // A missing paid sum becomes zero. For example, a null payedSum from the network
            // leaves 0 on the Demand.
            this.payedSum = payedSum ?: BigDecimal.ZERO
            this.updated = updated
            // With no positions meta the count falls back to 0, while the editability check below
            // falls back to Integer.MAX_VALUE. A document missing that meta therefore shows zero
            // positions yet is not editable.
            positionsCount = documentTO.positions.meta?.size ?: 0

            // Documents with a position limit stay editable only up to 100 positions
            val editable = if (isTypeWithPositionLimit) this else null
            // When the type has no position limit, isEditable is left as the Demand already had
            // it. With a limit, 100 positions gives true, 101 gives false, and missing meta
            // compares Integer.MAX_VALUE to 100 and gives false.
            editable?.let {
                it.isEditable = (documentTO.positions.meta?.size ?: Integer.MAX_VALUE) <= 100
            }
        }
    }
}
