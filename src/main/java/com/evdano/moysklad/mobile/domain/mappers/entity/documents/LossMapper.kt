/*
 * Converts one network document transfer object into a Loss domain model, returned as IDocument.
 * Nested references are passed to their own injected mappers only when present and otherwise stay
 * null, the group is always mapped, money totals default to zero, and dates pass through
 * DateFormatter. Unlike the invoice mapping, the positions list is mapped in full, and links to a
 * sales return or inventory are reduced to document metadata. Properties outside the Loss
 * constructor, including the position count and editability, are set afterwards in an apply block.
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
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProjectMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Loss
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal

import javax.inject.Inject

/**
 * Mapper for losses
 * <p>
 * Loss mapper
 *
 * @param metaMapper meta mapper
 * @param stateMapper state mapper
 * @param contractMapper contract mapper
 * @param projectMapper project mapper
 * @param currencyMapper currency mapper
 * @param groupMapper group mapper
 * @param organizationMapper organization mapper
 */
class LossMapper @Inject constructor(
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
) {

    /**
     * Maps TO to losses
     *
     * @param documentTO transfer object of loss
     * @return losses
     */
    fun fromNetwork(documentTO: NewerDocumentTO): IDocument {
        // The currency comes from the rate object rather than a direct field, so a missing rate,
        // or a rate without a currency, gives null. sum and vatSum become BigDecimal.ZERO when
        // absent.
        return Loss(
            id = metaMapper.fromNetwork(documentTO.meta),
            name = documentTO.name,
            moment = DateFormatter.parse(documentTO.moment),
            sum = documentTO.sum ?: BigDecimal.ZERO,
            vatSum = documentTO.vatSum ?: BigDecimal.ZERO,
            isShared = documentTO.shared,
            counterparty = documentTO.agent?.let(counterpartyMapper::fromNetwork),
            state = documentTO.state?.let(stateMapper::fromNetwork),
            contract = documentTO.contract?.let(contractMapper::fromNetwork),
            store = documentTO.store?.let(storeMapper::fromNetwork),
            currency = documentTO.rate?.currency?.let(currencyMapper::fromNetwork),
            project =documentTO.project?.let(projectMapper::fromNetwork),
            organization = documentTO.organization?.let(organizationMapper::fromNetwork),
            owner = documentTO.owner?.let(employeeMapper::fromNetwork),
            group = groupMapper.fromNetwork(documentTO.group),
            attributes = documentTO.attributes?.let(attributesMapper::fromNetwork),
            description = documentTO.description,
            vatEnabled = documentTO.vatEnabled,
            vatIncluded = documentTO.vatIncluded
        ).apply {
            // Positions are mapped under EntityType.LOSS and assigned after construction,
            // together with the other fields set in apply.
            positions = docPositionsMapper.fromNetwork(EntityType.LOSS, documentTO.positions)
            // The optional sales return and inventory this loss refers to are kept only as
            // document metadata. Each stays null when the transfer object has none.
            salesReturn = documentTO.salesReturn?.let(docMetaMapper::fromNetwork)
            inventory = documentTO.inventory?.let(docMetaMapper::fromNetwork)
            isApplicable = documentTO.applicable
            updated = DateFormatter.parse(documentTO.updated)
            // The count is taken from the positions metadata size, not from the mapped list above,
            // and is 0 when the size is missing.
            positionsCount = documentTO.positions.meta?.size ?: 0
            // Editability is decided only for types with a position limit, as read from the built
            // Loss. For other types isEditable is left unchanged.
            if (isTypeWithPositionLimit) {
                // At most 100 positions keeps the loss editable: a size of 100 gives true and 101
                // gives false. An unknown size becomes Int.MAX_VALUE and so gives false.
                isEditable = (documentTO.positions.meta?.size ?: Int.MAX_VALUE) <= 100
            }
        }
    }
}
