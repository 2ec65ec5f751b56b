/*
 * Turns a task row list into domain tasks, handing each row to one lazily built single-task
 * mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewTaskTO
import com.evdano.moysklad.mobile.domain.model.common.Task
import io.reactivex.functions.Function

class NewTasksMapper : Function<DataList<NewTaskTO>, List<Task>> {

    private val taskMapper: NewTaskMapper by lazy {
        NewTaskMapper()
    }

    override fun apply(t: DataList<NewTaskTO>): List<Task> {
        // Null rows are dropped, and a null row list gives an empty list.
        return (t.rows?.mapNotNull { it?.let(taskMapper::apply) } ?: listOf())
    }
}
