/*
 * Extends Filter with a mutable three-way selection, and folds that selection into equality and
 * hashing on top of the base Filter comparison.
 */
package com.evdano.moysklad.mobile.domain.model.filters

class SegmentedFilter(
    filterType: FilterType,
    isMandatory: Boolean,
    isSelected: Boolean,
    var value: SegmentedFilterSelection
) : Filter(filterType, isMandatory, isSelected) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // An exact runtime class match is required, so a subclass instance never equals a
        // SegmentedFilter.
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as SegmentedFilter

        if (value != other.value) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // value is a var, so changing it while the filter sits in a hash set or map changes its
        // hash.
        result = 31 * result + value.hashCode()
        return result
    }
}
