/*
 * Builds a TaskViewVm from a Task by formatting dates, reading text from the Context's string
 * resources and mapping each note with one shared TaskViewNoteVmMapper. The linked title and value
 * come from the task's agent when there is one, and otherwise from its operation. The avatar link
 * is read from CurrentUser at mapping time, not from the task.
 */
package com.evdano.moysklad.mobile.view.task.view.viewmodel

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.utils.provideItemTitle
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Task
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import io.reactivex.functions.Function
import java.util.Date

class TaskViewVmMapper(val context: Context) : Function<Task, TaskViewVm> {
    /**
     * One stateless mapper is reused for every note of every task.
     */
    private val commentsMapper = TaskViewNoteVmMapper()

    override fun apply(t: Task): TaskViewVm =
            with(t) {
                TaskViewVm(
                        description = description.orEmpty(),
                        isDone = done,
                        createdAndAuthor = makeCreatedAndAuthorString(created, author),
                        assignee = assignee?.shortFio.orEmpty(),
                        dueToDate = DateFormatter.dateFormat(dueToDate, "dd MMMM yyyy HH:mm") ?: "",
                        linkedTitle = makeLinkedTitleString(this),
                        linkedValue = makeLinkedValueString(this),
                        isContactsVisible = isContactsVisible(this),
                        notes = notes?.map { commentsMapper.apply(it) } ?: emptyList(),
                        userAvatarHref = CurrentUser.employee?.image?.tinyHref.orEmpty()
                )
            }

    private fun makeCreatedAndAuthorString(created: Date?, author: Employee?): String {
        var createdAndAuthor = DateFormatter.dateFormat(created, "dd MMMM yyyy HH:mm")
        author?.let {
            // With an author, the result is the date, then the dot divider string, then the
            // author's full name; without an author it is the date alone.
            createdAndAuthor = "$createdAndAuthor ${context.getString(R.string.document_dot_divider_sign)} ${it.fullName}"
        }

        return createdAndAuthor
    }

    private fun makeLinkedTitleString(task: Task): String {
        var contactTitle = ""

        // An agent takes priority even when its name is null, which gives an empty title instead
        // of falling back to the operation.
        task.agent?.let {
            contactTitle = it.name ?: ""
            return contactTitle
        }

        task.operation?.let {
            var operationType = ""

            // When the operation type has no nominative document name, an empty type string goes
            // to provideItemTitle.
            it.id?.type?.let {
                val opName = DocumentHelper.provideFullNameNominative(it, context)
                opName?.let {
                    operationType = it
                }
            }
            contactTitle = it.provideItemTitle(operationType)
            return contactTitle
        }

        return contactTitle
    }

    private fun makeLinkedValueString(task: Task): String {
        var contactValue: String? = null

        task.agent?.let {
            // If both phone and email are set, they are joined around the divider. If only one is
            // set, it is used alone; if neither is set, the result is null.
            contactValue = if (it.phone != null && it.email != null) "${it.phone} ${context.getString(R.string.document_dot_divider_sign)} ${it.email}"
            else it.phone ?: it.email
        }

        // Unlike the title, an agent with no phone or email does not block the fallback to the
        // operation date.
        if (contactValue != null)
            return contactValue!!

        task.operation?.moment?.let {
            contactValue = context.getString(R.string.task_view_operation_date_from, DateFormatter.dateFormat(it, "dd MMMM yyyy"))
        }

        return contactValue ?: ""
    }

    /**
     * This is false when there is no agent, even when linkedValue holds an operation date.
     */
    private fun isContactsVisible(task: Task): Boolean =
            task.agent?.let {
                it.phone != null || it.email != null
            } ?: false
}
