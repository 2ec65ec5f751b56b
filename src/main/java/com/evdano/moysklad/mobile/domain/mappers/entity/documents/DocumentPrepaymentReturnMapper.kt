/*
 * Converts a network document transfer object into a PrepaymentReturn domain document. Nested
 * references such as state, agent, currency and the linked prepayment are converted by their
 * injected mappers, and only when they are present. The constructor takes the core fields, and the
 * other properties are set on the new object afterwards. The result is returned as IDocument.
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.PrepaymentReturn
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal

import javax.inject.Inject

class DocumentPrepaymentReturnMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val employeeMapper: NewEmployeeMapper,
    private val stateMapper: NewStateMapper,
    private val counterpartyMapper: NewerCounterpartyMapper,
    private val positionsMapper: NewDocumentPositionsMapper,
    private val documentsMetaMapper: NewDocumentMetaMapper
) {

    /**
     * Missing sum and payedSum become BigDecimal.ZERO. cashSum, noCashSum and description are
     * copied without any default.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): IDocument {
        return with(documentTO) {
            val prepaymentReturn = PrepaymentReturn(
                metaMapper.fromNetwork(meta),
                name,
                DateFormatter.parse(moment),
                state?.let(stateMapper::fromNetwork),
                agent?.let(counterpartyMapper::fromNetwork),
                rate?.currency?.let(currencyMapper::fromNetwork),
                sum ?: BigDecimal.ZERO,
                prepayment?.let(documentsMetaMapper::fromNetwork)
            )

            prepaymentReturn.isApplicable = applicable
            prepaymentReturn.payedSum = payedSum ?: BigDecimal.ZERO
            prepaymentReturn.cashSum = cashSum
            prepaymentReturn.noCashSum = noCashSum
            prepaymentReturn.description = description
            prepaymentReturn.owner = owner?.let(employeeMapper::fromNetwork)
            // Positions are converted with the EntityType.PREPAYMENT_RETURN tag. The count on the
            // next line comes from the positions meta size and falls back to 0 when that size is
            // missing.
            prepaymentReturn.positions = positionsMapper.fromNetwork(EntityType.PREPAYMENT_RETURN, positions)
            prepaymentReturn.positionsCount = positions.meta?.size ?: 0
            // Documents with a position limit stay editable only up to 100 positions
            prepaymentReturn.takeIf(PrepaymentReturn::isTypeWithPositionLimit)?.apply {
                // Elvis binds tighter than <=, so a missing size becomes Int.MAX_VALUE and yields
                // false, while the count above would still read 0. A size of 100 gives true and
                // 101 gives false. Types without the limit keep isEditable unchanged.
                isEditable = documentTO.positions.meta?.size ?: Int.MAX_VALUE <= 100
            }
            // The update timestamp is parsed last with the same DateFormatter as moment, just
            // before the object is returned.
            prepaymentReturn.updated = DateFormatter.parse(updated)
            prepaymentReturn
        }
    }

}
