/*
 * Enum of sixteen section keys with no fields, identified only by name and declaration order.
 */
package com.evdano.moysklad.mobile.domain.model.filters

enum class KeepingFilters {
    ASSORTMENT,
    COUNTERPARTY,
    TASK,
    MONEY_DOCUMENT,
    DEMAND,
    SALES_RETURN,
    CUSTOMER_ORDER,
    PURCHASE_ORDER,
    INVOICE_IN,
    INVOICE_OUT,
    SUPPLY,
    MOVE,
    INVENTORY,
    LOSS,
    ENTER,
    STATISTICS
}
