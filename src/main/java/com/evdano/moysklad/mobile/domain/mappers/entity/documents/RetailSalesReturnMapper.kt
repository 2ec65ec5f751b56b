/*
 * Converts a network document transfer object into a RetailsSalesReturn domain model, linked to
 * the retail demand the transfer object references, if any. fromNetwork first builds the core
 * fields with injected mappers. It then fills payments, owner, positions and counts. Last, it
 * applies the position limit to editability for types that have one.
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailsSalesReturn

import java.math.BigDecimal

import javax.inject.Inject

class RetailSalesReturnMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val stateMapper: NewStateMapper,
    private val counterpartyMapper: NewerCounterpartyMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val employeeMapper: NewEmployeeMapper,
    private val documentMetaMapper: NewDocumentMetaMapper,
    private val positionsMapper: DocumentNewerPositionMapper
)  {

    fun fromNetwork(to: NewerDocumentTO): RetailsSalesReturn {
        // retailDemand stays null when the transfer object has no demand reference, and a missing
        // sum becomes zero. The agent cast to IAgentBase? throws for a non-null result of any
        // other type.
        val document = RetailsSalesReturn(
                id = metaMapper.fromNetwork(to.meta),
                name = to.name,
                moment = DateFormatter.parse(to.moment),
                state = to.state?.let { stateMapper.fromNetwork(it) },
                counterparty = to.agent?.let { counterpartyMapper.fromNetwork(it) } as IAgentBase?,
                currency = to.rate?.currency?.let { currencyMapper.fromNetwork(it) },
                sum = to.sum ?: BigDecimal.ZERO,
                retailDemand = to.demand?.let { documentMetaMapper.fromNetwork(it) }
        )

        document.apply {
            isApplicable = to.applicable
            payedSum = to.payedSum ?: BigDecimal.ZERO
            // cashSum and noCashSum stay null when absent; only payedSum falls back to zero.
            cashSum = to.cashSum
            noCashSum = to.noCashSum
            description = to.description
            owner = to.owner?.let { employeeMapper.fromNetwork(it) }
            // Null rows are skipped, and every remaining row is mapped with
            // EntityType.RETAIL_SALES_RETURN.
            positions = to.positions.rows.orEmpty().filterNotNull().map { positionsMapper.genericPositionFromNetwork(it, EntityType.RETAIL_SALES_RETURN) }
            updated = DateFormatter.parse(to.updated)
            positionsCount = to.positions.meta?.size ?: 0
        }

        // A missing meta counts as Integer.MAX_VALUE here, so the document is non-editable even
        // though positionsCount above reads 0. A count of 100 positions or fewer keeps it
        // editable.
        val positions = to.positions.meta?.size ?: Integer.MAX_VALUE
        (document.takeIf { it.isTypeWithPositionLimit })?.apply {
            isEditable = positions <= 100
        }

        return document
    }
}
