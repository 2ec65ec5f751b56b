/*
 * Enumerates the document kinds the app works with, each holding the string form of its
 * EntityType, and exposes them as EntityType values in declaration order.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType

enum class SupportedDocTypes(private val value: String) {

    CUSTOMER_ORDER(EntityType.CUSTOMER_ORDER.toString()),
    INVOICE_OUT(EntityType.INVOICE_OUT.toString()),
    DEMAND(EntityType.DEMAND.toString()),
    PURCHASE_ORDER(EntityType.PURCHASE_ORDER.toString()),
    INVOICE_IN(EntityType.INVOICE_IN.toString()),
    SUPPLY(EntityType.SUPPLY.toString()),
    PAYMENT_IN(EntityType.PAYMENT_IN.toString()),
    PAYMENT_OUT(EntityType.PAYMENT_OUT.toString()),
    CASH_IN(EntityType.CASH_IN.toString()),
    CASH_OUT(EntityType.CASH_OUT.toString()),
    MOVE(EntityType.MOVE.toString()),
    INVENTORY(EntityType.INVENTORY.toString()),
    LOSS(EntityType.LOSS.toString()),
    ENTER(EntityType.ENTER.toString()),
    SALES_RETURN(EntityType.SALES_RETURN.toString()),
    RETAIL_DEMAND(EntityType.RETAIL_DEMAND.toString()),
    RETAIL_SALES_RETURN(EntityType.RETAIL_SALES_RETURN.toString()),
    RETAIL_DRAWER_CASH_IN(EntityType.RETAIL_DRAWER_CASH_IN.toString()),
    RETAIL_DRAWER_CASH_OUT(EntityType.RETAIL_DRAWER_CASH_OUT.toString()),
    PREPAYMENT(EntityType.PREPAYMENT.toString()),
    PREPAYMENT_RETURN(EntityType.PREPAYMENT_RETURN.toString());

    /**
     * getEntityTypes passes this string to EntityType.getType, so it must remain the EntityType's
     * string form.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * Visible only inside the module. map is used only to append to result, and its own output
         * is discarded. The returned list has one entry per constant, twenty-one in all.
         */
        internal fun getEntityTypes(): List<EntityType> {
            val result = mutableListOf<EntityType>()
            values().map {
                result.add(EntityType.getType(it.toString()))
            }
            return result
        }

    }
}
