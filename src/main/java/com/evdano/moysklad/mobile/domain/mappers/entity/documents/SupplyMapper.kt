/*
 * Converts a network supply document into the domain Supply model, returned as IDocument. Each
 * injected sub-mapper converts one kind of nested reference. Optional references are mapped only
 * when present, so absent ones stay null, while meta and group are always passed to their mappers.
 * The model is built in two steps: constructor arguments first, then properties assigned inside
 * apply, ending with the position count and the edit flag.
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
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Supply
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal

import javax.inject.Inject

/**
 * One bank account mapper serves both the counterparty and organization accounts, and one document
 * meta mapper serves every linked document reference.
 */
class SupplyMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val stateMapper: NewStateMapper,
    private val contractMapper: NewContractMapper,
    private val projectMapper: NewProjectMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val groupMapper: NewGroupMapper,
    private val organizationMapper: NewOrganizationMapper,
    private val storeMapper: NewStoreMapper,
    private val attributesMapper: NewDocumentAttributesMapper,
    private val counterpartyMapper: NewerCounterpartyMapper,
    private val employeeMapper: NewEmployeeMapper,
    private val bankAccountMapper: NewBankAccountMapper,
    private val docMetaMapper: NewDocumentMetaMapper,
    private val overheadMapper: NewOverheadMapper

) {

    fun fromNetwork(documentTO: NewerDocumentTO): IDocument {

        // Arguments are positional, so their order must match the Supply constructor exactly;
        // swapping two same-typed values such as sum and vatSum would still compile.
        return Supply(
            metaMapper.fromNetwork(documentTO.meta),
            documentTO.name,
            DateFormatter.parse(documentTO.moment),
            documentTO.state?.let(stateMapper::fromNetwork),
            documentTO.agent?.let(counterpartyMapper::fromNetwork),
            documentTO.agentAccount?.let(bankAccountMapper::fromNetwork),
            documentTO.contract?.let(contractMapper::fromNetwork),
            documentTO.sum ?: BigDecimal.ZERO,
            documentTO.vatSum ?: BigDecimal.ZERO,
            documentTO.store?.let(storeMapper::fromNetwork),
            documentTO.rate?.currency?.let(currencyMapper::fromNetwork),
            documentTO.description,
            documentTO.project?.let(projectMapper::fromNetwork),
            documentTO.organization?.let(organizationMapper::fromNetwork),
            documentTO.organizationAccount?.let(bankAccountMapper::fromNetwork),
            documentTO.owner?.let(employeeMapper::fromNetwork),
            groupMapper.fromNetwork(documentTO.group),
            documentTO.attributes?.let(attributesMapper::fromNetwork),
            documentTO.shared,
            documentTO.vatEnabled,
            documentTO.vatIncluded,
            documentTO.overhead?.let(overheadMapper::fromNetwork),
            documentTO.purchaseOrder?.let { docMetaMapper.fromNetwork(it) },
            documentTO.returns?.map(docMetaMapper::fromNetwork),
            documentTO.payments?.map(docMetaMapper::fromNetwork),
            documentTO.invoicesIn?.map(docMetaMapper::fromNetwork),
            DateFormatter.parse(documentTO.incomingDate),
            documentTO.incomingNumber,
        ).apply {

            // These values are set after construction rather than passed to the constructor.
            factureIn = documentTO.factureIn?.let(docMetaMapper::fromNetwork)
            isApplicable = documentTO.applicable
            // A missing paid sum becomes zero, just like sum and vatSum above, so callers get a
            // number instead of null.
            payedSum = documentTO.payedSum ?: BigDecimal.ZERO
            // Date strings here go through the same DateFormatter.parse as moment and
            // incomingDate.
            updated = DateFormatter.parse(documentTO.updated)

            // A missing positions meta size counts as zero positions here. The edit check below
            // treats the same case as unlimited, so a document can show 0 positions and still be
            // locked.
            positionsCount = documentTO.positions.meta?.size ?: 0
            // Documents with a position limit stay editable only up to 100 positions; unknown size counts as over the limit
            if (isTypeWithPositionLimit) {
                // Example: a size of 100 stays editable and 101 does not. When
                // isTypeWithPositionLimit is false, isEditable is left as Supply sets it.
                isEditable = (documentTO.positions.meta?.size ?: Int.MAX_VALUE) <= 100
            }
        }
    }
}
