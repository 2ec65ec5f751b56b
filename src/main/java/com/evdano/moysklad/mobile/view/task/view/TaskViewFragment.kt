/*
 * Shows one task with its details, notes and a note input, and passes every user action to a
 * presenter. The presenter pushes results back through the view methods below. `newInstance`
 * stores an `IdPayload` under "fragment_payload". `onCreate` reads it to build the presenter, and
 * `onCreateView` binds the views, wires their listeners and only then calls `subscribe`.
 * `onDestroyView` pairs that with `unsubscribe`. Navigation and the progress dialog go through the
 * host activity, kept as `listener` in `onAttach`. The options menu is kept as `menu` so the
 * presenter can show or hide edit, copy and delete later.
 */
package com.evdano.moysklad.mobile.view.task.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.PopupMenu
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.snackbar.Snackbar
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.decorators.SimpleDecorator
import com.evdano.moysklad.mobile.common.navigation.dto.IdPayload
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.base.dialogs.ContactsSelectDialog
import com.evdano.moysklad.mobile.view.common.ImplicitIntentManager
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity
import com.evdano.moysklad.mobile.view.task.view.adapters.TaskViewNotesBinder
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewNoteVm
import com.evdano.moysklad.mobile.view.task.view.viewmodel.TaskViewVm
import com.evdano.moysklad.mobile.viewcomponents.extensions.KeyboardUtils
import com.evdano.moysklad.mobile.viewcomponents.widgets.ErrorWidget
import com.evdano.moysklad.mobile.widgets.msimage.MsImageWidget

class TaskViewFragment : BaseFragment(), TaskViewProtocol.ITaskViewView, BackButtonable, PopupMenu.OnMenuItemClickListener, RecyclerViewOnClickListener {

    /**
     * Created lazily, on first use when `onCreateView` attaches it to the list. Long clicks are
     * switched off with null. A tap on a note goes to `OnItemClicked` and from there to the
     * presenter. No progress row is shown at the list end.
     */
    private val notesAdapter by lazy { BaseListAdapter(ArrayList(), TaskViewNotesBinder()).apply {
        setLongClickListener(null)
        setListener(this@TaskViewFragment::OnItemClicked)
        setShowProgressBar(false)
    } }

    /**
     * Root of the inflated layout, set in `onCreateView`. It also anchors the snackbar, so any use
     * before the view exists throws, since the property is lateinit.
     */
    private lateinit var fragment: View

    /**
     * Stays null unless the host activity implements `TaskViewActivityInterface`. Every call on it
     * uses `?.`, so those calls then do nothing.
     */
    private var listener: TaskViewActivityInterface? = null
    /**
     * Null when arguments or context were missing in `onCreate`. Each presenter call then silently
     * does nothing.
     */
    private var presenter: TaskViewProtocol.ITaskViewPresenter? = null
    /**
     * Null until `onCreateOptionsMenu` runs. Until then, `showCopyOption`, `showEditOption`,
     * `showDeleteOption` and `hideMenu` have no effect.
     */
    private var menu: Menu? = null

    private lateinit var swipe: SwipeRefreshLayout
    private lateinit var scrollView: NestedScrollView

    private lateinit var errorWidget: ErrorWidget
    private lateinit var progressLayout: RelativeLayout

    private lateinit var mainView: NestedScrollView
    private lateinit var taskInfoConstraint: ConstraintLayout
    private lateinit var done: AppCompatImageButton
    private lateinit var description: AppCompatTextView
    private lateinit var created: AppCompatTextView
    private lateinit var dueToDateTitle: AppCompatTextView
    private lateinit var dueToDateValue: AppCompatTextView
    private lateinit var dueToDateDelimeter: View
    private lateinit var assignee: AppCompatTextView
    private lateinit var assigneeDelimeter: View
    private lateinit var linkedTitle: AppCompatTextView
    private lateinit var linkedValue: AppCompatTextView
    private lateinit var contacts: AppCompatImageView
    private lateinit var notesCard: CardView
    private lateinit var notesCount: AppCompatTextView
    private lateinit var notesList: RecyclerView
    private lateinit var noteInputCard: CardView
    private lateinit var noteInputUserAvatar: MsImageWidget
    private lateinit var noteInputText: AppCompatEditText
    private lateinit var noteInputSendButton: AppCompatImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        arguments?.let {
            // The key must match the one written in `newInstance`.
            val payload = it.getSerializable("fragment_payload") as IdPayload
            presenter = context?.let { ctx -> TaskViewPresenter(ctx, payload.id) }
        }
        // The presenter gets the view reference here, before any widget exists. Subscribing is
        // held back until `onCreateView` has bound every lateinit field the presenter's callbacks
        // touch.
        presenter?.onCreate(this as IView)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        fragment = inflater.inflate(R.layout.fragment_task_view, container, false)

