/*
 * Maps network notes to domain notes one by one, keeping their order; an empty list yields an
 * empty list.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.NoteTO
import com.evdano.moysklad.mobile.domain.model.common.Note
import io.reactivex.functions.Function

class NotesMapper : Function<List<NoteTO>, List<Note>> {
    private val noteMapper: NoteMapper by lazy { NoteMapper() }

    override fun apply(t: List<NoteTO>): List<Note> = t.map(noteMapper::apply)
}
