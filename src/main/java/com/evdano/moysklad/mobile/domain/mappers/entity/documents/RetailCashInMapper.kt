/*
 * Builds a RetailCashIn domain document from the shared network document transfer object and
 * returns it as IDocument. The constructor reads only meta, name, description, moment and sum,
 * plus the optional contract, state, currency and agent references. The update time and
 * editability are set afterwards in an apply block.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.documents

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContractMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailCashIn
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal

import javax.inject.Inject

class RetailCashInMapper @Inject constructor(
        private val metaMapper: NewMetaMapper,
        private val contractMapper: NewContractMapper,
        private val stateMapper: NewStateMapper,
        private val currencyMapper: NewCurrencyMapper,
        private val counterpartyMapper: NewerCounterpartyMapper) {

    /**
     * Named arguments keep this call independent of the constructor's parameter order. A missing
     * sum becomes zero, and each absent optional reference becomes null. The currency is taken
     * from the nested rate, so a rate without a currency also gives null.
     */
    fun fromNetwork(documentTO: NewerDocumentTO): IDocument =
            RetailCashIn(metaMapper.fromNetwork(documentTO.meta),
                    name = documentTO.name,
                    description = documentTO.description,
                    moment = DateFormatter.parse(documentTO.moment),
                    sum = documentTO.sum ?: BigDecimal.ZERO,
                    contract = documentTO.contract?.let { contractMapper.fromNetwork(it) },
                    state = documentTO.state?.let { stateMapper.fromNetwork(it) },
                    currency = documentTO.rate?.currency?.let { currencyMapper.fromNetwork(it) },
                    counterparty = documentTO.agent?.let { counterpartyMapper.fromNetwork(it) })
                    .apply {
                        // The constructor call does not take updated, so it is assigned here.
                        this.updated = DateFormatter.parse(documentTO.updated)

                        // Documents with too many positions are not editable
                        if (this.isTypeWithPositionLimit) {
                            // This applies the same 100-position rule as purchase orders. A
                            // missing size counts as Int.MAX_VALUE, so the document becomes not
                            // editable, and types without the limit keep their existing isEditable
                            // value.
                            this.isEditable = (documentTO.positions
                                    .meta?.size ?: Int.MAX_VALUE) <= 100
                        }
                    }
}
