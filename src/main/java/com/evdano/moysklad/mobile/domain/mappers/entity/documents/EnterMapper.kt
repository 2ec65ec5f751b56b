/*
 * Converts one network document transfer object into an Enter domain document and returns it as
 * the IDocument interface. Each nested reference is turned into a domain value by its own injected
 * mapper, and absent optional references stay null. The work happens in two phases. The
 * constructor receives the header fields. The also block then assigns positions, linked documents,
 * flags, the update time, the position count and editability on the finished object.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Enter
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import java.math.BigDecimal
import javax.inject.Inject

/**
 * The class keeps no mutable state beyond these injected mappers, so one instance can serve
 * repeated fromNetwork calls.
 */
class EnterMapper @Inject constructor(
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
        private val docPositionsMapper: NewDocumentPositionsMapper,
        private val docMetaMapper: NewDocumentMetaMapper,
        private val overheadMapper: NewOverheadMapper
) {

    /**
     * Missing sum and vatSum become BigDecimal.ZERO, so a DTO with sum = null yields an Enter
     * whose sum is 0 rather than null.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): IDocument {
        // Inside with, bare names such as meta, positions and applicable read from documentTO, and
        // this keeps meaning documentTO inside the also block below.
        with(documentTO) {
            // currency is taken from rate.currency, so it is null when either the rate or its
            // currency is missing.
            return Enter(
                    id = metaMapper.fromNetwork(meta),
                    name = name,
                    moment = DateFormatter.parse(moment),
                    sum = sum ?: BigDecimal.ZERO,
                    state = state?.let { stateMapper.fromNetwork(stateTO = it) },
                    counterparty = agent?.let { counterpartyMapper.fromNetwork(t = it) },
                    contract = contract?.let { contractMapper.fromNetwork(contractTO = it) },
                    vatSum = vatSum ?: BigDecimal.ZERO,
                    store = store?.let { storeMapper.fromNetwork(storeTO = it) },
                    currency = rate?.currency?.let { currencyMapper.fromNetwork(currency = it) },
                    description = description,
                    project = project?.let { projectMapper.fromNetwork(projectTO = it) },
                    organization = organization?.let { organizationMapper.fromNetwork(organizationTO = it) },
                    owner = owner?.let { employeeMapper.fromNetwork(to = it) },
                    group = groupMapper.fromNetwork(groupTO = group),
                    attributes = attributes?.let { attributeTOList -> attributesMapper.fromNetwork(attributesItemTOs = attributeTOList) },
                    isShared = shared,
                    vatEnabled = vatEnabled,
                    vatIncluded = vatIncluded,
                    overhead = overhead?.let { overheadMapper.fromNetwork(overheadTO = it) }
            ).also {
                // Positions are not a constructor argument, so they are assigned here, and the
                // positions mapper is told the document type is ENTER.
                it.positions = docPositionsMapper.fromNetwork(docType = EntityType.ENTER, positions = positions)
                // Inside this let, it is the salesReturn transfer object and shadows the Enter
                // held by the outer it; the inventory line below works the same way.
                it.salesReturn = salesReturn?.let { docMetaMapper.fromNetwork(metaObjectTO = it) }
                it.inventory = inventory?.let { docMetaMapper.fromNetwork(metaObjectTO = it) }
                it.isApplicable = applicable
                it.updated = DateFormatter.parse(updated)
                // this.positions is the DTO's positions, not the list assigned above, so the count
                // is the server-reported meta size, or 0 with no meta. The check below defaults to
                // Int.MAX_VALUE instead. A missing meta therefore gives a count of 0 yet
                // isEditable false. A size of 100 stays editable and 101 does not.
                it.positionsCount = this.positions.meta?.size ?: 0
                // documents with more than 100 positions (or an unknown count) are read-only
                it.takeIf { it.isTypeWithPositionLimit }?.let { document ->
                    document.isEditable = (this.positions.meta?.size ?: Int.MAX_VALUE) <= 100
                }
            }
        }
    }

}
