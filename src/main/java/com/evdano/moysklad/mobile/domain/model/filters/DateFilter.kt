/*
 * Filter holding one date as a string; equality and hash extend the base Filter's with that
 * string.
 */
package com.evdano.moysklad.mobile.domain.model.filters

class DateFilter(
    filterType: FilterType,
    isMandatory: Boolean,
    isSelected: Boolean,
    var value: String
) : Filter(filterType, isMandatory, isSelected) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Needs an exact runtime class match because InputFilter has the same fields, so the two
        // never compare equal.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DateFilter

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
