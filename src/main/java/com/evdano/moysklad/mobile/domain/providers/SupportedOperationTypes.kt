/*
 * Lists the operation kinds as EntityType values held directly, with no string round trip, and
 * returns them as a new list.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType

/**
 * Unlike most providers here, value is public and typed as EntityType, so callers can read the
 * mapped type straight from a constant.
 */
enum class SupportedOperationTypes(val value: EntityType) {

    CUSTOMER_ORDER(EntityType.CUSTOMER_ORDER),
    DEMAND(EntityType.DEMAND),
    SALES_RETURN(EntityType.SALES_RETURN),
    INVOICE_IN(EntityType.INVOICE_IN),
    INVOICE_OUT(EntityType.INVOICE_OUT),
    PAYMENT_IN(EntityType.PAYMENT_IN),
    PAYMENT_OUT(EntityType.PAYMENT_OUT),
    CASH_IN(EntityType.CASH_IN),
    CASH_OUT(EntityType.CASH_OUT),
    SUPPLY(EntityType.SUPPLY),
    PURCHASE_ORDER(EntityType.PURCHASE_ORDER),
    PURCHASE_RETURN(EntityType.PURCHASE_RETURN),
    MOVE(EntityType.MOVE),
    INVENTORY(EntityType.INVENTORY),
    RETAIL_DEMAND(EntityType.RETAIL_DEMAND),
    RETAIL_SALES_RETURN(EntityType.RETAIL_SALES_RETURN),
    RETAIL_DRAWER_CASH_IN(EntityType.RETAIL_DRAWER_CASH_IN),
    RETAIL_DRAWER_CASH_OUT(EntityType.RETAIL_DRAWER_CASH_OUT),
    PREPAYMENT(EntityType.PREPAYMENT),
    PREPAYMENT_RETURN(EntityType.PREPAYMENT_RETURN),
    LOSS(EntityType.LOSS),
    ENTER(EntityType.ENTER),
    INTERNAL_ORDER(EntityType.INTERNAL_ORDER),
    RETAIL_SHIFT(EntityType.RETAIL_SHIFT);

    companion object {

        /**
         * Builds a fresh ArrayList from the mapped values, so callers may modify it freely. It
         * follows declaration order and has twenty-four entries.
         */
        fun getEntityTypes(): ArrayList<EntityType> {
            return ArrayList(values().map { it.value })
        }
    }
}
