/*
 * Builds a domain Operation from a network document. Generic sums are set first, then overwritten
 * for retail shifts, according to the root entity type passed in, and for commission reports.
 * Unlike the slim document mapper, state, agent and organization are mapped whenever present,
 * named or not.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerCounterpartyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.Operation
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation

import java.math.BigDecimal

import javax.inject.Inject

class NewerOperationMapper @Inject constructor(
        private val metaMapper: NewMetaMapper,
        private val stateMapper: NewStateMapper,
        private val counterpartyMapper: NewerCounterpartyMapper,
        private val currencyMapper: NewOperationCurrencyMapper,
        private val organizationMapper: NewOrganizationMapper
) {

    /**
     * The rootType argument matters only when the document itself is a retail shift, where it
     * picks the cash or non-cash figures.
     */
    fun fromNetwork(documentTO: NewerDocumentTO, rootType: EntityType): IOperation {
        val meta = metaMapper.fromNetwork(documentTO.meta)

        val state = documentTO.state?.let(stateMapper::fromNetwork)
        val counterparty = documentTO.agent?.let(counterpartyMapper::fromNetwork)
        val currency = documentTO.rate?.let(currencyMapper::fromNetwork)

        val operation = Operation(meta)
        operation.name = documentTO.name
        operation.sum = documentTO.sum ?: BigDecimal.ZERO
        operation.payedSum = documentTO.payedSum ?: BigDecimal.ZERO
        operation.linkedSum = documentTO.linkedSum ?: BigDecimal.ZERO
        operation.moment = DateFormatter.parse(documentTO.moment)
        // For example, a retail shift under CASH_IN takes proceedsCash as sum and receivedCash as
        // payedSum, and under PAYMENT_IN it takes the non-cash pair. Any other root keeps the
        // generic sum and payedSum.
        if (meta.type == EntityType.RETAIL_SHIFT) {
            when (rootType) {
                EntityType.CASH_IN -> {
                    operation.sum = documentTO.proceedsCash ?: BigDecimal.ZERO
                    operation.payedSum = documentTO.receivedCash ?: BigDecimal.ZERO
                }
                EntityType.PAYMENT_IN -> {
                    operation.sum = documentTO.proceedsNoCash ?: BigDecimal.ZERO
                    operation.payedSum = documentTO.receivedNoCash ?: BigDecimal.ZERO
                }
                else -> {
                }
            }
        } else if (meta.type == EntityType.COMMISION_REPORT_IN || meta.type == EntityType.COMMISION_REPORT_OUT) {
            // Commission reports replace only sum with commitentSum, so payedSum and linkedSum
            // keep their generic values.
            operation.sum = documentTO.commitentSum ?: BigDecimal.ZERO
        }
        operation.currency = currency
        operation.counterparty = counterparty
        operation.state = state
        operation.isApplicable = documentTO.applicable
        // The organization is mapped whenever present, so an organization with a null name or meta
        // throws NullPointerException inside NewOrganizationMapper.
        operation.organization = documentTO.organization?.let(organizationMapper::fromNetwork)

        return operation
    }
}
