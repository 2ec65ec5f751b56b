/*
 * Splits EntityType values into documents and the rest: the order, invoice, shipment, payment,
 * cash, retail, stock and return kinds listed below are documents.
 */
@file:JvmName("EntityTypeExtension")

package com.evdano.moysklad.mobile.common.extensions

import com.evdano.moysklad.mobile.domain.model.EntityType

/**
 * Any constant not listed falls to else and returns false, so a new document type must be added
 * here to be treated as one.
 */
fun EntityType.isDocument() = when (this) {
    EntityType.CUSTOMER_ORDER,
    EntityType.INVOICE_OUT,
    EntityType.DEMAND,
    EntityType.PURCHASE_ORDER,
    EntityType.INVOICE_IN,
    EntityType.SUPPLY,
    EntityType.PAYMENT_IN,
    EntityType.PAYMENT_OUT,
    EntityType.CASH_IN,
    EntityType.CASH_OUT,
    EntityType.MOVE,
    EntityType.RETAIL_DEMAND,
    EntityType.RETAIL_SALES_RETURN,
    EntityType.RETAIL_DRAWER_CASH_IN,
    EntityType.RETAIL_DRAWER_CASH_OUT,
    EntityType.PREPAYMENT,
    EntityType.PREPAYMENT_RETURN,
    EntityType.INVENTORY,
    EntityType.LOSS,
    EntityType.ENTER,
    EntityType.SALES_RETURN
    -> true
    else -> false
}
