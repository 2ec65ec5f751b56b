package com.evdano.moysklad.mobile.view.tasks.viewmodel

import java.util.Date

/**
 * Display state for one task row, with all fields mutable. The comments field holds the note count
 * as text, and swipeMenu lists the actions in display order.
 */
data class TaskViewModel(var description: String?,
                         var type: ViewModelType = ViewModelType.DEFAULT,
                         var done: Boolean = false,
                         var assignee: String? = null,
                         var dueToDate: Date? = null,
                         var comments: String? = null,
                         var agent: String? = null,
                         var operation: String? = null,
                         var swipeMenu: List<SwipeMenuType> = emptyList())
