/*
 * Copies the five task permission flags from the network record to the domain object one to one,
 * with nothing renamed or derived.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.TaskPermissionTO
import com.evdano.moysklad.mobile.domain.model.common.TaskPermission
import io.reactivex.functions.Function

class TaskPermissionMapper : Function<TaskPermissionTO, TaskPermission> {
    override fun apply(t: TaskPermissionTO): TaskPermission = TaskPermission(view = t.view, create = t.create, update = t.update, delete = t.delete, done = t.done)
}
