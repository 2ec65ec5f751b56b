/*
 * Adapts the list-position DiffUtil contract to the shared FilterItemCallback, so that list diffs
 * and item diffs judge filters by identical rules.
 */
package com.evdano.moysklad.mobile.view.filter.adapters

import com.evdano.moysklad.mobile.common.utils.BaseDiffCallback
import com.evdano.moysklad.mobile.domain.model.filters.Filter

class FilterDiffCallback(oldList: List<Filter>, newList: List<Filter>) : BaseDiffCallback<Filter>(oldList, newList) {
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return FilterItemCallback.areItemsTheSame(oldList[oldItemPosition], newList[newItemPosition])
    }

    /**
     * Each position indexes into the old or new list passed to the constructor, and the comparison
     * is delegated to the per-item callback.
     */
    override fun areContentsTheSame(oldPosition: Int, newPosition: Int): Boolean {
        return FilterItemCallback.areContentsTheSame(oldList[oldPosition], newList[newPosition])
    }
}
