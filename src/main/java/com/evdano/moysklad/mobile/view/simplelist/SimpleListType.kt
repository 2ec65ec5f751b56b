/*
 * Kinds of simple list; each picks a presenter, a row binder and a document type.
 */
package com.evdano.moysklad.mobile.view.simplelist

enum class SimpleListType {
    CASH_IN,
    CASH_OUT,
    RETAIL_DEMAND,
    RETAIL_DEMAND_PRODUCTS,
    RETAIL_SALES_RETURN,
    RETAIL_SALES_RETURN_PRODUCTS,
    RETAIL_PREPAYMENT,
    RETAIL_PREPAYMENT_RETURN
}
