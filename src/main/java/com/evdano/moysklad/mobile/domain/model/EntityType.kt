/*
 * Maps each entity kind to the lowercase string key it is known by, such as "customerorder" or
 * "productfolder", and turns such keys back into constants. Each constant stores its key, toString
 * returns that key, and both lookup methods in the companion compare input against toString, so
 * the key, not the enum name, is what a round trip preserves. TYPES_WITH_METADATA separately marks
 * a fixed subset of the constants.
 */
package com.evdano.moysklad.mobile.domain.model

import android.util.Log

// TODO: Разобраться с дублируемыми названиями (account)
enum class EntityType(private val type: String) {

    PRODUCT("product"),
    CONSIGNMENT("consignment"),
    SERVICE("service"),
    BUNDLE("bundle"),
    PROJECT("project"),
    PRODUCT_FOLDER("productfolder"),
    GROUP("group"),
    CURRENCY("currency"),
    /**
     * BANK_ACCOUNT and ACCOUNT share the key "account". Both lookups scan values() in declaration
     * order and return the first match, so "account" always resolves to BANK_ACCOUNT and ACCOUNT
     * is never returned by them.
     */
    BANK_ACCOUNT("account"),
    ACCOUNT("account"),
    DEMAND("demand"),
    CUSTOMER_ORDER("customerorder"),
    INTERNAL_ORDER("internalorder"),
    PURCHASE_ORDER("purchaseorder"),
    INVOICE_IN("invoicein"),
    INVOICE_OUT("invoiceout"),
    OVERHEAD("overhead"),
    SALES_RETURN("salesreturn"),
    RETAIL_SALES_RETURN("retailsalesreturn"),
    PURCHASE_RETURN("purchasereturn"),
    RETAIL_DRAWER_CASH_IN("retaildrawercashin"),
    RETAIL_DRAWER_CASH_OUT("retaildrawercashout"),
    CASH_IN("cashin"),
    CASH_OUT("cashout"),
    PAYMENT_IN("paymentin"),
    PAYMENT_OUT("paymentout"),
    EXPENSE_ITEM("expenseitem"),
    RETAIL_DEMAND("retaildemand"),
    SUPPLY("supply"),
    EMPLOYEE("employee"),
    VAT("vat"),
    PRICE("price"),
    PRICE_TYPE("pricetype"),
    STATE("state"),
    STORE("store"),
    ORGANIZATION("organization"),
    COUNTERPARTY("counterparty"),
    CONTRACT("contract"),
    CONTACT_PERSON("contactperson"),
    CUSTOMENTITY("customentity"),
    VARIANT("variant"),
    ATTRIBUTE_METADATA("attributemetadata"),
    CUSTOMENTITY_METADATA("customentitymetadata"),
    POSITION_CUSTOMER_ORDER("customerorderposition"),
    POSITION_DEMAND("demandposition"),
    POSITION_INVOICE("invoiceposition"),
    POSITION_SUPPLY("supplyposition"),
    POSITION_MOVE("moveposition"),
    POSITION_INVENTORY("inventoryposition"),
    POSITION_PURCHASE_ORDER("purchaseorderposition"),
    POSITION_LOSS("lossposition"),
    POSITION_ENTER("enterposition"),
    DEFAULT_TEMPLATE("embeddedtemplate"),
    CUSTOM_TEMPLATE("customtemplate"),
    FACTURE_OUT("factureout"),
    FACTURE_IN("facturein"),
    MOVE("move"),
    INVENTORY("inventory"),
    COMMISION_REPORT_OUT("commissionreportout"),
    COMMISION_REPORT_IN("commissionreportin"),
    UOM("uom"),
    RETAIL_STORE("retailstore"),
    RETAIL_SHIFT("retailshift"),
    TASK("task"),
    TASK_NOTE("tasknote"),
    LINKED_DOCS("linked_docs"),
    COUNTRY("country"),
    CHARACTERISTIC("characteristic"),
    MONEY_DOCUMENT_TYPE("moneydocumenttype"),
    COUNTERPARTY_TYPE("countepartytype"),
    ASSORTMENT_TYPE("assortmenttype"),
    ASSORTMENT_SELECT_TYPE("assortmentselecttype"),
    LEGAL("legal"),
    ENTERPRENEUR("entrepreneur"),
    INDIVIDUAL("individual"),
    STOCK_MODE("stockmode"),
    QUANTITY_MODE("quantitymode"),
    POSITION_SALES_RETURN("salesreturnposition"),
    POSITION_PREPAYMENT("prepaymentposition"),
    POSITION_PREPAYMENT_RETURN("prepaymentreturnposition"),
    NOTIFICATION("notification"),
    TASK_OPERATION("operation"),
    DOCUMENT_TYPE("documenttype"),
    PREPAYMENT("prepayment"),
    PREPAYMENT_RETURN("prepaymentreturn"),
    LOSS("loss"),
    ENTER("enter"),
    IMAGE("image"),
    /**
     * Matching is exact and case-sensitive, so only "NotificationScript" resolves here;
     * "notificationscript" does not.
     */
    NOTIFICATION_SCRIPT("NotificationScript"),
    BARCODE_TYPE("barcode_type"),
    UNKNOWN("unknown");

