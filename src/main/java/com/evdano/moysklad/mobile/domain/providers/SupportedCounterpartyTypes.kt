/*
 * Lists the three counterparty kinds, each keyed by an EntityType string and carrying a short and
 * a full label. The lookups match on that string, and getAsMap turns a list of types into
 * string-to-full-label pairs.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType

enum class SupportedCounterpartyTypes(private val value: String, private val alias: String, private val fullName: String) {

    LEGAL(EntityType.LEGAL.toString(), "Юрлицо", "Юридическое лицо"),
    ENTERPRENEUR(EntityType.ENTERPRENEUR.toString(), "ИП", "Индивидуальный предприниматель"),
    INDIVIDUAL(EntityType.INDIVIDUAL.toString(), "Физ. лицо", "Физическое лицо");

    override fun toString(): String {
        return value
    }

    companion object {

        fun getEntityTypes(): ArrayList<EntityType> {
            val result = ArrayList<EntityType>()
            (SupportedCounterpartyTypes.values()).map {
                result.add(EntityType.getType(it.toString()))
            }
            return result
        }

        fun getAliasForType(type: EntityType): String? {
            return SupportedCounterpartyTypes.values().firstOrNull { it.value == type.toString() }?.alias
        }

        fun getFullNameForType(type: EntityType): String? {
            return SupportedCounterpartyTypes.values().firstOrNull { it.value == type.toString() }?.fullName
        }

        /**
         * Any element that is not an EntityType makes the cast throw ClassCastException. A type
         * with no matching constant maps to an empty string, and duplicate types collapse into one
         * key.
         */
        fun getAsMap(entityTypeList: ArrayList<*>): Map<String, String> {
            return entityTypeList.map {
                val type = it as EntityType
                Pair(type.toString(), getFullNameForType(type).orEmpty())
            }.toMap()
        }
    }
}
