/*
 * Maps a document transfer object into an Operation, defaulting missing sums to zero and then
 * letting the id's entity type override them. For retail shifts, the constructor's rootType picks
 * cash or non-cash figures; for commission reports, the commitent sum replaces sum. The agent goes
 * through NewCounterpartyMapper, so an agent without meta or name becomes a null counterparty.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.NewDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.OperationCurrencyMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.OrganizationMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.StateMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.Operation
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation
import io.reactivex.functions.Function
import java.math.BigDecimal

class NewOperationMapper(private val rootType: EntityType): Function<NewDocumentTO, IOperation> {
    private val meta = MetaMapper()
    private val state = StateMapper()
    private val counterparty = NewCounterpartyMapper()
    private val currency = OperationCurrencyMapper()
    private val org = OrganizationMapper()
    override fun apply(documentTO: NewDocumentTO): IOperation {
        // Unlike NewDocumentShortMapper, a missing id throws a plain Exception rather than
        // IllegalArgumentException.
        val id = documentTO.meta?.let { meta.apply(it) } ?: throw Exception("Id not presented")
        val state = documentTO.state?.let { state.apply(it) }
        val counterparty = documentTO.agent?.let { counterparty.apply(it) }?.value
        val currency = documentTO.rate?.let(currency::apply)
        val operation = Operation(id)
        operation.name = documentTO.name
        operation.sum = documentTO.sum ?: BigDecimal.ZERO
        operation.payedSum = documentTO.payedSum ?: BigDecimal.ZERO
        operation.linkedSum = documentTO.linkedSum ?: BigDecimal.ZERO
        operation.moment = DateFormatter.parse(documentTO.moment)
        // For example, a RETAIL_SHIFT mapped with rootType CASH_IN takes sum from proceedsCash and
        // payedSum from receivedCash, PAYMENT_IN uses the no-cash pair, and any other rootType
        // keeps the generic values set above. Commission reports in either direction replace only
        // sum with commitentSum, leaving payedSum and linkedSum as set above.
        if(id.type == EntityType.RETAIL_SHIFT) {
            when (rootType) {
                EntityType.CASH_IN -> {
                    operation.sum = documentTO.proceedsCash ?: BigDecimal.ZERO
                    operation.payedSum = documentTO.receivedCash ?: BigDecimal.ZERO
                }
                EntityType.PAYMENT_IN -> {
                    operation.sum = documentTO.proceedsNoCash ?: BigDecimal.ZERO
                    operation.payedSum = documentTO.receivedNoCash ?: BigDecimal.ZERO
                }
                else -> {}
            }
        } else if(id.type == EntityType.COMMISION_REPORT_IN || id.type == EntityType.COMMISION_REPORT_OUT) operation.sum = documentTO.commitentSum ?: BigDecimal.ZERO
        operation.currency = currency
        operation.counterparty = counterparty
        operation.state = state
        // applicable becomes false when absent, whereas NewDocumentShortMapper keeps
        // BaseDocument's own value.
        operation.isApplicable = documentTO.applicable ?: false
        operation.organization = documentTO.organization?.let { org.apply(it) }
        return operation
    }

}
