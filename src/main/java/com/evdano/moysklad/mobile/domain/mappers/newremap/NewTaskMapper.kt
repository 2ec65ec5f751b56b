/*
 * Converts a NewTaskTO into a Task in a single apply call. Meta, description and the done flag go
 * into the constructor, and author, assignee, agent, operation, dates and notes are then set on
 * the result. The employee and note mappers are created once per mapper instance on first use. The
 * meta, counterparty and document mappers are built anew on every call.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewTaskTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.DocumentShortMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Task
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

import io.reactivex.functions.Function

class NewTaskMapper : Function<NewTaskTO, Task> {

    private val employeeMapper by lazy { EmployeeMapper() }
    private val noteMapper by lazy { NoteMapper() }

    override fun apply(t: NewTaskTO): Task {
        // Malformed meta throws NullPointerException, and a missing done flag counts as not done.
        val task = Task(
            MetaMapper().apply(t.meta) ?: throw NullPointerException("Task with malformed meta"),
            t.description,
            t.done ?: false
        )
        task.accountId = t.accountId
        t.author?.let {
            task.author = employeeMapper.apply(it)
        }
        t.assignee?.let {
            task.assignee = employeeMapper.apply(it)
        }
        t.agent?.let {
            // A null mapped value leaves the agent null; any other non-Counterparty type throws
            // ClassCastException.
            task.agent = NewCounterpartyMapper().apply(it).value as Counterparty?
        }
        t.operation?.let {
            // The document mapper resolves types through EntityType.getTypeSafe, and a result that
            // is not an IDocBase throws ClassCastException.
            task.operation = DocumentShortMapper(MetaMapper(EntityType.Companion::getTypeSafe)).apply(it) as IDocBase
        }
        // All three dates are passed to DateFormatter.parse without a null check.
        task.created = DateFormatter.parse(t.created)
        task.updated = DateFormatter.parse(t.updated)
        task.dueToDate = DateFormatter.parse(t.dueToDate)
        // Null note rows are skipped. Tasks without a notes list keep whatever notes the Task
        // starts with.
        t.notes?.rows?.let {
            task.notes = it
                .filterNotNull()
                .map { note -> noteMapper.apply(note) }
                .toMutableList()
        }
        return task
    }
}
