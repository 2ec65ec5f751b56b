/*
 * Runs the screen that shows one task. It loads the task by taskId through the interactor, maps it
 * to a view model for the view, and then handles the user's actions: toggling done, opening the
 * linked counterparty or document, contacts, copy, edit and delete, and adding, editing or
 * deleting notes. The handlers share the loaded task, the selected note and the note flags held in
 * fields. onCreate must run first, because it stores the view and creates the interactor before
 * subscribe starts the first load. Loading, the done toggle and deletion clear mSubscription
 * before adding their own request.
 */
package com.evdano.moysklad.mobile.view.task.view

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.navigation.dto.IdPayload
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload
import com.evdano.moysklad.mobile.common.navigation.dto.TaskCopyPayload
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.domain.interactors.ITaskInteractor
import com.evdano.moysklad.mobile.domain.interactors.TaskInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.CheckableForPermissions
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Note
import com.evdano.moysklad.mobile.domain.model.common.Task
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider
import com.evdano.moysklad.mobile.domain.providers.checkConcreteTaskPermission
import com.evdano.moysklad.mobile.domain.providers.checkCounterpartyPermission
import com.evdano.moysklad.mobile.domain.providers.checkEntityPermission
import com.evdano.moysklad.mobile.domain.providers.TaskPermissionTypes
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewNoteVmMapper
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewVm
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewVmMapper

import io.reactivex.Single

/**
 * Presenter for one task. taskId is what gets loaded, deleted, edited and used for new notes,
 * while note deletion reads the id from the loaded task instead.
 */
class TaskViewPresenter(private val context: Context, private val taskId: Id): BasePresenter(), TaskViewProtocol.ITaskViewPresenter {

    var view: TaskViewProtocol.ITaskViewView? = null
    /**
     * Holds the last loaded or updated task. It is null until a load succeeds, so every action
     * guarded by task?. does nothing before then.
     */
    var task: Task? = null
    private val taskInteractor: ITaskInteractor = TaskInteractor()
    /**
     * Holds the note chosen from the note menu. Whether it is null also decides whether sending
     * edits this note or creates a new one.
     */
    private var editedNote: Note? = null
    /**
     * Holds the text sent by createTaskNote or editTaskNote, as last reported through
     * onNoteTextChanged.
     */
    private var currentNoteText = ""
    /**
     * Set to false while a note deletion is pending. Both the note menu and sending check it.
     */
    private var isNotesMenuEnabled = true
    /**
     * Set to true only after the user picks edit from a note's menu. Cleared after a successful
     * send, or when a deletion succeeds.
     */
    private var isEditingNote = false
    private val taskViewVMMapper = TaskViewVmMapper(context)

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        this.view = view as TaskViewProtocol.ITaskViewView
        // The login screen is opened, but setup still continues, so the interactor is created
        // either way.
        if(!CurrentUser.isLogged()) this.view?.openLoginScreen()

