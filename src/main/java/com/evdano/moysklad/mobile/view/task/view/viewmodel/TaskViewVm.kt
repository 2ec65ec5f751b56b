package com.evdano.moysklad.mobile.view.task.view.viewmodel

/**
 * Everything the task view screen shows for one task, already formatted as strings. It also
 * carries the notes as row models and the current user's avatar link.
 */
data class TaskViewVm(
        val description: String,
        val isDone: Boolean,
        val createdAndAuthor: String,
        val assignee: String,
        val dueToDate: String,
        val linkedTitle: String,
        val linkedValue: String,
        val isContactsVisible: Boolean,
        val notes: List<TaskViewNoteVm>,
        val userAvatarHref: String
)
