/*
 * Shows a loaded inventory document as a set of cards and passes every user action to a presenter
 * built from the document id in the fragment arguments. The presenter is made in onCreate,
 * subscribes in onStart and unsubscribes in onStop. In between it pushes data through the set*,
 * show* and open* view methods, which reach the card view holders built in onCreateView.
 * Navigation, the title and blocking progress go to the host activity through listener. fileHref
 * keeps a clicked file across the storage-permission prompt, and the menu flags carry presenter
 * decisions into onCreateOptionsMenu.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.util.Pair
import com.google.android.material.snackbar.Snackbar
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.Updatable
import com.evdano.moysklad.mobile.common.file.getMimeTypeFromUrl
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload
import com.evdano.moysklad.mobile.dialogs.CreateDocumentFromDocumentExtendedDialog
import com.evdano.moysklad.mobile.dialogs.SimpleFragmentDialog
import com.evdano.moysklad.mobile.dialogs.template.TemplatesDialog
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.documents.Template
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.base.BaseFragment
import com.evdano.moysklad.mobile.view.base.baselist.BaseListAdapter
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivityInterface
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.positionslist.PositionsListActivity
import com.evdano.moysklad.mobile.view.document.view.adapters.LinkedDocumentsBinder
import com.evdano.moysklad.mobile.view.document.view.inventory.adapters.DocCardAttributeAdapter
import com.evdano.moysklad.mobile.view.document.view.inventory.adapters.DocCardFieldAdapter
import com.evdano.moysklad.mobile.view.document.view.inventory.adapters.DocCardInterface
import com.evdano.moysklad.mobile.view.document.view.inventory.adapters.PositionCardInterface
import com.evdano.moysklad.mobile.view.document.view.inventory.viewholder.InventoryAccessVH
import com.evdano.moysklad.mobile.view.document.view.inventory.viewholder.InventoryCompanyVH
import com.evdano.moysklad.mobile.view.document.view.inventory.viewholder.InventoryDocumentVH
import com.evdano.moysklad.mobile.view.document.view.inventory.viewholder.InventoryLinkedDocsViewHolder
import com.evdano.moysklad.mobile.view.document.view.inventory.viewholder.InventoryPositionsVH
import com.evdano.moysklad.mobile.view.document.view.inventory.viewholder.InventoryStatusVH
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.LinkedDocumentVm
import com.evdano.moysklad.mobile.view.entitytasks.setupTasksCard
import com.evdano.moysklad.mobile.view.task.edit.TaskEditActivity
import com.evdano.moysklad.mobile.view.task.view.TaskViewActivity
import com.evdano.moysklad.mobile.view.tasks.adapter.TasksAdapter
import com.evdano.moysklad.mobile.view.tasks.viewmodel.TaskViewModel
import com.evdano.moysklad.mobile2.databinding.FragmentInventoryBinding
import dagger.android.support.AndroidSupportInjection
import java.io.File
import javax.inject.Inject

/**
 * Shows one inventory document read-only: status, positions, document fields and attributes,
 * company, access, linked documents and tasks. The presenter drives every section; menu actions,
 * taps and dialogs are forwarded back to it.
 */