    /**
     * Makes toString return the key instead of the constant name: PRODUCT_FOLDER.toString() is
     * "productfolder", while PRODUCT_FOLDER.name is still "PRODUCT_FOLDER".
     */
    override fun toString() = type

    companion object {

        /**
         * Fixed, ordered list; contains() on it is a linear scan. Types such as SERVICE, BUNDLE or
         * UNKNOWN are not in it.
         */
        val TYPES_WITH_METADATA: List<EntityType> = listOf(
            PRODUCT,
            CONSIGNMENT,
            PROJECT,
            PRODUCT_FOLDER,
            DEMAND,
            CUSTOMER_ORDER,
            INTERNAL_ORDER,
            PURCHASE_ORDER,
            INVOICE_IN,
            INVOICE_OUT,
            SALES_RETURN,
            RETAIL_SALES_RETURN,
            PURCHASE_RETURN,
            RETAIL_DRAWER_CASH_IN,
            RETAIL_DRAWER_CASH_OUT,
            CASH_IN,
            CASH_OUT,
            PAYMENT_IN,
            PAYMENT_OUT,
            RETAIL_DEMAND,
            SUPPLY,
            EMPLOYEE,
            STORE,
            ORGANIZATION,
            COUNTERPARTY,
            CONTRACT,
            VARIANT,
            FACTURE_OUT,
            FACTURE_IN,
            MOVE,
            INVENTORY,
            COMMISION_REPORT_OUT,
            COMMISION_REPORT_IN,
            RETAIL_SHIFT,
            PREPAYMENT,
            PREPAYMENT_RETURN,
            LOSS,
            ENTER)

        @Deprecated(message = "Метод выбрасывает Exception,не использовать", level = DeprecationLevel.WARNING, replaceWith = ReplaceWith("getTypeSafe"))
        fun getType(type: String?): EntityType {
            // Linear scan in declaration order; the first constant whose key equals the input
            // wins.
            for (v in values()) {
                if (v.toString() == type) {
                    return v
                }
            }
            // A null input can never match a key, so it reaches this line and logs "Not
            // found:null"; any other miss logs just the raw string.
            Log.d("Entity", if (type == null) "Not found:$type" else type)
            // Every unmatched or null input ends here with an exception that carries no message.
            throw IllegalArgumentException()
        }

        @JvmStatic
        fun getTypeSafe(type: String?): EntityType {
            // Same scan as getType, but a miss falls through to UNKNOWN instead of throwing.
            for (v in values()) {
                if (v.toString() == type) {
                    return v
                }
            }
            // Covers null, empty and unrecognised strings; the input "unknown" also returns
            // UNKNOWN, through the loop rather than this line.
            return UNKNOWN
        }
    }

}
