/*
 * Decides identity and equality of filter rows for DiffUtil. Two filters are the same row when
 * they share both filterType and concrete class. Their contents match only when the selection
 * state and the type-specific value are equal.
 */
package com.evdano.moysklad.mobile.view.filter.adapters

import androidx.recyclerview.widget.DiffUtil
import com.evdano.moysklad.mobile.domain.model.filters.DateFilter
import com.evdano.moysklad.mobile.domain.model.filters.DateRangeFilter
import com.evdano.moysklad.mobile.domain.model.filters.DictFilter
import com.evdano.moysklad.mobile.domain.model.filters.Filter
import com.evdano.moysklad.mobile.domain.model.filters.InputFilter
import com.evdano.moysklad.mobile.domain.model.filters.SegmentedFilter
import com.evdano.moysklad.mobile.domain.model.filters.SwitchFilter

object FilterItemCallback : DiffUtil.ItemCallback<Filter>() {
    override fun areItemsTheSame(oldItem: Filter, newItem: Filter): Boolean {
        // The class check keeps the casts in areContentsTheSame valid, because DiffUtil compares
        // contents only for items judged the same. For example, an InputFilter and a DictFilter
        // with the same filterType count as different rows.
        return oldItem.filterType == newItem.filterType && oldItem::class == newItem::class
    }

    @Suppress("ComplexMethod")
    override fun areContentsTheSame(oldItem: Filter, newItem: Filter): Boolean {
        if (oldItem.isSelected != newItem.isSelected) return false

        return when (oldItem) {
            is InputFilter -> oldItem.value == (newItem as InputFilter).value
            is DictFilter -> oldItem.value == (newItem as DictFilter).value
            is SwitchFilter -> oldItem.value == (newItem as SwitchFilter).value
            is DateFilter -> oldItem.value == (newItem as DateFilter).value
            is DateRangeFilter -> oldItem.value == (newItem as DateRangeFilter).value
            is SegmentedFilter -> oldItem.value == (newItem as SegmentedFilter).value
            else -> false
        }
    }
}