class InventoryFragment : BaseFragment(), InventoryProtocol.InventoryView, BackButtonable, Updatable,
        DocCardInterface, PositionCardInterface, TemplatesDialog.OnTemplateChooserListener {

    /**
     * Set by InventoryFragment_MembersInjector in onAttach, before onCreate reads it.
     */
    @Inject
    lateinit var presenterFactory: InventoryPresenterFactory

    /**
     * Null when the arguments hold no document id. Every call through it then does nothing.
     */
    private var presenter: InventoryProtocol.InventoryPresenter? = null
    /**
     * Host calls are dropped while this is null.
     */
    private var listener: DocumentBaseActivityInterface? = null

    /**
     * Valid only between onCreateView and onDestroyView. View methods reach it through safe calls
     * or return early, so a presenter call outside that span changes nothing.
     */
    private var binding: FragmentInventoryBinding? = null

    /**
     * There is one holder per card of the inflated layout, and each onCreateView builds new ones.
     * The matching set* method forwards to each holder.
     */
    private var statusVH: InventoryStatusVH? = null
    private var positionsVH: InventoryPositionsVH? = null
    private var documentVH: InventoryDocumentVH? = null
    private var companyVH: InventoryCompanyVH? = null
    private var accessVH: InventoryAccessVH? = null
    private var linkedDocsVH: InventoryLinkedDocsViewHolder? = null

    /**
     * Returned by setupTasksCard. updateList, lastBatch, removeElement and updateElement all
     * forward to it.
     */
    private var tasksAdapter: TasksAdapter? = null
    /**
     * Starts empty in onCreateView and is handed to the linked-documents holder with each new
     * list.
     */
    private var linkedDocumentsAdapter: BaseListAdapter? = null

    /**
     * The file href is kept while the storage permission is asked, so the download resumes after
     * the grant.
     */
    private var fileHref: String? = null

    /**
     * Menu flags from setMenuFlags. The menu may be built after them, so onCreateOptionsMenu
     * applies them too. Nothing is offered until the document is loaded.
     */
    private var isEditable = false
    private var isPrintable = false
    private var isDeletable = false
    private var isRevisable = false

    companion object {
        /**
         * Bundle key under which newInstance stores the document id. onCreate and openDocument
         * read it back from there.
         */
        const val ARG_DOC_ID = "arg_doc_id"

        /**
         * These request codes tell returning task screens apart in onActivityResult.
         */
        private const val REQUEST_CREATE_TASK = 1
        private const val REQUEST_OPEN_TASK_VIEW = 2
        /**
         * Request code for the storage-permission prompt, checked again in
         * onRequestPermissionsResult.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE = 10003

        /**
         * The Id is stored as a Serializable. onCreate builds a presenter only if it reads back an
         * Id.
         */
        fun newInstance(documentId: Id): InventoryFragment {
            val args = Bundle()
            args.putSerializable(ARG_DOC_ID, documentId)

            val fragment = InventoryFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onAttach(context: Context) {
        // Injection must run before onCreate, because presenterFactory is used there.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // Stays null when the host does not implement DocumentBaseActivityInterface; navigation,
        // title and progress calls are then dropped.
        listener = context as? DocumentBaseActivityInterface
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without a document id no presenter is created, and every presenter call below does
        // nothing.
        val documentId = arguments?.getSerializable(ARG_DOC_ID) as? Id ?: return
        // The fragment is attached by this point, so requireContext returns the host.
        presenter = presenterFactory.create(requireContext(), documentId)
        // The view is handed over here, before onCreateView. A view call made this early finds
        // null holders and a null binding, and it is dropped.
        presenter?.onCreate(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val binding = FragmentInventoryBinding.inflate(inflater, container, false)
        this.binding = binding
        val view = binding.root

        statusVH = InventoryStatusVH(view)
        positionsVH = InventoryPositionsVH(view)
        // The field adapter is made once per view. setFieldsAndAttributes only supplies its lists.
        documentVH = InventoryDocumentVH(view, DocCardFieldAdapter(context), context)
        companyVH = InventoryCompanyVH(view)
        accessVH = InventoryAccessVH(view)
        linkedDocsVH = InventoryLinkedDocsViewHolder(view)

        linkedDocumentsAdapter = BaseListAdapter(ArrayList(), LinkedDocumentsBinder()).apply {
            // The tapped position indexes the last list given to setLinkedDocuments, and the
            // presenter turns it into a document.
            setListener(RecyclerViewOnClickListener { position -> presenter?.onLinkedDocumentClicked(position) })
        }

        // The error widget starts hidden. showErrorUi shows it, and showMainUi(true) hides it
        // again.
        binding.errorWidget.hideError()
        binding.swipeInventoryDoc.setOnRefreshListener { presenter?.onSwipeRefresh() }
        binding.btnCreateLinkedDoc.setOnClickListener { presenter?.onDocumentCreateClicked() }

        // The tasks card is wired to the presenter; its adapter receives list, element and paging
        // updates from the presenter.
        tasksAdapter = setupTasksCard(view, R.id.scroll_inventory_doc, presenter)
        binding.taskCreateBtn.setOnClickListener { presenter?.onTaskCreateClicked() }

        return view
    }

    override fun onStart() {
        super.onStart()
        // The presenter subscribes only while the fragment is started, and onStop unsubscribes,
        // which keeps its download receiver registration paired.
        presenter?.subscribe()
    }

    override fun onStop() {
        super.onStop()
        presenter?.unsubscribe()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the binding is released here. Every later use of it checks for null first.
        binding = null
    }

    /**
     * Updatable hook: a reload asked for by the host is handled the same way as a pull-to-refresh.
     */
    override fun onUpdate() {
        presenter?.onSwipeRefresh()
    }

    override fun onBackButtonPressed() {
        // Back is left entirely to the presenter. The fragment does not close by itself.
        presenter?.onBackPressed()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The shared document menu is inflated, then each item is shown or hidden by the current
        // flags, which are false until setMenuFlags runs.
        inflater.inflate(R.menu.menu_doc_view, menu)
        super.onCreateOptionsMenu(menu, inflater)
        // Inventory documents are not shared as text.
        menu.findItem(R.id.action_share)?.isVisible = false
        menu.findItem(R.id.action_edit)?.isVisible = isEditable
        menu.findItem(R.id.action_print)?.isVisible = isPrintable
        menu.findItem(R.id.action_delete)?.isVisible = isDeletable
        menu.findItem(R.id.action_revise)?.isVisible = isRevisable
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Each handled item is consumed by returning true. Any other item, revise among them,
        // returns false and is left to the host.
        return when (item.itemId) {
            R.id.action_edit -> {
                presenter?.onEditButtonClicked()
                true
            }
            R.id.action_print -> {
                presenter?.onPrintDocButtonClicked()
                true
            }
            R.id.action_delete -> {
                presenter?.onDeleteButtonClicked()
                true
            }
            else -> false
        }
    }

    override fun setMenuFlags(isEditable: Boolean, isPrintable: Boolean, isDeletable: Boolean, isRevisable: Boolean) {
        this.isEditable = isEditable
        this.isPrintable = isPrintable
        this.isDeletable = isDeletable
        this.isRevisable = isRevisable
        // Requests the menu, and rebuilds it when it is already shown so the new flags apply.
        setHasOptionsMenu(true)
        activity?.invalidateOptionsMenu()
    }

    override fun setTitle(documentTitle: String) {
        listener?.setScreenTitle(documentTitle)
    }

    override fun setStatus(status: State?, docName: String, docDate: String) {
        statusVH?.setStatus(status, docName, docDate)
    }

    override fun setPositions(total: String, store: String, positions: String?) {
        // This fragment is passed as the PositionCardInterface, so a tap on the positions count
        // comes back through onPositionsCountClick.
        positionsVH?.setPositions(total, store, positions, this)
    }

    override fun setFieldsAndAttributes(documentFields: List<Field<*>>, documentAttributes: List<Attribute<*>>) {
        // Without attributes no attribute adapter is passed, so the card hides their list and the
        // divider.
        val attributesAdapter = if (documentAttributes.isEmpty()) null else
            DocCardAttributeAdapter(context, this).apply { updateAttributeList(documentAttributes) }
        documentVH?.setFieldsAndAttributes(documentFields, attributesAdapter)
    }

    override fun setCompany(company: String?) {
        companyVH?.setCompany(company)
    }

    override fun setAccess(employeeName: String, departmentName: String, access: String) {
        accessVH?.setAccess(employeeName, departmentName, access)
    }

    override fun setLinkedDocuments(linkedDocumentsModels: List<LinkedDocumentVm>) {
        // Does nothing until onCreateView has built the adapter.
        linkedDocumentsAdapter?.let { linkedDocsVH?.setLinkedDocuments(linkedDocumentsModels, it) }
    }

    override fun hideCreateDocumentButton() {
        binding?.btnCreateLinkedDoc?.visibility = View.GONE
    }

    override fun showCreateDocumentButton() {
        binding?.btnCreateLinkedDoc?.visibility = View.VISIBLE
    }

    override fun onPositionsCountClick() {
        presenter?.onPositionsCountClick()
    }

    /**
     * The positions list opens read-only. Returning from it reloads nothing, since nothing there
     * can change the document.
     */
    override fun openPositionsListScreen(documentId: Id, storeId: Id, positionsCount: Int) {
        val intent = Intent(context, PositionsListActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable(PositionsListActivity.ARG_DOCUMENT_ID, documentId)
        bundle.putSerializable(PositionsListActivity.ARG_STORE_ID, storeId)
        bundle.putInt(PositionsListActivity.ARG_POSITIONS_COUNT, positionsCount)
        bundle.putBoolean(PositionsListActivity.ARG_IS_DOC_EDIT, false)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun openDocument(documentId: Id, type: EntityType, operation: DocumentOperation) {
        // A new document is made from this inventory: the store editor loads its template from
        // this inventory's id.
        val initialDocumentId = if (operation == DocumentOperation.NEW) arguments?.getSerializable(ARG_DOC_ID) as? Id else null
        listener?.openDocument(documentId, type, operation, initialDocumentId)
    }

    override fun openDocumentEditScreen(operation: DocumentOperation, document: IDocBase) {
        // The host starts the editor for a result and calls onUpdate when it returns.
        listener?.openDocument(operation, document)
    }

    override fun openDocumentCreationDialog(createDocuments: List<EntityType>) {
        // The chosen entity type goes back to the presenter to create the linked document.
        CreateDocumentFromDocumentExtendedDialog.newInstance(createDocuments) { presenter?.onCreateDocumentTypeSelected(it) }
                .show(childFragmentManager, "dialog")
    }

    override fun showTemplates(templates: List<Template>) {
        // The chosen index comes back through onTemplateClicked, the method this fragment
        // implements as OnTemplateChooserListener.
        TemplatesDialog.newInstance(templates).show(childFragmentManager, "createBasedDialog")
    }

    override fun onTemplateClicked(pos: Int) {
        // pos indexes the template list last passed to showTemplates, and the presenter maps it
        // back to a template.
        presenter?.onTemplateSelected(pos)
    }

    override fun showDeleteDialog() {
        // Builds a confirm dialog with OK and Cancel buttons. It is shown in the child fragment
        // manager under the same tag as the template dialog.
        SimpleFragmentDialog.newInstance(
                getString(R.string.doc_edit_dialog_delete_document),
                "vat",
                getString(R.string.button_ok),
                getString(R.string.button_cancel),
                object : SimpleFragmentDialog.SimpleFragmentDialogListener {
                    // Deletion proceeds only from the positive button.
                    override fun onSimpleFragmentDialogPositiveClick(dialog: DialogInterface, dialogTag: String) {
                        presenter?.onDeleteActionSelected()
                    }

                    override fun onSimpleFragmentDialogNegativeClick(dialog: DialogInterface, dialogTag: String) {
                        // Cancel only closes the dialog, so the document stays.
                        dialog.dismiss()
                    }
                }).show(childFragmentManager, "createBasedDialog")
    }

    override fun closeScreen() {
        // Both forms of closeScreen go to the host, and the second one also passes a result code.
        listener?.closeScreen()
    }

    override fun closeScreen(resultCode: Int) {
        listener?.closeScreen(resultCode)
    }

    override fun onAttributeLinkClick(link: String) {
        val url = if (!link.startsWith("http://") && !link.startsWith("https://")) "http://$link" else link
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        } catch (e: ActivityNotFoundException) {
            // If no app can open the URL, the failure is only logged.
            e.printStackTrace()
        }
    }

    /**
     * From API 30 on the download starts at once; below it, only once the write-storage
     * permission is granted.
     */
    override fun onFileClick(href: String?) {
        // Without a context nothing happens. A null href returns before the assignment, so
        // fileHref keeps the href clicked before.
        val context = context ?: return
        fileHref = href ?: return
        if (Build.VERSION.SDK_INT >= 30 ||
                ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            // The toast tells the user the download has started, and the presenter gets the href
            // to fetch.
            Toast.makeText(context, getString(R.string.message_loading_start), Toast.LENGTH_LONG).show()
            presenter?.onFileClick(href)
        } else {
            // requestPermissions is called on the fragment, so the answer comes back to
            // onRequestPermissionsResult below with this request code.
            requestPermissions(arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), REQUEST_WRITE_EXTERNAL_STORAGE)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled prompt or a denial leaves the download unstarted.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE && grantResults.isNotEmpty()
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // fileHref still holds the href clicked before the prompt, so that same file is
            // fetched.
            fileHref?.let {
                Toast.makeText(context, getString(R.string.message_loading_start), Toast.LENGTH_LONG).show()
                presenter?.onFileClick(it)
            }
        }
    }

    override fun onFileDownloaded(fileData: Pair<String, File>) {
        // Nothing is opened without a context or when the pair holds no file.
        val context = context ?: return
        val file = fileData.second ?: return
        val intent = Intent(Intent.ACTION_VIEW)
        // The MIME type is derived from the file's absolute path.
        val mime = getMimeTypeFromUrl(file.absolutePath)
        // From API 24 on a file URI cannot be handed to another app, so the file goes through the
        // FileProvider declared in the manifest.
        val uri = if (Build.VERSION.SDK_INT < 24) Uri.fromFile(file) else FileProvider.getUriForFile(context, "com.evdano.moysklad.mobile", file)
        intent.setDataAndType(uri, mime)
        // These flags let the app that opens the file read and write through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // If no installed app handles this type, the user gets a toast.
            Toast.makeText(context, R.string.files_unsupported_type, Toast.LENGTH_LONG).show()
        }
    }

    override fun showTasksCard() {
        binding?.tasksCard?.visibility = View.VISIBLE
    }

    override fun hideTasksCard() {
        binding?.tasksCard?.visibility = View.GONE
    }

    override fun showCreateTaskButton() {
        binding?.taskCreateBtn?.visibility = View.VISIBLE
    }

    override fun hideCreateTaskButton() {
        binding?.taskCreateBtn?.visibility = View.GONE
    }

    override fun updateList(list: List<TaskViewModel>) {
        tasksAdapter?.updateList(list)
    }

    override fun lastBatch(last: Boolean) {
        // A progress footer stays at the end of the task list until the last batch.
        tasksAdapter?.setShowProgressBar(!last)
    }

    override fun removeElement(position: Int) {
        tasksAdapter?.removeElement(position)
    }

    override fun updateElement(entity: TaskViewModel, position: Int) {
        tasksAdapter?.updateElement(entity, position)
    }

    override fun openTaskScreen(intentPayload: IntentPayload) {
        val intent = Intent(context, TaskViewActivity::class.java)
        // The payload goes under the "activity_payload" key, the extra the task screens read.
        intent.putExtras(Bundle().apply { putSerializable("activity_payload", intentPayload) })
        // Each task screen is started for a result with its own request code, so onActivityResult
        // can tell which one returned.
        startActivityForResult(intent, REQUEST_OPEN_TASK_VIEW)
    }

    override fun openTaskEditScreen(intentPayload: IntentPayload) {
        val intent = Intent(context, TaskEditActivity::class.java)
        intent.putExtras(Bundle().apply { putSerializable("activity_payload", intentPayload) })
        startActivityForResult(intent, REQUEST_CREATE_TASK)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any result but cancelled counts as a created task. Returning from the task view always
        // refreshes.
        when (requestCode) {
            REQUEST_CREATE_TASK -> if (resultCode != Activity.RESULT_CANCELED) presenter?.onTaskCreated()
            REQUEST_OPEN_TASK_VIEW -> presenter?.onSwipeRefresh()
        }
    }

    override fun showSnackbar(text: String?, isError: Boolean?, actionText: String?) {
        // Without a view no snackbar is shown.
        val binding = binding ?: return
        // Any snackbar also ends a pending swipe refresh.
        binding.swipeInventoryDoc.isRefreshing = false
        // A null text shows an empty snackbar.
        Snackbar.make(binding.root, text ?: "", Snackbar.LENGTH_LONG).show()
    }

    override fun showMainUi(bShow: Boolean) {
        val binding = binding ?: return
        // The error is hidden only when content is shown; the swipe spinner stops either way.
        if (bShow) binding.errorWidget.hideError()
        binding.swipeInventoryDoc.isRefreshing = false
        // The content is hidden, not cleared, so showMainUi(true) brings back the data last shown.
        binding.scrollInventoryDoc.visibility = if (bShow) View.VISIBLE else View.GONE
    }

    override fun showErrorUi(text: String?) {
        // No document actions are offered without a loaded document.
        setHasOptionsMenu(false)
        showMainUi(false)
        // A null text leaves the error widget as it was.
        text?.let { binding?.errorWidget?.showError(it) }
    }

    override fun showProgressUi(bShow: Boolean) {
        // The swipe spinner also serves as the loading indicator.
        binding?.swipeInventoryDoc?.isRefreshing = bShow
    }

    override fun showParentProgressBar(bShow: Boolean) {
        // The blocking dialog belongs to the host, so nothing is shown without one.
        listener?.showBlockingProgressDialog(bShow)
    }

    override fun showErrorDialog(title: String?, text: String?) {
        val context = context ?: return
        // Back and outside taps cannot dismiss the dialog; only the close button does. The title
        // is set only when one is given.
        val builder = AlertDialog.Builder(context)
                .setMessage(text)
                .setPositiveButton(R.string.error_dialog_close) { dialog, _ -> dialog.cancel() }
                .setCancelable(false)
        if (title != null) {
            builder.setTitle(title)
        }
        builder.create().show()
    }

    override fun openLoginScreen() {
        listener?.openLoginScreen()
    }
}
