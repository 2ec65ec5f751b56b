/*
 * Builds a Prepayment from a NewerDocumentTO and returns it as an IDocument. The core fields go
 * into the constructor, and the apply block then fills in payment split, description, owner,
 * positions, count, editability and update time. Optional references map to null when absent,
 * while the sum and paid sum default to zero.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentPositionsMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.Prepayment
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal

import javax.inject.Inject

class DocumentPrepaymentMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val employeeMapper: NewEmployeeMapper,
    private val stateMapper: NewStateMapper,
    private val counterpartyMapper: NewerCounterpartyMapper,
    private val positionsMapper: NewDocumentPositionsMapper,
    private val documentsMetaMapper: NewDocumentMetaMapper,
) {

    /**
     * The return type is the IDocument interface, so callers only get Prepayment-specific members
     * through a cast.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): IDocument {
        val id = metaMapper.fromNetwork(documentTO.meta)
        val moment = DateFormatter.parse(documentTO.moment)
        val sum = documentTO.sum ?: BigDecimal.ZERO
        val isApplicable = documentTO.applicable
        val state = documentTO.state?.let { stateMapper.fromNetwork(it) }
        val agent = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) }
        // A currency appears only when both the rate and its currency are present.
        val currency = documentTO.rate?.let { rate ->
            rate.currency?.let { currencyMapper.fromNetwork(it) }
        }
        val name = documentTO.name
        val payedSum = documentTO.payedSum

        // Returns that are absent become an empty list here, not null. Each entry is mapped on its
        // own through documentsMetaMapper.
        return Prepayment(
            id,
            name,
            moment,
            state,
            agent,
            currency,
            sum,
            documentTO.returns?.map { documentsMetaMapper.fromNetwork(it) } ?: emptyList()
        ).apply {
            // The this qualifier keeps the receiver's property distinct from the shadowing local
            // of the same name.
            this.isApplicable = isApplicable
            this.payedSum = payedSum ?: BigDecimal.ZERO
            cashSum = documentTO.cashSum
            noCashSum = documentTO.noCashSum
            description = documentTO.description
            owner = documentTO.owner?.let { employeeMapper.fromNetwork(it) }
            // Positions are mapped with EntityType.PREPAYMENT, so positionsMapper treats them as
            // prepayment lines.
            positions = positionsMapper.fromNetwork(EntityType.PREPAYMENT, documentTO.positions)
            // A missing positions meta gives a count of 0.
            positionsCount = documentTO.positions.meta?.size ?: 0

            // Documents with a position limit stay editable only up to 100 positions
            val editable = if (isTypeWithPositionLimit) this else null
            // If the positions meta is null, Integer.MAX_VALUE is compared to 100, so the document
            // becomes non-editable. A meta size of 100 keeps it editable.
            editable?.let {
                it.isEditable = (documentTO.positions.meta?.size ?: Integer.MAX_VALUE) <= 100
            }

            // The update time is parsed last, after every other property has been set on the
            // Prepayment.
            updated = DateFormatter.parse(documentTO.updated)
        }
    }
}