        taskInteractor.create()
    }

    override fun subscribe() {
        super.subscribe()
        loadTask()
    }

    private fun loadTask() {
        // Clearing first means a refresh replaces any request still held in mSubscription, such as
        // a pending done toggle or delete.
        mSubscription.clear()
        mSubscription.add(taskInteractor.getTask(taskId)
                .doOnSubscribe {
                    view?.showProgressUi(true)
                    view?.showMainUi(false)
                    view?.hideMenu()
                }
                .subscribe({ task ->
                    this.task = task
                    // If the interactor emits no task, nothing is populated, but the main UI and
                    // menu are still shown.
                    task?.let { onTaskLoaded(taskViewVMMapper.apply(it)) }
                    view?.showProgressUi(false)
                    view?.showMainUi(true)
                    view?.showMenu()
                }, { e ->
                    view?.showProgressUi(false)
                    view?.hideMenu()
                    handleError(e)
                })
        )
    }

    override fun onAuthError() {
        view?.openLoginScreen()
    }

    override fun onCommonError(type: ErrorType, errors: Errors?) {
        // Connection and timeout errors show the text for that error type. Every other type shows
        // the first server error, if there is one.
        when (type) {
            ErrorType.INTERNET_CONNECTION,
            ErrorType.TIMEOUT_EXCEPTION ->
                view?.showErrorUi(type.toString(context))
            else -> showErrorForOtherTypes(errors)
        }
    }

    private fun showErrorForOtherTypes(errors: Errors?) {
        // A null or empty error list falls back to the generic message. With two server errors,
        // only the first is shown.
        if (errors == null || errors.errorList == null || errors.errorList!!.isEmpty()) {
            view?.showErrorUi(context.getString(R.string.error_unknown))
            return
        }
        view?.showErrorUi(errors.errorList!![0].error)
    }

    private fun onTaskLoaded(taskVm: TaskViewVm) {
        view?.populateView(taskVm)
    }

    /**
     * Each option is shown on its own permission check. None is hidden here, and nothing happens
     * if no task has been loaded.
     */
    override fun invalidateUserOptions() {
        task?.takeIf { checkConcreteTaskPermission(TaskPermissionTypes.CREATE, it) }
                ?.let { view?.showCopyOption() }
        task?.takeIf { checkConcreteTaskPermission(TaskPermissionTypes.UPDATE, it) }
                ?.let { view?.showEditOption() }
        task?.takeIf { checkConcreteTaskPermission(TaskPermissionTypes.DELETE, it) }
                ?.let { view?.showDeleteOption() }
    }

    override fun onDoneClicked() {
        task?.let { task ->
            if (checkConcreteTaskPermission(TaskPermissionTypes.DONE, task)) {
                // The flag is flipped on the in-memory task before the request. On success the
                // server's copy replaces it, and renderTaskDone or renderTaskNotDone follows the
                // returned value. On failure the flag is flipped back.
                task.done = !task.done
                mSubscription.clear()
                mSubscription.add(taskInteractor.updateTask(task).doOnSubscribe { view?.showTaskProgress() }
                        .map {
                            // The server's copy is stored before the view is told, so later
                            // actions act on the updated task.
                            this.task = it
                            it
                        }
                        .subscribe({ task ->
                            if (task.done) {
                                view?.renderTaskDone()
                            } else {
                                view?.renderTaskNotDone()
                            }
                        }, {
                            task.done = !task.done
                            view?.renderTaskDoneAlert()
                        })
                )
            } else {
                view?.showErrorDialog(context.getString(R.string.error), context.getString(R.string.task_error_no_permission_done))
            }
        }
    }

    override fun onLinkedClicked() {
        val agent = task?.agent
        agent?.let {
            // Organization agents are rejected before any permission check. Other agents open only
            // with counterparty view permission.
            if (it.id?.type == EntityType.ORGANIZATION) {
                view?.showErrorDialog(context.getString(R.string.error), context.getString(R.string.task_error_entity_type_not_supported, context.getString(R.string.legal_short_accusative)))
            } else if (checkCounterpartyPermission(EntityPermissionTypes.VIEW))
                view?.openCounterpartyView(agent, CounterpartyOperation.READ)
            else {
                view?.showErrorDialog(context.getString(R.string.error), context.getString(R.string.task_error_counterparty_view_permission))
            }
        }

        // This check is separate from the agent branch above, so a task with both an agent and an
        // operation runs both.
        task?.operation?.id?.let {
            if (MsSupportedTypesProvider.isDocTypeNotSupported(it.type)) {
                view?.showErrorDialog(context.getString(R.string.error), context.getString(R.string.task_error_entity_type_not_supported, DocumentHelper.provideFullNameAccusative(it.type, context)))
            } else if (task?.operation as? CheckableForPermissions == null || (task?.operation as CheckableForPermissions).checkEntityPermission(EntityPermissionTypes.VIEW)) {
                view?.openDocumentView(it, it.type, DocumentOperation.READ)
            } else {
                if (task?.operation is CheckableForPermissions) {
                    view?.showErrorDialog(context.getString(R.string.error), context.getString(R.string.task_error_document_view_permission))
                } else {
                    view?.openDocumentView(it, it.type, DocumentOperation.READ)
                }
            }
        }
    }

    /**
     * Without counterparty view permission this does nothing. Phone and email may both be null
     * when passed to the popup.
     */
    override fun onContactsClicked() {
        if (checkCounterpartyPermission(EntityPermissionTypes.VIEW)) {
            val phone = task?.agent?.phone
            val email = task?.agent?.email
            view?.showContactsPopupMenu(phone, email)
        }
    }

    override fun onSwipeRefresh() {
        loadTask()
    }

    override fun onCloseOrBackPressed() {
        // Requests are dropped before the screen closes, so their callbacks do not reach a closing
        // view.
        unsubscribe()
        view?.closeScreen()
    }

    override fun onEditSelected() {
        view?.openTaskEditScreen(IdPayload(taskId))
    }

    override fun onCopySelected() {
        // A copy needs both a description and an assignee, otherwise no screen opens. Agent and
        // operation are passed even when null.
        val isPayloadValid = task?.description != null
        val payload: IntentPayload? =
                if(task?.assignee != null && isPayloadValid) {
                    TaskCopyPayload(task!!.description!!, task?.assignee!!, task?.agent, task?.operation)
                } else {
                    null
                }

        payload?.let { view?.openTaskEditScreen(payload) }
    }

    override fun onDeleteSelected() {
        mSubscription.clear()
        // On success the screen closes. On failure the progress indicator is hidden and the error
        // is handled.
        mSubscription.add(taskInteractor.deleteTask(taskId)
                .doOnSubscribe { view?.showProgressUi(true) }
                .subscribe({ view?.closeScreen() }, { e ->
                    view?.showProgressUi(false)
                    handleError(e)
                })
        )
    }

    override fun onCallSelected() {
        // If the agent has no phone contacts list, no dialog opens.
        task?.agent?.phoneContacts?.let { view?.openContactDialog(ContactsSelectDialog.ContactType.PHONE, it) }
    }

    override fun onEmailSelected() {
        task?.agent?.emailContacts?.let { view?.openContactDialog(ContactsSelectDialog.ContactType.EMAIL, it) }
    }

    override fun onContactSelected(position: Int, contactType: ContactsSelectDialog.ContactType) {
        val account = task?.agent

        account?.let {
            when (contactType) {
                // position indexes the same phoneContacts or emailContacts list that
                // openContactDialog received. A contact without a phone or email does nothing.
                ContactsSelectDialog.ContactType.PHONE -> it.phoneContacts!![position].phone?.let { it1 -> view?.makeCall(it1) }
                ContactsSelectDialog.ContactType.EMAIL -> it.emailContacts!![position].email?.let { it1 -> view?.sendEmail(it1) }
            }
        }

    }

    override fun onNoteMenuClicked(notePosition: Int) {
        // An out-of-range position, or a pending deletion, is ignored. For example, with three
        // notes, position 3 shows no menu.
        val notes = task?.notes?.takeIf { notePosition in 0 until it.size && isNotesMenuEnabled }
        notes?.let {
            editedNote = it[notePosition]
            view?.showNotePopupMenu(notePosition)
        }
    }

    override fun onEditNoteSelected() {
        // Only marks edit mode and fills the input. The edit itself is sent by onSendNotePressed.
        isEditingNote = true
        editedNote?.text?.let { view?.setEditingNoteText(it) }
    }

    override fun onDeleteNoteSelected() {
        // Nothing is requested when the task is not loaded or the selected note has no id.
        val taskId = task?.id

        taskId?.let {
            val editedNoteRemoveSub = editedNote?.id?.let { noteId ->
                taskInteractor.deleteTaskNote(taskId, noteId)
                        .doOnSubscribe {
                            // While a deletion is pending, the note menu and note sending are both
                            // blocked. The success path, the error path and disposal set the flag
                            // back to true.
                            isNotesMenuEnabled = false
                            view?.showProgressUi(true)
                        }
                        .doOnDispose { isNotesMenuEnabled = true }
                        .subscribe({
                            view?.showProgressUi(false)
                            task?.notes?.let {
                                editedNote?.let { eNote_ ->
                                    if (it.indexOf(eNote_) != -1) {
                                        val position = it.indexOf(eNote_)
                                        it.removeAt(position)
                                        view?.deleteNote(position)
                                        view?.renderNotesCard(it.size)
                                    }
                                }
                            }
                            // Any edit in progress is abandoned and the input is emptied, since
                            // editedNote is cleared next.
                            if (isEditingNote) {
                                view?.clearInput()
                                isEditingNote = false
                            }
                            editedNote = null
                            isNotesMenuEnabled = true
                        }, { e ->
                            view?.showProgressUi(false)
                            handleError(e)
                            isNotesMenuEnabled = true
                        })
            }

            // A request is added only when one was built, which means both a task id and a note id
            // were present.
            editedNoteRemoveSub?.let {
                mSubscription.add(editedNoteRemoveSub)
            }
        }
    }

    override fun onNoteTextChanged(noteText: String) {
        currentNoteText = noteText
        // Whitespace-only text such as "  " counts as blank and disables sending.
        if (noteText.isBlank()) view?.disableSendButton()
        else view?.enableSendButton()
    }

    override fun onSendNotePressed() {
        // Sending is blocked while a note deletion is pending.
        if (!isNotesMenuEnabled) return
        // A note picked from the menu without choosing edit is dropped here, so sending creates a
        // new note instead.
        if (!isEditingNote) editedNote = null
        // While a note is being edited, this sends an edit of that note; otherwise a new note is
        // created. If the edited note has no id, editTaskNote returns null and nothing is sent.
        val singleNote = if (editedNote != null) editTaskNote() else createTaskNote()

        singleNote?.let {
            mSubscription.add(singleNote
                    .doOnSubscribe { view?.disableSendButton() }
                    .subscribe({ note ->
                        onSendSuccess(note)
                    }, {
                        view?.enableSendButton()
                        handleError(it)
                    })
            )
        }
    }

    private fun onSendSuccess(note: Note) {
        view?.enableSendButton()
        // Only new notes are appended. An edited note is found by indexOf below and replaced there.
        if (editedNote == null) {
            task?.notes?.add(note)
        }
        val vm = TaskViewNoteVmMapper().apply(note)

        // The result is true only when editedNote is still in task.notes. Its slot is then
        // replaced by the server's note and the view updates that row.
        val isNoteUpdated = editedNote?.let {
            val position = task?.notes?.indexOf(it)
            return@let position?.takeIf { it != -1 }?.let { position ->
                task?.notes?.set(position, note)
                view?.updateNote(vm, position)
                return@let true
            } ?: false
        } ?: false

        // New notes, and edited notes no longer found in the list, are added to the view as new
        // rows.
        if (!isNoteUpdated) {
            view?.addNote(vm)
            // Uses the count after appending. For example, two notes plus a new one renders 3, and
            // a missing notes list renders 0.
            view?.renderNotesCard(task?.notes?.size ?: 0)
        }

        editedNote = null
        isEditingNote = false
        currentNoteText = ""
        view?.clearInput()
    }

    /**
     * Sends the text as last recorded by onNoteTextChanged, not whatever the view holds now.
     */
    private fun createTaskNote(): Single<Note>? = taskInteractor.createTaskNote(taskId, currentNoteText)

    private fun editTaskNote(): Single<Note>? {
        // Uses the presenter's constructor id, unlike deletion, which reads task.id.
        val taskId = taskId
        return editedNote?.let { note ->
            return@let note.id?.let {
                return@let taskInteractor.editTaskNote(taskId, it, currentNoteText)
            }
        }
    }
}
