/*
 * Turns one document received from the network into its domain document by reading the document's
 * type from its metadata and handing the whole DTO to the mapper for that type. The type string is
 * first resolved to an `EntityType`, and a single `when` picks exactly one of the injected
 * per-type mappers. Each mapper gets the unchanged `NewerDocumentTO` and its `IDocument` is
 * returned as is, so this class only routes and adds no data of its own. A type with no branch
 * ends in an `IllegalArgumentException`, and errors thrown inside a per-type mapper reach the
 * caller unchanged.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.documents.NewerDocumentTO
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashInMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CashOutMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.CustomerOrderMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentDemandMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentPrepaymentReturnMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.DocumentSalesReturnMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.EnterMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InventoryMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceInMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.InvoiceOutMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.LossMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.MoveMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentInMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PaymentOutMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.PurchaseOrderMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashInMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailCashOutMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailDemandMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.RetailSalesReturnMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documents.SupplyMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import javax.inject.Inject

/**
 * Every injected mapper is used by exactly one branch of `fromNetwork`, so supporting a new
 * document type means adding both a constructor parameter and a matching branch. A parameter with
 * no branch is never called, and a type with no branch reaches the throwing `else`.
 */
class NewDocumentMapper @Inject constructor(private val customerOrderMapper: CustomerOrderMapper,
                                            private val invoiceInMapper: InvoiceInMapper,
                                            private val inventoryMapper: InventoryMapper,
                                            private val invoiceOutMapper: InvoiceOutMapper,
                                            private val retailCashInMapper: RetailCashInMapper,
                                            private val cashInMapper: CashInMapper,
                                            private val documentDemandMapper: DocumentDemandMapper,
                                            private val cashOutMapper: CashOutMapper,
                                            private val purchaseOrderMapper: PurchaseOrderMapper,
                                            private val retailCashOutMapper: RetailCashOutMapper,
                                            private val paymentInMapper: PaymentInMapper,
                                            private val paymentOutMapper: PaymentOutMapper,
                                            private val documentSalesReturnMapper: DocumentSalesReturnMapper,
                                            private val moveMapper: MoveMapper,
                                            private val documentPrepaymentMapper: DocumentPrepaymentMapper,
                                            private val documentPrepaymentReturnMapper: DocumentPrepaymentReturnMapper,
                                            private val supplyMapper: SupplyMapper,
                                            private val enterMapper: EnterMapper,
                                            private val lossMapper: LossMapper,
                                            private val retailSalesReturnMapper: RetailSalesReturnMapper,
                                            private val retailDemandMapper: RetailDemandMapper) {

    // `@Throws` only declares the exception for Java callers, since Kotlin does not force callers
    // to catch it. It covers the `IllegalArgumentException` below and anything the per-type
    // mappers throw.
    @Throws(Exception::class)
    fun fromNetwork(documentTO: NewerDocumentTO): IDocument {
        // The raw `meta.type` string is resolved once here, and the branches below compare only
        // the resolved value. The error message quotes the raw string rather than `typeSafe`, so
        // it still shows what the server sent when that string is not recognised.
        val typeSafe = EntityType.getTypeSafe(documentTO.meta.type)
        // Any resolved value that matches no branch, whatever `getTypeSafe` yields for a string it
        // cannot map, falls through to `else` and throws. For example, a type that resolves to
        // something other than the listed constants is rejected rather than mapped to a default
        // document.
        return when (typeSafe) {
            EntityType.CUSTOMER_ORDER -> customerOrderMapper.fromNetwork(documentTO)
            EntityType.PURCHASE_ORDER -> purchaseOrderMapper.fromNetwork(documentTO)
            EntityType.DEMAND -> documentDemandMapper.fromNetwork(documentTO)
            EntityType.MOVE -> moveMapper.fromNetwork(documentTO)
            EntityType.INVENTORY -> inventoryMapper.fromNetwork(documentTO)
            EntityType.ENTER -> enterMapper.fromNetwork(documentTO)
            EntityType.LOSS -> lossMapper.fromNetwork(documentTO)
            EntityType.SUPPLY -> supplyMapper.fromNetwork(documentTO)
            EntityType.INVOICE_IN -> invoiceInMapper.fromNetwork(documentTO)
            EntityType.INVOICE_OUT -> invoiceOutMapper.fromNetwork(documentTO)
            EntityType.CASH_IN -> cashInMapper.fromNetwork(documentTO)
            EntityType.CASH_OUT -> cashOutMapper.fromNetwork(documentTO)
            EntityType.PAYMENT_IN -> paymentInMapper.fromNetwork(documentTO)
            EntityType.PAYMENT_OUT -> paymentOutMapper.fromNetwork(documentTO)
            EntityType.RETAIL_SALES_RETURN -> retailSalesReturnMapper.fromNetwork(documentTO)
            EntityType.RETAIL_DEMAND -> retailDemandMapper.fromNetwork(documentTO)
            EntityType.PREPAYMENT -> documentPrepaymentMapper.fromNetwork(documentTO)
            EntityType.PREPAYMENT_RETURN -> documentPrepaymentReturnMapper.fromNetwork(documentTO)
            EntityType.RETAIL_DRAWER_CASH_OUT -> retailCashOutMapper.fromNetwork(documentTO)
            EntityType.RETAIL_DRAWER_CASH_IN -> retailCashInMapper.fromNetwork(documentTO)
            EntityType.SALES_RETURN -> documentSalesReturnMapper.fromNetwork(documentTO)
            else -> throw IllegalArgumentException("Unsupported document type: ${documentTO.meta.type}")
        }

    }

}
