/*
 * Presenter for the inventory document screen. It loads the document, maps it to a view model and
 * fills the view, and it handles printing, linked documents, creating related documents, editing
 * and deleting. Printing runs in stages: template list, template choice, a server print task that
 * returns a URL, a DownloadManager download, and a broadcast receiver that hands the finished file
 * to the print manager. Task-card calls are forwarded to a TasksListPresenter delegate. onCreate
 * attaches the view, subscribe registers the receiver and loads the document, and unsubscribe
 * unregisters the receiver and clears all pending requests.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory

import android.app.DownloadManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.text.TextUtils
import androidx.core.content.ContextCompat
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.common.print.CustomPrintManager
import com.evdano.moysklad.mobile.common.utils.recordDangerousException
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.domain.holders.DocumentPositionsHolder
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.CheckableForPermissions
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.Template
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes
import com.evdano.moysklad.mobile.domain.providers.MsRelationsProvider
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider
import com.evdano.moysklad.mobile.domain.providers.checkCreateTasksPermission
import com.evdano.moysklad.mobile.domain.providers.checkEntityPermission
import com.evdano.moysklad.mobile.domain.providers.checkViewTasksPermission
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import com.evdano.moysklad.mobile.view.document.DocumentBaseActivity
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.view.mappers.newviewmodelmappers.StoreDocumentVmMapper
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.NewStoreDocumentVm
import com.evdano.moysklad.mobile.view.entitytasks.TasksListPresenter
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol
import com.evdano.moysklad.mobile.view.tasks.adapter.ViewType

class InventoryPresenter(
        private val docInteractor: IDocumentsInteractor,
        private val filesInteractor: IFilesInteractor,
        private val customPrintManager: CustomPrintManager,
        private val context: Context,
        private val documentId: Id
) : BasePresenter(), InventoryProtocol.InventoryPresenter {
    /**
     * Cast from the IView given to onCreate, and null if that view does not implement the
     * inventory protocol. Every call on it uses ?. so it is skipped rather than failing when null.
     */
    private var inventoryView: InventoryProtocol.InventoryView? = null
    /**
     * Assigned inside loadDocument's map step, before mapping to the view model. While it is null,
     * the store, linked-document, create and edit handlers do nothing or show their denial
     * message.
     */
    private var document: IStoreDocument? = null // здесь мы храним загруженный документ
    /**
     * Recreated on each subscribe and unregistered on unsubscribe, so there is one registration
     * per subscribe/unsubscribe pair.
     */
    private var onComplete: BroadcastReceiver? = null
    /**
     * DownloadManager id of the pending print file. It is set when the download is enqueued and
     * cleared after printing or when a newer print replaces it; while it is null the receiver
     * ignores completion events.
     */
    private var downloadId: Long? = null
    /**
     * Replaced on every successful getTemplates, even by an empty list; onTemplateSelected
     * positions index into this list.
     */
    private var templateList: List<Template> = listOf()
    private var choosenTemplatePos = 0
    /**
     * Copied from the view model on each load and used for the 15000-position limit and for the
     * analytics events.
     */
    private var positionsCount: Int = 0

    /**
     * Receives the task-card lifecycle and click calls forwarded from this presenter.
     */
    private val tasksPresenterDelegate: TasksListProtocol.ITasksListPresenter =  TasksListPresenter(context, documentId)

    /**
     * Lazy, so the mapper is only built when the first document arrives.
     */
    private val storeDocumentVmMapper: StoreDocumentVmMapper<IStoreDocument> by lazy {
        StoreDocumentVmMapper(context)
    }

    /**
     * Returned to the caller in closeScreen from onBackPressed. It starts as RESULT_NONE and
     * becomes RESULT_UPDATED as soon as the edit screen is opened.
     */
    private var result = DocumentBaseActivity.RESULT_NONE

    override fun onCreate(view: IView) {
        super.onCreate(view)
        // The delegate gets the same view and lifecycle calls as this presenter, in the same
        // order.
        tasksPresenterDelegate.onCreate(view)
        inventoryView = view as? InventoryProtocol.InventoryView

        // The redirect does not stop the rest of onCreate; the interactors are still created.
        if (!CurrentUser.isLogged()) {
            inventoryView?.openLoginScreen()
        }

        docInteractor.create()
        filesInteractor.create()
    }

    override fun onSwipeRefresh() {
        // Clears the shared positions holder before reloading, the same step onBackPressed takes
        // on leaving.
        DocumentPositionsHolder.destroy()
        loadDocument()
        tasksPresenterDelegate.onSwipeRefresh()
    }

    override fun subscribe() {
        super.subscribe()
        tasksPresenterDelegate.subscribe()

        // Main UI stays hidden behind the progress bar until populateView shows it. On a load
        // error only the progress bar is hidden.
        inventoryView?.showParentProgressBar(true)
        inventoryView?.showMainUi(false)

        inventoryView?.setTitle(DocumentHelper.provideFullNameNominative(documentId.type, context))

        createAndRegisterBroadcastReceiver()
        loadDocument()
    }

    private fun createAndRegisterBroadcastReceiver() {
        onComplete = object : BroadcastReceiver() {
            override fun onReceive(ctxt: Context, intent: Intent) {
                // The broadcast fires for any DownloadManager download, so it is acted on only
                // when a template is chosen within range and a print download is pending.
                if (templateList.isNotEmpty() && choosenTemplatePos > -1 && choosenTemplatePos < templateList.size && downloadId != null) {
                    // managing download complete event

                    val uri =  getDownloadedFile(ctxt) ?: return
                    customPrintManager.startPrint(uri)
                    downloadId = null // после того как напечатали отдаем нулл, чтобы бессмысленно не проверять это событие
                }
            }
        }

        // ContextCompat requires an explicit exported/not-exported flag; the receiver listens only
        // for download-complete actions.
        ContextCompat.registerReceiver(
                context, onComplete, IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE), ContextCompat.RECEIVER_EXPORTED
        )
    }

    /**
     * Resolves the stored downloadId, not the id carried by the intent. It returns null when the
     * DownloadManager service is missing, when nothing is pending, or when DownloadManager rejects
     * the id with IllegalArgumentException, which is recorded first.
     */
    private fun getDownloadedFile(context: Context): Uri? {
        val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java) ?: return null

        return try {
            downloadManager.getUriForDownloadedFile(downloadId ?: return null)
        } catch (e: IllegalArgumentException) {
            recordDangerousException(e)
            null
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        tasksPresenterDelegate.unsubscribe()
        // The receiver object stays in the field after unregistering; the next subscribe replaces
        // it.
        onComplete?.also(context::unregisterReceiver)
        // Drops every request still in flight, including a pending print task or delete.
        mSubscription.clear()
    }

    override fun onAuthError() {
        inventoryView?.openLoginScreen()
    }

    override fun onPositionsCountClick() {
        // The else belongs to the count check, so below 15000 with no loaded store nothing
        // happens. For example, 14999 positions opens the list, while 15000 shows the limit
        // dialog.
        if (positionsCount < 15000) document?.store?.id?.let {
            inventoryView?.openPositionsListScreen(documentId, it, positionsCount)
        } else {
            inventoryView?.showErrorDialog("", context.getString(R.string.inventory_error_max_possition_count, "15000"))
        }
    }

    override fun onFileClick(href: String) {
        // The progress bar is shown on subscribe and hidden on both outcomes. A failure shows the
        // download error dialog before handleError runs.
        mSubscription.add(filesInteractor.downloadFile(context, href)
                .doOnSubscribe {
                    inventoryView?.showParentProgressBar(true)
                }
                .subscribe({
                    inventoryView?.showParentProgressBar(false)

                    inventoryView?.onFileDownloaded(it)
                }, {
                    inventoryView?.showErrorDialog(context.getString(R.string.error), context.getString(R.string.documents_file_download_fail))
                    inventoryView?.showParentProgressBar(false)
                    handleError(it)
                }))
    }

    private fun loadDocument() {
        // An exception thrown inside map, including a failed IStoreDocument cast, reaches the
        // error callback below, not the success one.
        mSubscription.add(docInteractor.getDocumentFull(documentId.type, documentId.msId.toString())
                .map {
                    val storeDocument = it as IStoreDocument
                    document = storeDocument
                    storeDocumentVmMapper.apply(storeDocument)
                }
                .subscribe({
                    // Sent on every successful load, so swipe refreshes are counted as opens too.
                    Analytics.getInstance().sendInventoryEvent(AnalyticConstants.InventoryEvent.OPEN, it.positionsCount)
                    populateView(it)
                }, {
                    inventoryView?.showParentProgressBar(false)
                    handleError(it)
                }))
    }

    private fun populateView(viewModel: NewStoreDocumentVm) {
        // Cached first because onPositionsCountClick, createDownload and the delete analytics read
        // it later.
        positionsCount = viewModel.positionsCount
        inventoryView?.apply {
            setStatus(
                    status = viewModel.state,
                    docName = viewModel.name,
                    docDate = viewModel.date
            )

            // The store name is the value of the first STORE field in the goods section, or an
            // empty string when there is no such field or its value is not a String; the third
            // argument picks the plural form by positionsCount.
            setPositions(StringFormatter.formatJustPriceDividedByHundred(viewModel.total),
                    viewModel.goodsSection.find { it.type == FieldType.STORE }?.value as? String ?: "",
                    context.resources?.getQuantityString(R.plurals.positions, viewModel.positionsCount, viewModel.positionsCount))


            setFieldsAndAttributes(
                    documentFields = viewModel.documentSection,
                    documentAttributes = viewModel.documentAttributes
            )

            setCompany(viewModel.orgSection[FieldType.ORG_NAME] as String?)

            setAccess(viewModel.ownerEmployeeName,
                    viewModel.ownerGroupName,
                    context.getString(if (viewModel.isShared) R.string.yes else R.string.no))

            setLinkedDocuments(viewModel.linkedDocuments)

            // The progress bar is hidden before the menu flags are set and the main UI is
            // revealed.
            showParentProgressBar(false)

            setMenuFlags(
                    isEditable = viewModel.isEditable,
                    isPrintable = viewModel.isPrintable,
                    isDeletable = viewModel.isDeletable,
                    isRevisable = viewModel.isRevisable
            )

            showMainUi(true)
        }

        // Permission-based visibility is re-evaluated on every load, after the view is filled.
        setupTaskViewWithPermissions()
        setupCreateTaskButtonWithPermissions()
        setupCreateDocumentButtonWithPermissions()
    }

    private fun setupCreateDocumentButtonWithPermissions() {
        inventoryView?.hideCreateDocumentButton()
    }

    private fun setupTaskViewWithPermissions() {
        // Chooses between showing and hiding the task card through the delegate, based on the
        // view-tasks permission.
        if (checkViewTasksPermission()) {
            tasksPresenterDelegate.onShowCard()
        } else {
            tasksPresenterDelegate.onHideCard()
        }
    }

    // настройка видимости кнопки создания задач
    private fun setupCreateTaskButtonWithPermissions() {
        when (checkCreateTasksPermission()) {
            true -> inventoryView?.showCreateTaskButton()
            false -> inventoryView?.hideCreateTaskButton()
        }
    }

    override fun onTaskCreateClicked() {
        tasksPresenterDelegate.onTaskCreateClicked()
    }

    override fun onLinkedDocumentClicked(linkedDocumentPosition: Int) {

        // Linked documents without an id are ignored.
        document?.getLinkedDocuments()?.get(linkedDocumentPosition)?.let { linkedDocument ->
            val docToOpen = linkedDocument.id ?: return
            // Only linked documents that implement CheckableForPermissions can pass the
            // view-permission check; any other kind counts as denied.
            val documentPermissionGranted = when(linkedDocument) {
                is CheckableForPermissions -> linkedDocument.checkEntityPermission(EntityPermissionTypes.VIEW)
                else -> false
            }
            val documentTypeSupported = isDocumentTypeSupported(docToOpen)
            // Both conditions are needed to open the document read-only; otherwise the alert
            // reports one reason.
            if (documentTypeSupported && documentPermissionGranted) {
                inventoryView?.openDocument(docToOpen, docToOpen.type, DocumentOperation.READ)
            } else {
                showViewProhibitedAlert(docToOpen, documentTypeSupported, documentPermissionGranted)
            }
        }
    }

    private fun showViewProhibitedAlert(docToOpen: Id, documentTypeSupported: Boolean, documentPermissionGranted: Boolean) {
        // Type support is reported first. For example, an unsupported type with no permission
        // shows only the type message. With no else branch, nothing is shown when both checks
        // pass.
        when {
            !documentTypeSupported -> showTypeNotSupportedAlert(docToOpen)
            !documentPermissionGranted -> showPermissionDeniedAlert()
        }
    }

    private fun showPermissionDeniedAlert() {
        inventoryView?.showErrorDialog(null, context.getString(R.string.task_error_document_view_permission))
    }

    private fun showTypeNotSupportedAlert(docToOpen: Id) {
        inventoryView?.showErrorDialog(null, context.getString(R.string.task_error_entity_type_not_supported, DocumentHelper.provideFullNameAccusative(docToOpen.type, context)))
    }

    private fun isDocumentTypeSupported(docToOpen: Id) = MsSupportedTypesProvider.isTypeSupported(docToOpen.type)

    override fun onDocumentCreateClicked() {
        // Offers every related type except the document's own type, keeping only types the user
        // may create; nothing happens before the document is loaded.
        document?.id?.type?.let { type ->
            inventoryView?.apply {
                openDocumentCreationDialog(MsRelationsProvider.getLinkedDocTypes(type)
                        .filter {
                            it != type && it.checkEntityPermission(EntityPermissionTypes.CREATE)
                        })
            }
        }
    }

    override fun onCreateDocumentTypeSelected(createDocumentType: EntityType) {
        // Asks the server for a new document of the chosen type based on this one, and opens it in
        // NEW mode only when the returned template carries an id.
        mSubscription.add(docInteractor.getDocumentTemplate(createDocumentType, documentId)
                .doOnSubscribe {
                    inventoryView?.showParentProgressBar(true)
                }
                .subscribe({
                    inventoryView?.showParentProgressBar(false)
                    it.id?.let {
                        inventoryView?.openDocument(it, it.type, DocumentOperation.NEW)
                    }
                }, {
                    inventoryView?.showParentProgressBar(false)
                    handleError(it)
                }))
    }

    override fun onTaskCreated() {
        tasksPresenterDelegate.onTaskCreated()
    }

    override fun onShowCard() {
        tasksPresenterDelegate.onShowCard()
    }

    override fun onHideCard() {
        tasksPresenterDelegate.onHideCard()
    }

    override fun onListEnd() {
        tasksPresenterDelegate.onListEnd()
    }

    override fun onItemClick(itemPosition: Int) {
        tasksPresenterDelegate.onItemClick(itemPosition)
    }

    override fun onViewClicked(viewType: ViewType, position: Int) {
        tasksPresenterDelegate.onViewClicked(viewType, position)
    }

    override fun onPrintDocButtonClicked() {
        getTemplates()
    }

    override fun onTemplateSelected(position: Int) {
        // Stored before starting the task because createDownload builds the file title from it and
        // the receiver checks it.
        choosenTemplatePos = position

        startTaskOnPrint(position)
    }

    private fun startTaskOnPrint(pos: Int) {
        inventoryView?.showParentProgressBar(true)

        // Nothing is requested when the template list is empty.
        if (templateList.isNotEmpty()) {
            mSubscription.add(docInteractor.createPrintTask(documentId.type, documentId, templateList[pos])
                    .subscribe({
                        inventoryView?.showParentProgressBar(false)

                        // The print task result is the file URL; an empty result means generation
                        // failed and only a snackbar is shown.
                        if (!TextUtils.isEmpty(it)) {
                            val downloadManager = ContextCompat.getSystemService(context, DownloadManager::class.java)!!

                            // Any earlier print download is removed first, so only the newest one
                            // is tracked and printed.
                            downloadId?.let {
                                downloadManager.remove(it)
                                downloadId = null
                            }
                            downloadId = createDownload(downloadManager, it)
                        } else {
                            inventoryView?.showSnackbar(context.getString(R.string.inventory_error_generate_document), false, null)
                        }
                    }, {
                        inventoryView?.showParentProgressBar(false)

                        handleError(it)
                    }))
        }
    }

    private fun createDownload(downloadManager: DownloadManager, url: String): Long {
        val request = DownloadManager.Request(Uri.parse(url))
        // Limited to mobile or Wi-Fi networks and blocked while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI) // если надо будет можно переопределять этот лист
        request.setAllowedOverRoaming(false)
        // Needs the loaded document and a valid choosenTemplatePos, both set before a print task
        // can succeed.
        request.setTitle(customPrintManager.generateFileName(document as IDocBase, templateList[choosenTemplatePos]))

        val downloadId = downloadManager.enqueue(request)

        // Counted when the download is enqueued, not when printing actually starts.
        Analytics.getInstance().sendInventoryEvent(AnalyticConstants.InventoryEvent.PRINT, positionsCount)

        return downloadId
    }

    private fun getTemplates() {
        mSubscription.add(docInteractor.getTemplates(documentId.type)
                .doOnSubscribe {
                    inventoryView?.showParentProgressBar(true)
                }
                .subscribe({
                    inventoryView?.showParentProgressBar(false)

                    templateList = it

                    // With an empty list the user gets a dialog instead of the chooser; with
                    // templates, the view's selection comes back through onTemplateSelected.
                    if (it.isEmpty()) {
                        inventoryView?.showErrorDialog(null, context.getString(R.string.doc_empty_template_list))
                    } else {
                        inventoryView?.showTemplates(it)
                    }
                }, {
                    inventoryView?.showParentProgressBar(false)

                    handleError(it)
                }))
    }

    override fun onCommonError(type: ErrorType, errors: Errors?) {
        when (type) {
            // Connection and timeout errors show the error type's own text; other errors show the
            // first server error message, or a generic unknown-error text when there is none.
            ErrorType.INTERNET_CONNECTION, ErrorType.TIMEOUT_EXCEPTION -> {
                inventoryView?.showErrorUi(type.toString(context))
            }

            else -> {
                if (errors != null && !errors.errorList.isNullOrEmpty()) {
                    inventoryView?.showErrorUi(errors.errorList[0].error)
                } else {
                    inventoryView?.showErrorUi(context.getString(R.string.error_unknown))
                }
            }
        }
    }

    override fun onBackPressed() {
        // Clears the positions holder, then reports RESULT_NONE, or RESULT_UPDATED once the edit
        // screen was opened.
        DocumentPositionsHolder.destroy()
        inventoryView?.closeScreen(result)
    }

    override fun onEditButtonClicked() {
        // Editing needs a loaded document that is marked editable; otherwise a permission snackbar
        // is shown.
        if (document != null && document!!.isEditable) {
            // Set when the edit screen opens, not when the edit is saved, so backing out of the
            // edit still reports an update.
            result = DocumentBaseActivity.RESULT_UPDATED
            inventoryView?.openDocumentEditScreen(DocumentOperation.EDIT, document as IDocBase)
        } else {
            inventoryView?.showSnackbar(context.getString(R.string.doc_edit_permission_denied_error), false, "")
        }
    }

    override fun onDeleteButtonClicked() {
        inventoryView?.showDeleteDialog()
    }

    override fun onDeleteActionSelected() {
        // Only runs after the user confirms the dialog from onDeleteButtonClicked. On success it
        // records analytics and closes with RESULT_DELETED; on failure the screen stays open.
        mSubscription.add(docInteractor.deleteDocument(documentId)
                .doOnSubscribe {
                    inventoryView?.showParentProgressBar(true)
                }
                .subscribe({
                    Analytics.getInstance().sendInventoryEvent(AnalyticConstants.InventoryEvent.DELETE, positionsCount)
                    inventoryView?.showParentProgressBar(false)
                    inventoryView?.closeScreen(DocumentBaseActivity.RESULT_DELETED)
                }, {
                    inventoryView?.showParentProgressBar(false)

                    handleError(it)
                }))
    }
}
