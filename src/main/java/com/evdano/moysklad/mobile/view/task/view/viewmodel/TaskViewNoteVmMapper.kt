/*
 * Turns a domain Note into a TaskViewNoteVm. A missing author name, date or text becomes an empty
 * string, while a missing avatar link stays null.
 */
package com.evdano.moysklad.mobile.view.task.view.viewmodel

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.model.common.Note
import com.evdano.moysklad.mobile.domain.providers.checkEditOrDeleteNote
import io.reactivex.functions.Function

class TaskViewNoteVmMapper : Function<Note, TaskViewNoteVm> {
    override fun apply(note: Note): TaskViewNoteVm =
            with(note) {
                TaskViewNoteVm(
                        author?.image?.tinyHref,
                        author?.name.orEmpty(),
                        DateFormatter.dateFormat(moment, "dd.MM.yyyy HH:mm") ?: "",
                        text.orEmpty(),
                        checkEditOrDeleteNote(this)
                )
            }
}
