/*
 * Turns a document transfer object into a slim domain document. It resolves the id through the
 * meta mapper and parses the dates. Nested state, agent, rate and organization objects go to their
 * own injected mappers only when present. The required fields go into the BaseDocument
 * constructor, and the optional ones are assigned afterwards on the result.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.OrganizationTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.impl.BaseDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim

import io.reactivex.functions.Function

import java.math.BigDecimal
import java.util.Date

@Deprecated("use NewDocumentShortMapper")
class DocumentShortMapper @JvmOverloads constructor(
        private val metaMapper: UniFunction<MetaTO?, Id?> = MetaMapper(EntityType.Companion::getTypeSafe),
        private val stateMapper: Function<StateTO, State> = StateMapper(),
        private val counterpartyMapper: Function<CounterpartyTO, Counterparty> = CounterpartyMapper(),
        private val organizationMapper: Function<OrganizationTO, Organization> = OrganizationMapper(),
        private val currencyMapper: Function<RateTO, Currency> = OperationCurrencyMapper()
) : Function<DocumentTO, IDocSlim> {

    /**
     * Fails fast with IllegalArgumentException when the id or the sum cannot be resolved, because
     * BaseDocument needs both of them.
     */
    override fun apply(documentTO: DocumentTO): IDocSlim {

        val id: Id = metaMapper.apply(documentTO.meta) ?: throw IllegalArgumentException("id can't be null")
        // A missing name does not fail the mapping, unlike a missing id or sum.
        val name: String = documentTO.name ?: ""
        val moment: Date = DateFormatter.parse(documentTO.moment)
        val sum: BigDecimal = documentTO.sum ?: throw IllegalArgumentException("sum can't be null")
        // Each nested mapper runs only for a non-null source object, so an absent state, agent or
        // rate stays null without calling that mapper.
        val state: State? = documentTO.state?.let { stateMapper.apply(it) }
        val agent: Counterparty? = documentTO.agent?.let { counterpartyMapper.apply(it) }
        val rate: Currency? = documentTO.rate?.let(currencyMapper::apply)

        // Organization, planned delivery moment and applicability are not constructor parameters,
        // so they are set on the result below.
        val helpDoc: IDocSlim = BaseDocument(id, name, moment, state, agent, rate, sum)

        helpDoc.organization = documentTO.organization?.let(organizationMapper::apply)
        helpDoc.deliveryPlannedMoment = DateFormatter.parse(documentTO.deliveryPlannedMoment)
        // Assigned only when the transfer object carries a value; otherwise whatever BaseDocument
        // holds for isApplicable is kept.
        documentTO.applicable?.let{ helpDoc.isApplicable = it }

        return helpDoc
    }
}
