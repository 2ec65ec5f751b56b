/*
 * Declares task operations: paged, filtered and optionally searched listing; creating, reading,
 * saving, updating and deleting tasks; and creating, editing and deleting notes on a task. Reads
 * and writes return Rx Singles of the resulting object, and deletions return Completables.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Note
import com.evdano.moysklad.mobile.domain.model.common.Task
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation

import io.reactivex.Completable
import io.reactivex.Single

interface ITaskInteractor : IInteractor {
    /**
     * search defaults to null here, and overriding implementations inherit that default, so
     * callers can omit it to list without a search string.
     */
    fun getTasks(
        limit: Int,
        offset: Int,
        filter: FilterRepresentation,
        search: String? = null
    ): Single<List<Task>>

    fun createTask(task: Task): Single<Task>

    fun getTask(taskId: Id): Single<Task>

    /**
     * Offers one entry point alongside createTask and updateTask, with the caller saying through
     * isNewTask which kind of save is meant.
     */
    fun saveTask(task: Task, isNewTask: Boolean): Single<Task>

    fun updateTask(task: Task): Single<Task>

    fun deleteTask(taskId: Id): Completable

    fun createTaskNote(taskId: Id, noteText: String): Single<Note>

    fun editTaskNote(taskId: Id, noteId: Id, noteText: String): Single<Note>

    fun deleteTaskNote(taskId: Id, noteId: Id): Completable
}
