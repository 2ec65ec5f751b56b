/*
 * Names the groups of document types that notification settings are kept per, each with a string
 * key.
 */
package com.evdano.moysklad.mobile.domain.model

//Группы типов документов для настроек уведомлений
enum class NotificationGroupType(val type: String) {

    CustomerOrder("customer_order"),
    DataExchange("data_exchange"),
    Invoice("invoice"),
    Retail("retail"),
    Stock("stock"),
    Task("task"),
    Script("script");

    companion object {
        @JvmStatic
        fun safeValueOf(type: String): NotificationGroupType? {
            for (value in values()) {
                if (type.equals(value.toString(), ignoreCase = true)) {
                    return value
                }
            }
            return null
        }
    }
}
