/*
 * Filter holding a pair of date strings; equality and hash add the pair to the base Filter's
 * fields.
 */
package com.evdano.moysklad.mobile.domain.model.filters

class DateRangeFilter(
    filterType: FilterType,
    isMandatory: Boolean,
    isSelected: Boolean,
    var value: Pair<String, String>
) : Filter(filterType, isMandatory, isSelected) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DateRangeFilter

        // Pair equality is positional, so the same two strings swapped make a different filter.
        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
