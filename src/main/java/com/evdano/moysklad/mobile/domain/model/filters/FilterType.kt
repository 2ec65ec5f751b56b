/*
 * Enumerates the filter kinds, each mapped to a jsonName key. The keys are not unique: several
 * constants share "agent", "store" or "type". Turning a jsonName back into a constant is therefore
 * ambiguous, and code that must tell these apart has to use the constant itself, as
 * DictFilter.concatValues does for the type-like kinds.
 */
package com.evdano.moysklad.mobile.domain.model.filters

enum class FilterType(val jsonName: String) {
    STOCK("stockStore"),
    STORE("store"),
    CODE("code"),
    GROUP("group"),
    EMPLOYEE("owner"),
    SHARED("shared"),
    UPDATED("updated"),
    UPDATED_BY("updatedBy"),
    STATE("state"),
    ORGANIZATION("organization"),
    MOMENT("moment"),
    PROJECT("project"),
    APPLICABLE("applicable"),
    /**
     * ASSORTMENT_TYPE, MONEY_DOCUMENT_TYPE, OPERATION_TYPE and DOCUMENTTYPE all share the key
     * "type".
     */
    ASSORTMENT_TYPE("type"),
    ALCOHOLIC_TYPE("alcoholic.type"),
    EXTERNAL_CODE("externalCode"),
    DESCRIPTION("description"),
    WEIGHED("weighed"),
    ARTICLE("article"),
    PRODUCT_FOLDER("productFolder"),
    /**
     * CUSTOMER, VENDOR and COUNTERPARTY are separate constants for the same "agent" key.
     */
    CUSTOMER("agent"),
    VENDOR("agent"),
    /**
     * Shares its key with STORE, while TARGET_STORE uses a different one.
     */
    SOURCE_STORE("store"),
    TARGET_STORE("agentStore"),
    CONTRACT("contract"),
    COUNTERPARTY("agent"),
    MONEY_DOCUMENT_TYPE("type"),
    INCOMING_NUMBER("incomingNumber"),
    INCOMING_DATE("incomingDate"),
    NAME("name"),
    PHONE("phone"),
    INN("inn"),
    KPP("kpp"),
    DISCOUNT_CARD("discountCardNumber"),
    ACTUAL_ADDRESS("actualAddress"),
    LEGAL_ADDRESS("legalAddress"),
    ARCHIVED("archived"),
    COUNTERPARTY_TYPE("companyType"),
    PRINTED("printed"),
    PUBLISHED("published"),
    STOCK_MODE("stockMode"),
    QUANTITY_MODE("quantityMode"),
    TASK_ASSIGNED("task_assigned"),
    DONE("done"),
    OPERATION_TYPE("type"),
    OPERATION("operation"),
    ISPAID("isPaid"),
    ISPAIDINCASH("isPaidInCash"),
    DOCUMENTTYPE("type"),
    PERIOD("period"),
    DELIVERY_PLANNED_MOMENT("deliveryPlannedMoment"),
    RETAIL_SHIFT("retailShift")
}
