/*
 * Converts one network note into a domain Note, combining mapped metadata, the account id, an
 * optional author, the text and a parsed timestamp.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NoteTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper
import com.evdano.moysklad.mobile.domain.model.common.Note
import io.reactivex.functions.Function

class NoteMapper : Function<NoteTO, Note> {
    /**
     * Both helper mappers are built lazily on the first apply and then reused for every later
     * note.
     */
    private val metaMapper: MetaMapper by lazy { MetaMapper() }
    private val employeeMapper: EmployeeMapper by lazy { EmployeeMapper() }

    override fun apply(t: NoteTO): Note = Note(
        metaMapper.apply(t.meta),
        t.accountId,
        t.author?.let(employeeMapper::apply),
        t.text,
        DateFormatter.parse(t.moment)
    )
}
