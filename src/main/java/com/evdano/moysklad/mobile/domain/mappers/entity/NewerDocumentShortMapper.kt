/*
 * Builds a slim document view from a network document, handing meta, state, counterparty,
 * organization and currency to their mappers and parsing dates with DateFormatter. State, agent
 * and organization are mapped only when present and named, and a nameless one yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.documents.impl.BaseDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim

import java.math.BigDecimal

import javax.inject.Inject

class NewerDocumentShortMapper @Inject constructor(
        private val metaMapper: NewMetaMapper,
        private val stateMapper: NewStateMapper,
        private val counterpartyMapper: NewerCounterpartyMapper,
        private val organizationMapper: NewOrganizationMapper,
        private val currencyMapper: NewOperationCurrencyMapper
) {

    fun fromNetwork(documentTO: NewerDocumentTO): IDocSlim {
        // A missing sum becomes zero, and a rate, when present, becomes the document currency.
        val document = BaseDocument(
                id = metaMapper.fromNetwork(documentTO.meta),
                name = documentTO.name,
                moment = DateFormatter.parse(documentTO.moment),
                state = documentTO.state
                        .takeIf { it?.name != null }
                        ?.let(stateMapper::fromNetwork),
                counterparty = documentTO.agent
                        .takeIf { it?.name != null }
                        ?.let(counterpartyMapper::fromNetwork),
                currency = documentTO.rate?.let(currencyMapper::fromNetwork),
                sum = documentTO.sum ?: BigDecimal.ZERO
        )

        // This uses the same name check as state and agent: an organization without a name is left
        // null, so NewOrganizationMapper never receives it and its name check cannot throw here.
        document.organization = documentTO.organization
                .takeIf { it?.name != null }
                ?.let(organizationMapper::fromNetwork)
        document.deliveryPlannedMoment = DateFormatter.parse(documentTO.deliveryPlannedMoment)
        document.isApplicable = documentTO.applicable

        return document
    }
}
