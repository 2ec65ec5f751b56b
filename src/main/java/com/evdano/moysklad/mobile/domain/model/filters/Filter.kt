/*
 * Base filter carrying its type plus mandatory and selected flags, with value equality over all
 * three.
 */
package com.evdano.moysklad.mobile.domain.model.filters

import java.io.Serializable

/**
 * Base of every filter: its type, whether it must always be shown, and whether it is selected.
 * Serializable, since filters are deep-copied through serialization. Open, not abstract: the saved
 * filter settings are read back with Gson as plain Filter objects.
 */
open class Filter(
        val filterType: FilterType,
        var isMandatory: Boolean,
        var isSelected: Boolean
) : Serializable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The exact runtime class must match, so a Filter never equals a SwitchFilter even with
        // the same flags.
        if (javaClass != other?.javaClass) return false

        other as Filter

        if (filterType != other.filterType) return false
        if (isMandatory != other.isMandatory) return false
        // isSelected counts too, so selecting a filter changes its equality and hash.
        if (isSelected != other.isSelected) return false

        return true
    }

    override fun hashCode(): Int {
        // Built from the same three fields as equals.
        var result = filterType.hashCode()
        result = 31 * result + isMandatory.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }
}
