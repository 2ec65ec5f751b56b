/*
 * Converts a network document transfer object into a RetailDemand domain model. fromNetwork first
 * builds the model from identity, state, counterparty, currency, sum and linked return documents.
 * Inside apply it then fills the payment sums, owner, mapped position rows and counts. Last, it
 * sets editability for types with a position limit. Each nested object goes through its own
 * injected mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentNewerPositionMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewDocumentMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailDemand

import java.math.BigDecimal

import javax.inject.Inject

class RetailDemandMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val stateMapper: NewStateMapper,
    private val counterpartyMapper: NewerCounterpartyMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val employeeMapper: NewEmployeeMapper,
    private val documentMetaMapper: NewDocumentMetaMapper,
    private val positionsMapper: DocumentNewerPositionMapper
) {

    fun fromNetwork(to: NewerDocumentTO): RetailDemand {
        // A null returns list yields an empty returnList, and a missing sum becomes zero. The
        // agent is cast to IAgentBase?, so any other non-null type throws.
        val document = RetailDemand(
                id = metaMapper.fromNetwork(to.meta),
                name = to.name,
                moment = DateFormatter.parse(to.moment),
                state = to.state?.let { stateMapper.fromNetwork(it) },
                counterparty = to.agent?.let { counterpartyMapper.fromNetwork(it) } as IAgentBase?,
                currency = to.rate?.currency?.let { currencyMapper.fromNetwork(it) },
                sum = to.sum ?: BigDecimal.ZERO,
                returnList = to.returns?.orEmpty()?.map { documentMetaMapper.fromNetwork(it) }.orEmpty()
        )
        document.apply {
            isApplicable = to.applicable
            payedSum = to.payedSum ?: BigDecimal.ZERO
            // Cash and non-cash sums are copied as received, with no zero default, unlike payedSum
            // and the prepayment sums.
            cashSum = to.cashSum
            noCashSum = to.noCashSum
            prepaymentCash = to.prepaymentCashSum ?: BigDecimal.ZERO
            prepaymentNoCash = to.prepaymentNoCashSum ?: BigDecimal.ZERO
            description = to.description
            owner = to.owner?.let { employeeMapper.fromNetwork(it) }
            // Null rows are dropped before mapping, and each remaining row is mapped with
            // EntityType.RETAIL_DEMAND as its document type.
            positions = to.positions.rows.orEmpty().filterNotNull().map { positionsMapper.genericPositionFromNetwork(it, EntityType.RETAIL_DEMAND) }
            updated = DateFormatter.parse(to.updated)
            positionsCount = to.positions.meta?.size ?: 0
        }

        // Unlike positionsCount, which defaults to 0, the limit check treats a missing meta as
        // Integer.MAX_VALUE, so an unknown count makes the document non-editable. For example, 100
        // positions is editable and 101 is not.
        val positions = to.positions.meta?.size ?: Integer.MAX_VALUE
        (document.takeIf { it.isTypeWithPositionLimit })?.apply {
            isEditable = positions <= 100
        }

        return document
    }
}
