/*
 * Collects key/value filter pairs in insertion order and renders them as key=value joined by
 * semicolons.
 */
package com.evdano.moysklad.mobile.common

class FilterBuilder {
    private val filters = mutableListOf<Filter>()

    /**
     * A null value adds nothing, so optional filters can be passed without checks.
     */
    fun String.filterBy(value: String?): FilterBuilder {
        if (value != null)
            filters += Filter(this, value)
        return this@FilterBuilder
    }

    /**
     * Each list element becomes its own pair under the same key; an empty list adds nothing.
     */
    fun String.filterBy(values: List<String>): FilterBuilder {
        for (value in values) {
            filterBy(value)
        }
        return this@FilterBuilder
    }

    fun <T> filterBy(key: String, values: List<T>, mapper: (T) -> String): FilterBuilder {
        key.filterBy(values.map(mapper))
        return this
    }

    /**
     * For example, key "a" with values ["1","2"] renders "a=1;a=2"; with no filters the result is
     * an empty string.
     */
    override fun toString(): String {
        return filters.joinToString(";", transform = { (key, value) -> "$key=$value" })
    }

    private data class Filter(val key: String, val value: String)
}