        mainView = fragment.findViewById(R.id.nsw_task_view_main_view)
        swipe = fragment.findViewById(R.id.swipe)
        // Bound to the same layout id as `mainView`. Content visibility is switched through this
        // field.
        scrollView = fragment.findViewById(R.id.nsw_task_view_main_view)

        errorWidget = fragment.findViewById(R.id.error_widget)
        progressLayout = fragment.findViewById(R.id.progressbar_layout)
        taskInfoConstraint = fragment.findViewById(R.id.cl_task_view_info)
        done = fragment.findViewById(R.id.ib_task_view_is_done)
        description = fragment.findViewById(R.id.tv_task_view_description)
        created = fragment.findViewById(R.id.tv_task_view_created)
        dueToDateTitle = fragment.findViewById(R.id.tv_task_view_due_to_date_title)
        dueToDateValue = fragment.findViewById(R.id.tv_task_view_due_to_date_value)
        dueToDateDelimeter = fragment.findViewById(R.id.task_view_due_to_date_delimeter)
        assignee = fragment.findViewById(R.id.tv_task_view_assignee_value)
        assigneeDelimeter = fragment.findViewById(R.id.task_view_assignee_delimeter)
        linkedTitle = fragment.findViewById(R.id.tv_task_view_linked_title)
        linkedValue = fragment.findViewById(R.id.tv_task_view_linked_value)
        contacts = fragment.findViewById(R.id.ib_task_view_contacts_button)

        notesCard = fragment.findViewById(R.id.card_task_view_notes)
        notesCount = fragment.findViewById(R.id.tv_task_view_note_title_text)
        notesList = fragment.findViewById(R.id.rv_task_view_notes_recycler)
        // Lets the notes list scroll as part of the surrounding NestedScrollView rather than on
        // its own.
        notesList.isNestedScrollingEnabled = false
        notesList.apply {
            layoutManager = LinearLayoutManager(notesList.context)
            addItemDecoration(SimpleDecorator(notesList.context, 0, false))
            adapter = notesAdapter
        }

        noteInputCard = fragment.findViewById(R.id.card_task_input_note)
        noteInputUserAvatar = fragment.findViewById(R.id.miw_task_view_user_avatar)
        noteInputText = fragment.findViewById(R.id.te_tast_view_note_input)
        // After each edit the presenter receives the whole current text, not just the change.
        // `enableSendButton` and `disableSendButton` are its way back to the button.
        noteInputText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(text: Editable?) {
                presenter?.onNoteTextChanged(text.toString())
            }
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
        noteInputSendButton = fragment.findViewById(R.id.iv_task_view_send_button)
        // The keyboard is hidden before the send request, so it is already closed when the
        // presenter reacts.
        noteInputSendButton.setOnClickListener {
            KeyboardUtils.hideKeyboard(noteInputText)
            presenter?.onSendNotePressed()
        }

        done.setOnClickListener { presenter?.onDoneClicked() }

        linkedValue.setOnClickListener { presenter?.onLinkedClicked() }
        contacts.setOnClickListener { presenter?.onContactsClicked() }
        swipe.setOnRefreshListener { presenter?.onSwipeRefresh() }

        // Subscribes last, once every view and listener is in place. Because `onDestroyView`
        // unsubscribes, a recreated view subscribes again here.
        presenter?.subscribe()

