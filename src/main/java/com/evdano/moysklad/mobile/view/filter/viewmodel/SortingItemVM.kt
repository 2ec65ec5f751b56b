/*
 * One row in a sorting choice list: its title and whether it is selected.
 */
package com.evdano.moysklad.mobile.view.filter.viewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

class SortingItemVM(
    val title: String,
    val isSelected: Boolean
) : BaseListViewModel
