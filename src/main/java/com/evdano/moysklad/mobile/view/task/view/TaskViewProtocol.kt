/*
 * Defines the view and presenter contract for the task view screen. The presenter receives user
 * events: toolbar actions, done, linked items, contacts and note input. The view offers matching
 * render, menu and navigation methods for the presenter to call. Notes are addressed by list
 * position on both sides, for example onNoteMenuClicked and deleteNote. For contacts, the view can
 * show a phone and email popup or a dialog of persons. The presenter then gets a selected position
 * with its ContactsSelectDialog.ContactType, or a call or email choice, and the view provides
 * makeCall and sendEmail.
 */
package com.evdano.moysklad.mobile.view.task.view

import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewNoteVm
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewVm

interface TaskViewProtocol {
    /**
     * The view methods come in show and hide or enable and disable pairs, such as the menu, send
     * button and done state, so the presenter sets each state explicitly.
     */
    interface ITaskViewView : IView {
        fun closeScreen()
        fun showTaskProgress()
        fun renderTaskDone() // update view when done state is applied successfully
        fun renderTaskDoneAlert()
        fun renderTaskNotDone()
        fun populateView(taskVm: TaskViewVm)
        fun deleteNote(position: Int)
        fun updateNote(noteViewModel: TaskViewNoteVm, noteInEdit: Int)
        fun addNote(noteViewModel: TaskViewNoteVm)
        fun openDocumentView(id: Id, type: EntityType, operation: DocumentOperation)
        fun openCounterpartyView(agent: Counterparty, operation: CounterpartyOperation)
        fun openTaskEditScreen(taskPayload: IntentPayload)
        fun showContactsPopupMenu(phone: String?, email: String?)
        fun openContactDialog(type: ContactsSelectDialog.ContactType, persons: List<ContactPerson>)
        fun makeCall(phone: String)
        fun sendEmail(email: String)
        fun hideMenu()
        fun showMenu()
        fun showCopyOption()
        fun showEditOption()
        fun showDeleteOption()
        fun showNotePopupMenu(notePosition: Int) // update menu options for a note
        fun disableSendButton()
        fun enableSendButton()
        fun setEditingNoteText(text: String)
        fun clearInput()
        fun renderNotesCard(newListSize: Int) // invalidate notes view if there's no notes
                                              // or create one with given number of VMs
    }
    /**
     * Each presenter method stands for one user event; the view reports an event and leaves any
     * state change to the calls it gets back.
     */
    interface ITaskViewPresenter : IPresenter {
        fun onCloseOrBackPressed()
        fun invalidateUserOptions()

        fun onDoneClicked()
        fun onEditSelected()
        fun onCopySelected()
        fun onDeleteSelected()
        fun onContactsClicked()
        fun onLinkedClicked()

        fun onContactSelected(position: Int, contactType: ContactsSelectDialog.ContactType)
        fun onCallSelected()
        fun onEmailSelected()
        fun onNoteMenuClicked(notePosition: Int)
        fun onNoteTextChanged(noteText: String) // handles any character input and state changes
        fun onSendNotePressed()
        fun onEditNoteSelected()
        fun onDeleteNoteSelected()
    }
}
