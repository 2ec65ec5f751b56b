/*
 * Pairs a supported operation type with its display name and supplies the filter value. Equality
 * and hash use both fields, so two entries with the same type but different names are distinct
 * keys in sets and maps.
 */
package com.evdano.moysklad.mobile.domain.model

import com.evdano.moysklad.mobile.domain.providers.SupportedOperationTypes

/**
 * A document type offered in the operation type dictionary, with its display name.
 */
class DocumentType(
        val type: SupportedOperationTypes,
        val name: String
) : MsEntity {

    /**
     * The value sent in a type filter: the entity's API name, e.g. "paymentin".
     */
    fun provideFilterValue(): String = type.value.toString()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DocumentType) return false

        return type == other.type && name == other.name
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + name.hashCode()
        return result
    }
}