        return fragment
    }

    override fun onDestroyView() {
        super.onDestroyView()

        presenter?.unsubscribe()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)

        if (context is TaskViewActivityInterface) {
            listener = context as TaskViewActivityInterface
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_task_view_main, menu)
        // Kept so later show or hide calls can find the items by id.
        this.menu = menu
        // The items start hidden: a task loaded before the menu existed shows its options now.
        presenter?.invalidateUserOptions()
    }

    /**
     * Returns true for edit, delete and copy. Every other item falls through to the superclass
     * result.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_edit -> { presenter?.onEditSelected() }
            R.id.action_delete -> { presenter?.onDeleteSelected() }
            R.id.action_copy -> { presenter?.onCopySelected() }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /**
     * Handles both the contacts popup and the note popup, since both register this fragment. A
     * null item or an unknown id returns false.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        return when (item?.itemId) {
            R.id.action_call -> { presenter?.onCallSelected(); true }
            R.id.action_email -> { presenter?.onEmailSelected(); true }
            R.id.action_note_edit -> { presenter?.onEditNoteSelected(); true }
            R.id.action_note_delete -> { presenter?.onDeleteNoteSelected(); true }
            else -> { false }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Reload the task after it was saved on the edit screen
        if (requestCode == REQUEST_CODE_EDIT_TASK && resultCode == Activity.RESULT_OK) {
            // Any result other than `RESULT_OK`, such as a cancelled edit, causes no reload.
            presenter?.onSwipeRefresh()
        }
    }

    /**
     * Rebuilds every widget from `taskVm`. For example, `isDone = true` selects the done
     * animation, which starts only if it is not already running. A null or blank due date hides
     * its title, value and delimiter together. A non-empty list of three notes shows the card with
     * the count string formatted with 3.
     */
    override fun populateView(taskVm: TaskViewVm) {
        done.setImageResource(if (taskVm.isDone) R.drawable.ic_task_status_done_anim else R.drawable.ic_task_status_inprogress_anim)
        val icon = done.drawable
        if (icon is Animatable && !icon.isRunning) {
            icon.start()
        }

        description.text = taskVm.description
        created.text = taskVm.createdAndAuthor

        if (!taskVm.dueToDate.isNullOrBlank()) {
            setDueToDateGroupVisibility(View.VISIBLE)
            dueToDateValue.text = taskVm.dueToDate
        } else {
            setDueToDateGroupVisibility(View.GONE)
        }

        assignee.text = taskVm.assignee

        // The linked title and the linked value are switched on and off separately. A task can
        // therefore show the title with no value, or the reverse.
        if (!taskVm.linkedTitle.isNullOrBlank()) {
            setLinkedGroupVisibility(View.VISIBLE)
            linkedTitle.text = taskVm.linkedTitle
        } else {
            setLinkedGroupVisibility(View.GONE)
        }

        if (!taskVm.linkedValue.isNullOrBlank()) {
            linkedValue.text = taskVm.linkedValue
            linkedValue.visibility = View.VISIBLE
        } else {
            linkedValue.visibility = View.GONE
        }

        contacts.visibility = if (taskVm.isContactsVisible) View.VISIBLE else View.GONE

        if (!taskVm.notes.isNullOrEmpty()) {
            notesCard.visibility = View.VISIBLE
            notesCount.text = context?.getString(R.string.task_view_notes_count, taskVm.notes!!.size)
            // Re-attaches the adapter if the list has lost it, before the data is replaced.
            if (notesList.adapter == null) {
                notesList.adapter = notesAdapter
            }
            notesAdapter.updateData(taskVm.notes)
        } else {
            notesCard.visibility = View.GONE
        }

        // Disables send only when the input is blank. A draft already typed keeps the button in
        // whatever state it had.
        if (noteInputText.text.isNullOrBlank()) disableSendButton()
        KeyboardUtils.hideKeyboard(noteInputText)
        noteInputUserAvatar.setData(taskVm.userAvatarHref, null, null)

        // Asks for a fresh layout after the visibility changes above, so the info block resizes.
        taskInfoConstraint.requestLayout()
    }

    /**
     * The assignee delimiter follows the linked title. It is shown only while the linked title is
     * shown.
     */
    private fun setLinkedGroupVisibility(visibility: Int) {
        linkedTitle.visibility = visibility
        assigneeDelimeter.visibility = visibility
    }

    /**
     * Title, value and delimiter always share one visibility, so the due-date row appears or
     * disappears as a whole.
     */
    private fun setDueToDateGroupVisibility(visibility: Int) {
        dueToDateTitle.visibility = visibility
        dueToDateValue.visibility = visibility
        dueToDateDelimeter.visibility = visibility
    }

    /**
     * Starts the done animation only when it is not already running. A repeated call therefore
     * does not restart it.
     */
    override fun renderTaskDone() {
        done.setImageResource(R.drawable.ic_task_status_done_anim)
        (done.drawable as? Animatable)?.let {
            if (!it.isRunning) {
                it.start()
            }
        }
    }

    /**
     * Unlike the other status methods, this one only swaps the image and does not start its
     * animation.
     */
    override fun renderTaskNotDone() {
        done.setImageResource(R.drawable.ic_task_status_inprogress_anim)
    }

    /**
     * Shows the error status drawable on the done button and starts its animation if it isn't
     * running.
     */
    override fun renderTaskDoneAlert() {
        done.setImageResource(R.drawable.ic_task_status_error_anim)
        (done.drawable as? Animatable)?.let {
            if (!it.isRunning) {
                it.start()
            }
        }
    }

    /**
     * Updates the count text even when hiding the card. For example, after the last note is
     * deleted, `renderNotesCard(0)` sets the count to 0 and hides the card.
     */
    override fun renderNotesCard(newListSize: Int) {
        notesCount.text = context?.getString(R.string.task_view_notes_count, newListSize)
        notesCard.visibility = if (newListSize == 0) View.GONE else View.VISIBLE
    }

    /**
     * Puts the progress animation on the done button while the status change is under way.
     */
    override fun showTaskProgress() {
        done.setImageResource(R.drawable.ic_task_status_progress_anim)
        (done.drawable as? Animatable)?.let {
            if (!it.isRunning) {
                it.start()
            }
        }
    }

    /**
     * With neither a phone nor an email, no menu opens. Otherwise each item is shown only for a
     * non-null value, so a phone alone leaves only the call item.
     */
    override fun showContactsPopupMenu(phone: String?, email: String?) {
        if (phone == null && email == null) return
        val context = context ?: return

        val popupMenu = PopupMenu(context, contacts).apply {
            inflate(R.menu.menu_task_view_counterparty)
            menu.findItem(R.id.action_call)?.isVisible = phone != null
            menu.findItem(R.id.action_email)?.isVisible = email != null
            setOnMenuItemClickListener(this@TaskViewFragment)
        }
        popupMenu.show()
    }

    override fun showNotePopupMenu(notePosition: Int) {
        val context = context ?: return
        // The popup is anchored to the action button inside the child at index `notePosition`
        // among the list's attached child views.
        val view = notesList.getChildAt(notePosition).findViewById<View>(R.id.ib_task_view_note_item_action_button)
        val popupWindow = PopupMenu(context, view).apply {
            inflate(R.menu.menu_task_view_note)
            setOnMenuItemClickListener(this@TaskViewFragment)
        }
        popupWindow.show()
    }

    /**
     * The three show methods each reveal one item. `hideMenu` hides all three at once.
     */
    override fun showCopyOption() {
        menu?.findItem(R.id.action_copy)?.isVisible = true
    }

    override fun showEditOption() {
        menu?.findItem(R.id.action_edit)?.isVisible = true
    }

    override fun showDeleteOption() {
        menu?.findItem(R.id.action_delete)?.isVisible = true
    }

    /**
     * The dialog cannot be dismissed by back or an outside touch, only by its close button. A
     * title is set only when one is given.
     */
    override fun showErrorDialog(title: String?, error: String?) {
        val context = context ?: return
        val builder = AlertDialog.Builder(context).apply {
            setMessage(error)
            setPositiveButton(R.string.error_dialog_close) { dialogInterface, _ ->
                dialogInterface.cancel()
            }
            setCancelable(false)
        }
        if (title != null) {
            builder.setTitle(title)
        }
        builder.create().show()
    }

    /**
     * Shows a long snackbar on the root view, but only when a host listener is attached and the
     * message is non-null.
     */
    override fun showSnackbar(message: String?, showButton: Boolean?, buttonText: String?) {
        if (listener != null && message != null) {
            Snackbar.make(fragment, message, Snackbar.LENGTH_LONG).show()
        }
    }

    /**
     * Hides the content and note input and stops the refresh spinner. The swipe stays enabled, so
     * pulling down calls `onSwipeRefresh` again. A null message leaves the error widget unchanged.
     */
    override fun showErrorUi(errorMessage: String?) {
        scrollView.visibility = View.GONE
        noteInputCard.visibility = View.GONE
        swipe.apply {
            isEnabled = true
            isRefreshing = false
        }
        errorMessage?.let { errorWidget.showError(it) }
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }

    /**
     * Only `show = true` clears the error widget. `show = false` hides the content but leaves any
     * error on screen. Either way, the spinner stops and swipe stays enabled.
     */
    override fun showMainUi(show: Boolean) {
        if (show) {
            errorWidget.hideError()
        }
        swipe.apply {
            isEnabled = true
            isRefreshing = false
        }
        scrollView.visibility = if (show) View.VISIBLE else View.GONE
        noteInputCard.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Shows or hides the in-fragment progress layout.
     */
    override fun showProgressUi(show: Boolean) {
        progressLayout.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Unlike `showProgressUi`, this asks the host activity to show or hide its progress dialog.
     */
    override fun showParentProgressBar(show: Boolean) {
        if (show) {
            listener?.showProgressDialog()
        } else {
            listener?.hideProgressDialog()
        }
    }

    /**
     * The presenter decides what back does. It may end in `closeScreen`, which the host handles.
     */
    override fun onBackButtonPressed() {
        presenter?.onCloseOrBackPressed()
    }

    override fun closeScreen() {
        listener?.closeScreen()
    }

    override fun showMenu() {
        // Rather than revealing all three options, this asks the presenter again which ones apply.
        presenter?.invalidateUserOptions()
    }

    /**
     * Hides all three options. It does nothing while `menu` is still null.
     */
    override fun hideMenu() {
        menu?.findItem(R.id.action_copy)?.isVisible = false
        menu?.findItem(R.id.action_edit)?.isVisible = false
        menu?.findItem(R.id.action_delete)?.isVisible = false
    }

    /**
     * The payload goes under "activity_payload". Starting for a result with
     * `REQUEST_CODE_EDIT_TASK` links the edit screen's result back to `onActivityResult`.
     */
    override fun openTaskEditScreen(taskPayload: IntentPayload) {
        val bundle = Bundle().apply {
            putSerializable("activity_payload", taskPayload)
        }
        val intent = Intent(context, TaskEditActivity::class.java).apply {
            putExtras(bundle)
        }
        startActivityForResult(intent, REQUEST_CODE_EDIT_TASK)
    }

    override fun openContactDialog(type: ContactsSelectDialog.ContactType, persons: List<ContactPerson>) {
        // The chosen index and contact type go to the presenter before the dialog is dismissed.
        val dialog = ContactsSelectDialog.newInstance(type, persons) { dialog, i, contactType ->
            presenter?.onContactSelected(i, contactType)
            dialog.dismiss()
        }
        dialog.show(childFragmentManager, "contactDialog")
    }

    override fun sendEmail(email: String) {
        // Does nothing when the fragment has no context. The same holds for `makeCall` below.
        context?.let { ImplicitIntentManager.openEmailClient(it, email) }
    }

    override fun makeCall(phone: String) {
        context?.let { ImplicitIntentManager.openDialer(it, phone) }
    }

    override fun openDocumentView(id: Id, type: EntityType, operation: DocumentOperation) {
        // Opening a linked document or counterparty is delegated to the host. With no listener
        // attached, nothing opens.
        listener?.openDocumentView(id, type, operation)
    }

    override fun openCounterpartyView(agent: Counterparty, operation: CounterpartyOperation) {
        listener?.openCounterpartyView(agent, operation)
    }

    /**
     * A tap on a note is passed on to the presenter with its position. The presenter may answer
     * with `showNotePopupMenu`.
     */
    override fun OnItemClicked(position: Int) {
        presenter?.onNoteMenuClicked(position)
    }

    /**
     * These three change only the adapter's items. The notes count is updated separately through
     * `renderNotesCard`.
     */
    override fun deleteNote(position: Int) {
        notesAdapter.deleteItem(position)
    }

    override fun addNote(noteViewModel: TaskViewNoteVm) {
        notesAdapter.addItem(noteViewModel)
    }

    override fun updateNote(noteViewModel: TaskViewNoteVm, noteInEdit: Int) {
        notesAdapter.updateItem(noteViewModel, noteInEdit)
    }

    override fun disableSendButton() {
        noteInputSendButton.isEnabled = false
    }

    override fun enableSendButton() {
        noteInputSendButton.isEnabled = true
    }

    /**
     * Puts the note text into the input, moves the cursor to the end and opens the keyboard, so
     * editing can continue straight away.
     */
    override fun setEditingNoteText(text: String) {
        noteInputText.apply {
            setText(text)
            noteInputText.text?.let { setSelection(it.length) }
            requestFocus()
            KeyboardUtils.showKeyboard(this)
        }
    }

    override fun clearInput() {
        // Setting empty text fires the TextWatcher, so the presenter also receives an empty
        // string.
        noteInputText.setText("")
    }

    companion object {

        /**
         * Stores the payload under the key `onCreate` reads back.
         */
        fun newInstance(payload: IdPayload): TaskViewFragment {
            val args = Bundle().apply {
                putSerializable("fragment_payload", payload)
            }

            return TaskViewFragment().apply {
                arguments = args
            }
        }

        /**
         * Matched in `onActivityResult` to recognise a return from the task edit screen.
         */
        const val REQUEST_CODE_EDIT_TASK = 0
    }
}
