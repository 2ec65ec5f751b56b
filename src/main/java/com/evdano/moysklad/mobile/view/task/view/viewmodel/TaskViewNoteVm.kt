package com.evdano.moysklad.mobile.view.task.view.viewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

/**
 * Display-ready note row, with its texts already formatted; the actions flag is false unless
 * given.
 */
data class TaskViewNoteVm(
        val image: String?,
        val name: String,
        val dateTime: String,
        val text: String,
        val currentUserIsAuthor: Boolean = false
) : BaseListViewModel
