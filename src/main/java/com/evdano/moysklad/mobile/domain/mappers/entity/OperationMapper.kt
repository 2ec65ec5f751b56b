/*
 * Builds an Operation from a document transfer object. Identity, name, sums, date, state,
 * counterparty, currency, organization and applicability are filled in, and nested objects go to
 * sub-mappers. The id from the meta carries the document type. That type, together with the
 * rootType given at construction, can swap the generic sums for cash or non-cash shift figures or
 * for the commission sum. Missing sums become zero and a missing applicable flag becomes false.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.documents.DocumentTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.documents.impl.Operation
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation

import io.reactivex.functions.Function

import java.math.BigDecimal

/**
 * rootType is the entity type of the calling context. It only affects retail shifts, where
 * PAYMENT_IN and CASH_IN pick which sums are used.
 */
class OperationMapper constructor(private val rootType: EntityType) : Function<DocumentTO, IOperation> {

    /**
     * The sub-mappers are created once per OperationMapper and reused for every document it maps.
     */
    private val mMeta = MetaMapper()
    private val mState = StateMapper()
    private val mCounterparty = CounterpartyMapper()
    private val mCurrency = OperationCurrencyMapper()
    private val mOrg = OrganizationMapper()

    override fun apply(documentTO: DocumentTO): IOperation {

        // A meta is required: a null meta throws here, and the id!! below throws if MetaMapper
        // gives null.
        val id: Id? = mMeta.apply(documentTO.meta!!)
        val state: State? = if (documentTO.state != null) mState.apply(documentTO.state) else null
        val counterparty: Counterparty? = if (documentTO.agent != null) mCounterparty.apply(documentTO.agent) else null
        val currency: Currency? = if (documentTO.rate != null) mCurrency.apply(documentTO.rate) else null
        val operation: Operation = Operation(id!!).apply {
            name = documentTO.name
            // Absent amounts default to zero, so sum, payedSum and linkedSum are never null on the
            // result.
            sum = documentTO.sum ?: BigDecimal.ZERO
            payedSum = documentTO.payedSum ?: BigDecimal.ZERO
            linkedSum = documentTO.linkedSum ?: BigDecimal.ZERO
            moment = DateFormatter.parse(documentTO.moment)
        }

        // For retail shifts the sums depend on whether cash or non-cash payments are shown
        if (id.type == EntityType.RETAIL_SHIFT) {
            // Example: a retail shift listed under CASH_IN with proceedsCash 1500 and receivedCash
            // 1200 ends with sum 1500 and payedSum 1200. Those replace the values set above,
            // linkedSum stays as mapped, and any other rootType keeps the generic sums.
            when (rootType) {
                EntityType.PAYMENT_IN -> {
                    operation.sum = documentTO.proceedsNoCash ?: BigDecimal.ZERO
                    operation.payedSum = documentTO.receivedNoCash ?: BigDecimal.ZERO
                }
                EntityType.CASH_IN -> {
                    operation.sum = documentTO.proceedsCash ?: BigDecimal.ZERO
                    operation.payedSum = documentTO.receivedCash ?: BigDecimal.ZERO
                }
                else -> Unit
            }
        }

        // Commission reports take their sum from commitentSum. A missing value gives zero, and
        // payedSum and linkedSum stay as mapped.
        if(id.type == EntityType.COMMISION_REPORT_IN || id.type == EntityType.COMMISION_REPORT_OUT){
            operation.sum = documentTO.commitentSum ?: BigDecimal.ZERO
        }

        operation.currency = currency
        operation.counterparty = counterparty
        operation.state = state
        // A missing applicable flag is treated as not applicable.
        operation.isApplicable = documentTO.applicable ?: false
        // The organization is mapped only when present; otherwise it stays null.
        operation.organization = documentTO.organization?.let { mOrg.apply(it) }

        return operation
    }
}
