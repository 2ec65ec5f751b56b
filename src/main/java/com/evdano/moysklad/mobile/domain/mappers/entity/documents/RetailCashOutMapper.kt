/*
 * Converts a network document transfer object into a RetailCashOut domain model, handing each
 * nested reference (meta, contract, state, currency, agent) to its own injected mapper.
 * fromNetwork builds the model in one pass, then sets the update time. For types with a position
 * limit, it also decides editability from the position count the server reports.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailCashOut
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal

import javax.inject.Inject

class RetailCashOutMapper @Inject constructor(
    private val metaMapper: NewMetaMapper,
    private val contractMapper: NewContractMapper,
    private val stateMapper: NewStateMapper,
    private val currencyMapper: NewCurrencyMapper,
    private val counterpartyMapper: NewerCounterpartyMapper
) {

    fun fromNetwork(documentTO: NewerDocumentTO): IDocument {
        // Optional references are mapped only when present and stay null otherwise, and a missing
        // sum becomes zero. The mapped agent is cast to IAgentBase?, so a non-null result of any
        // other type throws.
        val retailCashOut = RetailCashOut(
                id = metaMapper.fromNetwork(documentTO.meta),
                name = documentTO.name,
                moment = DateFormatter.parse(documentTO.moment),
                contract = documentTO.contract?.let { contractMapper.fromNetwork(it) },
                state = documentTO.state?.let { stateMapper.fromNetwork(it) },
                currency = documentTO.rate?.currency?.let { currencyMapper.fromNetwork(it) },
                description = documentTO.description,
                sum = documentTO.sum ?: BigDecimal.ZERO,
                counterparty = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) } as IAgentBase?
        )

        retailCashOut.updated = DateFormatter.parse(documentTO.updated)

        (retailCashOut.takeIf { it.isTypeWithPositionLimit })?.apply {
            // A missing positions meta falls back to Integer.MAX_VALUE, which puts the document
            // over the limit: 100 positions stays editable, while 101 or an unknown count does
            // not.
            val positions = documentTO.positions.meta?.size ?: Integer.MAX_VALUE
            isEditable = positions <= 100
        }

        return retailCashOut
    }
}
