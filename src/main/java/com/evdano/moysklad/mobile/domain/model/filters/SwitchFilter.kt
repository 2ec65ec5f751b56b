/*
 * On/off filter that extends the base equality with its value, so filters differing only in value
 * are unequal.
 */
package com.evdano.moysklad.mobile.domain.model.filters

/**
 * Filter with an on/off value; it always adds its clause, even when off.
 */
class SwitchFilter(
    filterType: FilterType,
    isMandatory: Boolean,
    isSelected: Boolean,
    var value: Boolean
) : Filter(filterType, isMandatory, isSelected) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        // The base check covers class, type and flags; then the value is compared.
        if (!super.equals(other)) return false

        other as SwitchFilter

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }
}
