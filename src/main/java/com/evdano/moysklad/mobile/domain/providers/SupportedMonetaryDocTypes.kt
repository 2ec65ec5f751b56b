/*
 * Covers the four money documents, each storing its EntityType string plus a short and a full
 * label. getMonetaryDocTypesMap feeds getEntityTypes into getAsMap, which yields a map from type
 * string to full label for all four.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType

enum class SupportedMonetaryDocTypes(private val value: String, private val alias: String, private val fullName: String) {

    PAYMENT_IN(EntityType.PAYMENT_IN.toString(), "Вход. пл.", "Входящий платеж"),
    PAYMENT_OUT(EntityType.PAYMENT_OUT.toString(), "Исход. пл.", "Исходящий платеж"),
    CASH_IN(EntityType.CASH_IN.toString(), "ПКО", "Приходный ордер"),
    CASH_OUT(EntityType.CASH_OUT.toString(), "РКО", "Расходный ордер");

    override fun toString(): String {
        return value
    }

    companion object {

        fun getEntityTypes(): ArrayList<EntityType> {
            val result = ArrayList<EntityType>()
            (SupportedMonetaryDocTypes.values()).map {
                result.add(EntityType.getType(it.toString()))
            }
            return result
        }

        /**
         * Returns null when no constant's stored string equals type.toString(). Otherwise it uses
         * the first match in declaration order.
         */
        fun getAliasForType(type: EntityType): String? {
            return SupportedMonetaryDocTypes.values().firstOrNull { it.value == type.toString() }?.alias
        }

        fun getFullNameForType(type: EntityType): String? {
            return SupportedMonetaryDocTypes.values().firstOrNull { it.value == type.toString() }?.fullName
        }

        /**
         * Any element that is not an EntityType makes the cast throw. A type with no full name
         * gets an empty string rather than null.
         */
        fun getAsMap(entityTypeList: ArrayList<*>): Map<String, String> {
            return entityTypeList.map {
                val type = it as EntityType
                Pair(type.toString(), getFullNameForType(type).orEmpty())
            }.toMap()
        }

        fun getMonetaryDocTypesMap(): Map<String, String> {

            return SupportedMonetaryDocTypes.getAsMap(
                    SupportedMonetaryDocTypes.getEntityTypes()
            )
        }
    }
}
