/*
 * Converts a network document transfer object into an Inventory domain document and returns it as
 * the concrete Inventory type. Each nested reference goes through its own injected mapper, and
 * absent optional references stay null. Linked losses and enters become lists of document meta
 * references. Most fields, including the position count, go through the constructor. The also
 * block then sets the update time and, for position-limited types, whether the document may be
 * edited.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Inventory
import java.math.BigDecimal
import javax.inject.Inject

/**
 * Holds no mutable state beyond these injected mappers, so one instance can serve repeated
 * fromNetwork calls.
 */
class InventoryMapper @Inject constructor(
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
        private val storeMapper: NewStoreMapper,
        private val documentMetaMapper: NewDocumentMetaMapper) {

    /**
     * Positions themselves are not mapped here; only their reported count is kept.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): Inventory {
        // Bare names such as positions, losses and enters inside this block resolve to
        // documentTO's properties.
        with(documentTO) {
            // sum and vatSum fall back to BigDecimal.ZERO when absent. losses and enters use
            // orEmpty, so a null list maps to an empty list, and two loss references yield two
            // meta objects in the same order.
            return Inventory(
                    id = metaMapper.fromNetwork(meta),
                    name = name,
                    moment = DateFormatter.parse(moment),
                    state = state?.let { stateMapper.fromNetwork(stateTO = it) },
                    counterparty = agent?.let { counterpartyMapper.fromNetwork(t = it) },
                    contract = contract?.let { contractMapper.fromNetwork(contractTO = it) },
                    sum = sum ?: BigDecimal.ZERO,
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
                    positionsCount = positions.meta?.size ?: 0,
                    losses = losses.orEmpty().map { loss -> documentMetaMapper.fromNetwork(metaObjectTO = loss) },
                    enters = enters.orEmpty().map { enter -> documentMetaMapper.fromNetwork(metaObjectTO = enter) }
            ).also {
                it.positionsCount = positions.meta?.size ?: 0
                // The update time is not passed to the constructor, so it is assigned here and
                // parsed like moment. In the check below, a missing meta makes the document
                // read-only even though positionsCount was set to 0.
                it.updated = DateFormatter.parse(updated)
                // documents with more than 100 positions (or an unknown count) are read-only
                it.takeIf { inventory -> inventory.isTypeWithPositionLimit }?.let { document ->
                    document.isEditable = (positions.meta?.size ?: Int.MAX_VALUE) <= 100
                }
            }
        }
    }

}
