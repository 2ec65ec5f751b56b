/*
 * Builds a slim BaseDocument from a document transfer object and reuses NewCounterpartyMapper for
 * the agent. The sub-mappers are created once per instance and reused across calls, so
 * NewDocumentShortsMapper maps a whole page with a single instance.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.NewDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.OperationCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.OrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.StateMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.BaseDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim
import io.reactivex.functions.Function
import java.math.BigDecimal

@Deprecated("use NewerDocumentShortMapper")
class NewDocumentShortMapper : Function<NewDocumentTO, IDocSlim> {

    private val mMeta = MetaMapper()
    private val mState = StateMapper()
    private val mCounterparty = NewCounterpartyMapper()
    private val mOrganization = OrganizationMapper()
    private val mCurrency = OperationCurrencyMapper()

    override fun apply(documentTO: NewDocumentTO): IDocSlim {
        // A missing id is the only hard failure here; name defaults to an empty string and sum to
        // zero.
        val id = mMeta.apply(documentTO.meta) ?: throw IllegalArgumentException("id can't be null")
        val strName = documentTO.name ?: ""
        val date = DateFormatter.parse(documentTO.moment)
        val documentSum = documentTO.sum ?: BigDecimal.ZERO
        val state = documentTO.state?.let{ mState.apply(it) }
        val wrapper = documentTO.agent?.let{ mCounterparty.apply(it) }
        var agent: IAgentBase? = null
        // An empty wrapper from the counterparty mapper, meaning the agent lacked meta or name,
        // leaves agent null instead of failing the document.
        wrapper?.let{ agent = it.value }
        val currency = documentTO.rate?.let{ mCurrency.apply(it) }
        val doc = BaseDocument(id, strName, date, state, agent, currency, documentSum)
        doc.organization = documentTO.organization?.let{ mOrganization.apply(it) }
        // applicable is assigned only when present, so otherwise BaseDocument's own value stays.
        documentTO.applicable?.let{ doc.isApplicable = it }
        return doc
    }
}
