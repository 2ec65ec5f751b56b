/*
 * Wraps the remote API calls for tasks and their notes as RxJava Single and Completable streams.
 * Each method turns the returned transfer objects into domain Task or Note values through mappers
 * and applies the base class's IO scheduler transformer. create reads CurrentUser.auth and assigns
 * mNewRemoteApi, which the other calls read. When mNewRemoteApi is null, each method yields an
 * AuthenticatorException error instead of calling the API. saveTask chooses between the create and
 * update paths, and both of those serialize the task with the Gson instance held in
 * taskSerializer.
 */
package com.evdano.moysklad.mobile.domain.interactors

import android.accounts.AuthenticatorException
import com.google.gson.Gson
import com.evdano.moysklad.mobile.common.filters.provideTasksOrder
import com.evdano.moysklad.mobile.common.filters.toTasksFilterString
import com.evdano.moysklad.mobile.data.DataLayerUtils
import com.evdano.moysklad.mobile.data.api.NewRemoteApiManager
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewNoteTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewTaskTO
import com.evdano.moysklad.mobile.domain.mappers.newremap.ApiResponseToCompletableMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewTaskMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewTasksMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NoteMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NotesMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Note
import com.evdano.moysklad.mobile.domain.model.common.Task
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.domain.serializers.provideTaskGsonSerializer
import io.reactivex.Completable
import io.reactivex.Single

class TaskInteractor: BaseInteractor(), ITaskInteractor {

    /**
     * Gson built by provideTaskGsonSerializer; createTask and updateTask pass its JSON string for
     * the task to the API.
     */
    private val taskSerializer: Gson = provideTaskGsonSerializer()

    companion object {

        // Comma-separated expand value passed with each task read or write; the note calls use
        // TASK_NOTE_EXPAND instead, which asks only for author.
        private const val TASK_EXPAND = "agent,agent.contactpersons,assignee,operation,operation.moment,author,notes,notes.author"
        private const val TASK_NOTE_EXPAND = "author"
    }

    override fun getTask(taskId: Id): Single<Task> {

        // The null check on mNewRemoteApi happens when getTask is called, not when the returned
        // Single is subscribed.
        return mNewRemoteApi?.getTask(
                taskId.msId.toString(),
                TASK_EXPAND
        )?.map(NewTaskMapper())?.compose(applySingleSchedulers(SchedulerType.IO)) ?:
                Single.error(AuthenticatorException())
    }

    override fun getTasks(limit: Int, offset: Int, filter: FilterRepresentation, search: String?): Single<List<Task>> {

        // A null search becomes an empty string before the filter string is built, and the same
        // filter also supplies the order argument.
        return mNewRemoteApi?.getTasks(
                limit,
                offset,
                TASK_EXPAND,
                filter.toTasksFilterString(search ?: ""),
                filter.provideTasksOrder()
        )?.map(NewTasksMapper())?.compose(applySingleSchedulers(SchedulerType.IO)) ?:
        Single.error(AuthenticatorException())
    }

    override fun createTask(task: Task): Single<Task> {

        // Wrapping the task in Single.just moves JSON serialization and the mNewRemoteApi null
        // check into the stream. Both then run at subscription, and a failure arrives as an error
        // rather than as a thrown exception.
        return Single.just(task)
                .map(taskSerializer::toJson)
                .flatMap { jsonTask ->

                    mNewRemoteApi?.createTask(
                            jsonTask,
                            TASK_EXPAND
                    ) ?: Single.error<NewTaskTO>(AuthenticatorException())
                }
                .map(NewTaskMapper())
                .compose(applySingleSchedulers(SchedulerType.IO))
    }

    override fun updateTask(task: Task): Single<Task> {

        // A task without an id, or whose id has no msId, is sent with an empty string as its id.
        return Single.just(task)
                .map(taskSerializer::toJson)
                .flatMap { jsonTask ->

                    mNewRemoteApi?.updateTask(
                            task.id?.msId?.toString() ?: "",
                            TASK_EXPAND,
                            jsonTask
                    ) ?: Single.error<NewTaskTO>(AuthenticatorException())
                }
                .map(NewTaskMapper())
                .compose(applySingleSchedulers(SchedulerType.IO))
    }

    override fun saveTask(task: Task, isNewTask: Boolean): Single<Task> {
        // Only isNewTask decides the path; the task's own id is not consulted.
        return if (isNewTask) {
            createTask(task)
        } else {
            updateTask(task)
        }
    }

    override fun deleteTask(taskId: Id): Completable {

        return mNewRemoteApi?.deleteTask(taskId.msId.toString())
                ?.flatMapCompletable(ApiResponseToCompletableMapper())
                ?.compose(applyCompletableSchedulers(SchedulerType.IO))
                ?: Completable.error(AuthenticatorException())
    }

    override fun createTaskNote(taskId: Id, noteText: String): Single<Note> {

        val note = NewNoteTO<NewTaskTO>(noteText)

        return mNewRemoteApi?.createTaskNote(
                taskId.msId.toString(),
                note,
                TASK_NOTE_EXPAND
        )?.map(NotesMapper())
                ?.map {

                    // NotesMapper yields a list and only its first entry is returned. An empty
                    // list makes first throw NoSuchElementException, which reaches the subscriber
                    // as an error.
                    it.first()
                }
                ?.compose(applySingleSchedulers(SchedulerType.IO)) ?: Single.error(AuthenticatorException())
    }

    override fun editTaskNote(taskId: Id, noteId: Id, noteText: String): Single<Note>  {

        val note = NewNoteTO<NewTaskTO>(noteText)

        return mNewRemoteApi?.editTaskNote(
                taskId.msId.toString(),
                noteId.msId.toString(),
                note,
                TASK_NOTE_EXPAND
        )?.map(NoteMapper())
                ?.compose(applySingleSchedulers(SchedulerType.IO)) ?: Single.error(AuthenticatorException())
    }

    override fun deleteTaskNote(taskId: Id, noteId: Id): Completable {

        return mNewRemoteApi?.deleteTaskNote(
                taskId.msId.toString(),
                noteId.msId.toString()
        )?.flatMapCompletable(ApiResponseToCompletableMapper())
                ?.compose(applyCompletableSchedulers(SchedulerType.IO))
                ?: Completable.error(AuthenticatorException())
    }

    override fun create(): ITaskInteractor {
        // With credentials, the API interface is built from the DataLayerUtils.getB64Auth value
        // for the user and password. Otherwise null is passed and the returned interface is still
        // assigned.
        val auth = CurrentUser.auth
        if (auth != null) {
            mNewRemoteApi = NewRemoteApiManager.getApiInterface(DataLayerUtils.getB64Auth(auth.user, auth.password))
        } else {
            mNewRemoteApi = NewRemoteApiManager.getApiInterface(null)
        }
        return this
    }
}
