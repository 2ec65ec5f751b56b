/*
 * Filter holding a free-text string; equals and hashCode extend Filter's with that text.
 */
package com.evdano.moysklad.mobile.domain.model.filters

class InputFilter(
    filterType: FilterType,
    isMandatory: Boolean,
    isSelected: Boolean,
    var value: String
) : Filter(filterType, isMandatory, isSelected) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as InputFilter

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Folds value into the base hash with the 31 multiplier, consistent with equals, so equal
        // filters hash alike.
        result = 31 * result + value.hashCode()
        return result
    }
}
