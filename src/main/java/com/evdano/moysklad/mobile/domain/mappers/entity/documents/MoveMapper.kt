/*
 * Turns one network document transfer object into a Move domain model, with nested references
 * converted by the injected sub-mappers. fromNetwork reads each field in turn, maps optional
 * references only when present, and replaces missing sums with zero. It then builds Move through
 * its constructor and sets the remaining properties in an apply block. That block reassigns store
 * and targetStore, so its values win over the constructor arguments.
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
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOverheadMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Move

import java.math.BigDecimal

import javax.inject.Inject

class MoveMapper @Inject constructor(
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
    private val overheadMapper: NewOverheadMapper,
    private val documentMetaMapper: NewDocumentMetaMapper
) {

    /**
     * Builds the result in two steps: constructor arguments first, then the properties set
     * afterwards in apply, which also read documentTO directly.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): Move {
        val id = metaMapper.fromNetwork(documentTO.meta)

        val name = documentTO.name
        val date = DateFormatter.parse(documentTO.moment)

        val state = documentTO.state?.let {
            stateMapper.fromNetwork(it)
        }

        // The mapped counterparty is cast to IAgentBase?; a null agent passes through as null,
        // while a non-null result of another type would throw ClassCastException.
        val agent = documentTO.agent?.let {
            counterpartyMapper.fromNetwork(it)
        } as IAgentBase?

        val contract = documentTO.contract?.let {
            contractMapper.fromNetwork(it)
        }

        // Missing totals become BigDecimal.ZERO, so Move always receives non-null sums.
        val sum = documentTO.sum ?: BigDecimal.ZERO
        val vatSum = documentTO.vatSum ?: BigDecimal.ZERO

        // The currency is reached through the rate; it is null when either the rate or its
        // currency is absent.
        val currency = documentTO.rate?.currency?.let {
            currencyMapper.fromNetwork(it)
        }

        val description = documentTO.description
        val project = documentTO.project?.let {
            projectMapper.fromNetwork(it)
        }

        val organization = documentTO.organization?.let {
            organizationMapper.fromNetwork(it)
        }
        val owner = documentTO.owner?.let {
            employeeMapper.fromNetwork(it)
        }
        // The group is passed to its mapper as is, with no presence check, unlike the optional
        // references around it.
        val group = groupMapper.fromNetwork(documentTO.group)
        val attributes =
            documentTO.attributes?.let { attributesMapper.fromNetwork(it) }

        val shared = documentTO.shared

        val vatEnabled = documentTO.vatEnabled
        val vatIncluded = documentTO.vatIncluded

        // This store value is only a constructor argument: the apply block below replaces it with
        // the mapped sourceStore, which is null when sourceStore is absent, even if store was
        // present.
        val store = documentTO.store?.let {
            storeMapper.fromNetwork(it)
        }

        val targetStore = documentTO.targetStore?.let {
            storeMapper.fromNetwork(it)
        }

        val overhead = documentTO.overhead?.let { overheadMapper.fromNetwork(it) }

        val move = Move(
            id = id,
            name = name,
            moment = date,
            state = state,
            counterparty = agent,
            contract = contract,
            sum = sum,
            vatSum = vatSum,
            currency = currency,
            project = project,
            description = description,
            organization = organization,
            owner = owner,
            group = group,
            attributes = attributes,
            isShared = shared,
            vatEnabled = vatEnabled,
            vatIncluded = vatIncluded,
            store = store,
            targetStore = targetStore,
            overhead = overhead
        ).apply {
            // The properties set here are not constructor parameters of Move.
            isApplicable = documentTO.applicable
            internalOrder = documentTO.internalOrder?.let { documentMetaMapper.fromNetwork(it) }
            // This overwrites the constructor's store. For example, a document with store set and
            // sourceStore null ends up with store null.
            this.store = documentTO.sourceStore?.let { storeMapper.fromNetwork(it) }
            // This maps targetStore a second time, with the same source as the constructor
            // argument.
            this.targetStore = documentTO.targetStore?.let { storeMapper.fromNetwork(it) }
            // The count comes from the positions meta size, and 0 when no size is given; positions
            // itself is read without a null check.
            positionsCount = documentTO.positions.meta?.size ?: 0
            updated = DateFormatter.parse(documentTO.updated)
            // isEditable is only assigned for types with a position limit; otherwise it keeps
            // whatever value Move already holds.
            if (isTypeWithPositionLimit) {
                // A missing size counts as Int.MAX_VALUE, so the document is not editable. For
                // example, a size of 100 gives true and 101 gives false.
                isEditable = (documentTO.positions.meta?.size
                    ?: Int.MAX_VALUE) <= 100
            }
        }

        return move
    }
}
