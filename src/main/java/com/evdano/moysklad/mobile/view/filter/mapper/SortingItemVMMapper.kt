/*
 * Turns domain sorting options into list-item view models as an RxJava mapping function. Order and
 * count are kept, so an empty list gives an empty list.
 */
package com.evdano.moysklad.mobile.view.filter.mapper

import android.content.Context
import com.evdano.moysklad.mobile.common.utils.sortingTitleForType
import com.evdano.moysklad.mobile.domain.model.Sorting
import com.evdano.moysklad.mobile.view.filter.viewmodel.SortingItemVM
import io.reactivex.functions.Function

class SortingItemVMMapper(val context: Context) : Function<List<Sorting>, List<SortingItemVM>> {
    override fun apply(t: List<Sorting>): List<SortingItemVM> {
        // Each title comes from the context-bound helper for the sorting type, and the selected
        // flag is copied as is.
        return t.map { sorting ->
            SortingItemVM(sortingTitleForType(context, sorting.type), sorting.isSelected)
        }
    }
}
