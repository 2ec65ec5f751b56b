/*
 * Maps a whole task list in order, creating a new TaskVMMapper for each task with the same context
 * and menu flag.
 */
package com.evdano.moysklad.mobile.view.tasks.viewmodel

import android.content.Context
import com.evdano.moysklad.mobile.domain.model.common.Task
import io.reactivex.functions.Function

internal class TasksVMMapper @JvmOverloads constructor(private val context: Context,
                             private val isWithSwipeMenu: Boolean = true
) : Function<List<Task>, List<TaskViewModel>> {

    override fun apply(taskList: List<Task>) : List<TaskViewModel> =
            taskList.map { TaskVMMapper(context, isWithSwipeMenu).apply(it) }
}
