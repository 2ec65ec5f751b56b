/*
 * Drives the inventory document edit screen: it loads an existing inventory or a new template,
 * shows it, applies user edits and saves or deletes it. A loaded document becomes the initial
 * state of a redux store built with InventoryReducer, and this presenter subscribes to that store.
 * Edits pass through the base class, which appends actions to mActions. doDispatch then sends the
 * new ones to the store, and onStateChanged redraws the screen. Saving sends the document first,
 * then the position changes held in DocumentPositionsHolder, and then reloads the document, which
 * rebuilds the store.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory

import android.content.Context
import android.net.Uri
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.CopyCenter
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.domain.holders.DocumentPositionsHolder
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.FilesInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Inventory
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorActions
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction
import com.evdano.moysklad.mobile.view.document.edit.common.DocumentEditorCommonPresenter
import com.evdano.moysklad.mobile.view.document.edit.mappers.InventoryDocumentEditorModelMapper
import io.reactivex.Completable
import io.reactivex.Observable
import java.io.Serializable
import java.math.BigDecimal
import redux.api.Store

class InventoryEditPresenter(context: Context, private var docId: Id?, private val isNewDocument: Boolean) : DocumentEditorCommonPresenter(), InventoryEditProtocol.InventoryEditPresenter, Store.Subscriber {

    /**
     * Both interactors are created in init and started in onCreate, so onCreate must run before
     * subscribe or any save or delete.
     */
    private val docInteractor: IDocumentsInteractor
    private val filesInteractor: IFilesInteractor
    /**
     * Deep copy of the document as it was last loaded, passed to saveDocument as the second
     * argument next to the edited store state.
     */
    private var document: IDocBase? = null
    private val storeCreator = com.glung.redux.Store.Creator()
    /**
     * Stays false until a save succeeds on this screen; after that a new document is no longer
     * saved as a creation.
     */
    private var isDocumentSaved: Boolean = false
    /**
     * Attribute awaiting a file, set when the file picker opens and cleared as soon as a file
     * comes back.
     */
    private var fileAttributeId: Id? = null

    init {
        // mContext must be assigned before DocumentsInteractor is built from it.
        mContext = context
        docInteractor = DocumentsInteractor(mContext)
        filesInteractor = FilesInteractor()
    }

    override fun onCreate(view: IView) {
        super.onCreate(view)
        mView = view as InventoryEditProtocol.InventoryEditView

        // Only opens the login screen; the interactors are still created below.
        if (!CurrentUser.isLogged()) {
            mView?.openLoginScreen()
        }

        docInteractor.create()
        filesInteractor.create()
    }

    override fun subscribe() {
        super.subscribe()

        // While loading, the main UI is hidden behind the progress bar; on success the screen is
        // drawn with error marking on and the menu is enabled, while on failure the menu stays
        // hidden.
        val disposable = getDocumentOrTemplate(docInteractor, isNewDocument)
                .map { onDocumentLoad(it) }
                .doOnSubscribe {
                    mView?.showParentProgressBar(true)
                    mView?.showMainUi(false)
                }
                .subscribe(
                        {
                            showScreen(true)
                            mView?.showParentProgressBar(false)
                            (mView as? InventoryEditProtocol.InventoryEditView)?.showMenu(true)
                            mView?.showMainUi(true)
                        },
                        {
                            mView?.showParentProgressBar(false)
                            (mView as? InventoryEditProtocol.InventoryEditView)?.showMenu(false)
                            handleError(it)
                        })
        mSubscription.add(disposable)
    }

    /**
     * A new document starts from the server template for INVENTORY; otherwise the full document is
     * fetched by the type and msId of docId.
     */
    private fun getDocumentOrTemplate(interactor: IDocumentsInteractor, isNewDocument: Boolean): Observable<IDocument> {
        val documentTemplate: Observable<IDocument>

        if (isNewDocument) {
            documentTemplate = interactor.getDocumentTemplate(EntityType.INVENTORY, null)
        } else {
            documentTemplate = interactor.getDocumentFull(docId?.type, docId?.msId.toString())
        }
        return documentTemplate
    }

    /**
     * Takes the id from the loaded document, keeps a deep copy as the baseline and starts a fresh
     * store from it. This runs on the first load and again after each save.
     */
    private fun onDocumentLoad(iDocument: IDocument): IDocument {
        docId = iDocument.id
        document = CopyCenter.deepCopy(iDocument as Serializable) as IDocBase?
        mStateStore = storeCreator.create(InventoryReducer(), iDocument)
        mStateStore?.subscribe(this)
        return iDocument
    }

    /**
     * Does nothing until a store with an IInventory state exists; the mapper turns that state into
     * the screen model.
     */
    private fun showScreen(withError: Boolean) {
        val state = mStateStore?.state as? IInventory ?: return

        mView.showScreen(InventoryDocumentEditorModelMapper<IInventory>(withError, isNewDocument, mContext)
                .apply(state))
    }

    override fun positionsCount(): Int? = (mStateStore?.state as? IInventory)?.positionsCount

    override fun onPositionsClick() {
        val inventory = mStateStore?.state as? IInventory ?: return
        // The positions list opens only below MAX_POSITIONS_COUNT; at or above it an error dialog
        // quotes the limit.
        if (inventory.positionsCount < MAX_POSITIONS_COUNT) {
            docId?.type?.let {
                val editView = mView as InventoryEditProtocol.InventoryEditView
                editView.openPositionsListScreen(docId!!, inventory.store?.id, inventory.positionsCount)
            }
        } else {
            (mView as? InventoryEditProtocol.InventoryEditView)?.showErrorDialog("",
                    mContext.getString(R.string.inventory_error_max_possition_count, MAX_POSITIONS_COUNT.toString()))
        }
    }

    override fun onPositionsListVisited() {
        // The cast is to the concrete Inventory so that the count and sum can be written back into
        // the store state.
        val inventory = mStateStore?.state as? Inventory ?: return

        val positions = DocumentPositionsHolder.objectManager?.current
        // The sum is rebuilt as price times quantity over the current positions, e.g. 10 x 2 and 5
        // x 3 give 35. When the holder has no current list, count and sum stay as they were, but
        // the screen is still redrawn.
        if (positions != null) {
            inventory.positionsCount = positions.size
            inventory.sum = BigDecimal.ZERO

            for (position: DocumentPosition in positions) {
                inventory.sum = inventory.sum.add(position.price.multiply(position.quantity))
            }
        }

        showScreen(false)
    }

    override fun onDictionaryPressed(fieldType: FieldType) {
        super.onDictionaryPressed(fieldType)
        val state = mStateStore?.state
        when (fieldType) {
            // Only the store field opens a dictionary here, preselected with the current store.
            FieldType.STORE -> mView?.showDictionary(fieldType, (state as IInventory).store)
            else -> {}
        }
    }

    override fun onDictionaryCleared(fieldType: FieldType) {
        super.onDictionaryCleared(fieldType)
    }

    override fun <T> onDictionarySelected(value: T, fieldType: FieldType) {
        // Size is recorded before the base class adds its actions, so doDispatch can send exactly
        // the actions added by this call.
        val actionsSizeBeforeDispatch = mActions.size
        super.onDictionarySelected(value, fieldType)
        val state = mStateStore?.state as? IInventory

        when (fieldType) {
            // A store action is added only when the choice differs from the current store: a
            // different store, a first store or clearing an existing one. Picking the same store
            // adds nothing.
            FieldType.STORE -> if (state != null && (state.store != null && state.store != value || state.store == null && value != null)) {
                val actionsSizeBeforeStoreChange = mActions.size
                mActions.add(DocumentEditorActions.changeStore(true, value as? com.evdano.moysklad.mobile.domain.model.common.Store,
                        (mStateStore?.state as? IInventory)?.store, null, ""))
                doDispatch(actionsSizeBeforeStoreChange)
                // The store change dialog appears only when a store was chosen, not when it was
                // cleared.
                if (value != null) {
                    (mView as InventoryEditProtocol.InventoryEditView).showOnStoreChangeDialog()
                }
            }
            else -> {}
        }
        doDispatch(actionsSizeBeforeDispatch)
    }

    /**
     * Saving from the store change dialog keeps the screen open and runs the stock recalculation
     * step.
     */
    override fun onStoreChangeSaveSelected() {
        saveDocument(true)
    }

    override fun <T> onAttrDictionarySelected(t: T, attributeId: Id) {
        val actionsSizeBeforeDispatch = mActions.size
        super.onAttrDictionarySelected(t, attributeId)
        doDispatch(actionsSizeBeforeDispatch)
    }

    override fun onFileSelectionOpened(attributeId: Id) {
        fileAttributeId = attributeId
    }

    override fun onFileSelected(data: Uri) {
        // A file is routed as the value of the attribute recorded when the picker opened; without
        // that record it is dropped.
        fileAttributeId?.let { onAttrDictionarySelected(data, it) }
        fileAttributeId = null
    }

    override fun onSwitchSelected(isChecked: Boolean, fieldType: FieldType) {
        val actionsSizeBeforeDispatch = mActions.size
        super.onSwitchSelected(isChecked, fieldType)
        doDispatch(actionsSizeBeforeDispatch)
    }

    /**
     * Dispatches, oldest first, the actions appended after index actionsBefore. With actionsBefore
     * 3 and size 5, i runs 2 then 1, sending indexes 3 and then 4.
     */
    private fun doDispatch(actionsBefore: Int) {
        if (actionsBefore < mActions.size) {
            for (i: Int in mActions.size - actionsBefore downTo 1) {
                mStateStore?.dispatch(mActions[mActions.size - i])
            }
        }
    }

    override fun onCloseOrBackPressed() {
        // Any recorded action or existing positions holder counts as unsaved work and asks for
        // confirmation.
        if (mActions.size > 0 || DocumentPositionsHolder.isCreated()) {
            mView.showCloseDialog()
        } else {
            mView.closeScreen()
        }
    }

    override fun onDeleteInventorySelected() {
        // The server delete runs only for a document created on this screen and saved at least
        // once; in every other case the local positions are dropped and the screen closes.
        if (!isNewDocument || !isDocumentSaved) {
            DocumentPositionsHolder.destroy()
            mView?.closeScreen()
            return
        }

        val id = docId ?: return
        // Pending loads or saves are cancelled before the delete starts.
        mSubscription.clear()
        val disposable = docInteractor.run {
            deleteDocument(id)
                    .doOnSubscribe { mView.showParentProgressBar(true) }
                    .subscribe(
                            {
                                mView.showParentProgressBar(false)
                                // The analytics event reports the position count of the last
                                // loaded copy, or 0.
                                Analytics.getInstance().sendInventoryEvent(AnalyticConstants.InventoryEvent.DELETE,
                                        (document as? IInventory)?.positionsCount ?: 0)
                                DocumentPositionsHolder.destroy()
                                mView?.closeScreen(CLOSE_SCREEN_CODE)
                            },
                            {
                                mView.showParentProgressBar(false)
                                handleError(it)
                            }
                    )
        }
        mSubscription.add(disposable)
    }

    override fun onSavePressed() {
        saveDocument(false)
    }

    private fun saveDocument(isStockChange: Boolean) {
        // Nothing is sent while a required field is empty; checkForSaveEnable has already shown
        // the dialog.
        if (checkForSaveEnable()) {
            mSubscription.clear()
            val disposable = docInteractor.run {
                // The last argument makes this a creation only while the document is new and has
                // not been saved here yet.
                saveDocument(mStateStore?.state, document as IDocument, isNewDocument && !isDocumentSaved)
                        .flatMapCompletable {
                            provideInventoryEditCompletable(it.id!!, this, isStockChange)
                        }
                        .doOnSubscribe { mView.showParentProgressBar(true) }
                        .subscribe(
                                {
                                    mView.showParentProgressBar(false)
                                    Analytics.getInstance().sendInventoryEvent(if (isNewDocument) AnalyticConstants.InventoryEvent.CREATE else AnalyticConstants.InventoryEvent.UPDATE,
                                            (document as? IInventory)?.positionsCount ?: 0)
                                    DocumentPositionsHolder.destroy()
                                    isDocumentSaved = true // after first save doc at current scr becomes not new
                                    showScreen(true)
                                    // A normal save closes the screen with the save code, while a
                                    // store change save stays open on the reloaded document.
                                    if (!isStockChange)
                                        mView?.closeScreen(CLOSE_SCREEN_CODE_SAVE)
                                },
                                {
                                    mView.showParentProgressBar(false)
                                    handleError(it)
                                }
                        )
            }
            mSubscription.add(disposable)
        }
    }

    /**
     * Builds the work that follows the document save: position deletes, updates and adds, an
     * optional recalculation, then a reload.
     */
    private fun provideInventoryEditCompletable(documentId: Id, interactor: IDocumentsInteractor, isStockChange: Boolean): Completable {
        val objectManager = DocumentPositionsHolder.objectManager

        val deletedIds = objectManager?.deleted?.map { it.id }
        val deleteObservable: Observable<out Any> = if (deletedIds != null && deletedIds.isNotEmpty())
            // Each batch reports its server response back into the object manager, so repeated
            // saves do not resend batches that already went through.
            interactor.deletePosition(documentId, deletedIds).doOnNext { objectManager?.dropDeleted(it) }
        else
            Observable.empty<Any>()

        val updated = objectManager?.updated
        val updateObservable: Observable<out Any> = if (updated != null && updated.isNotEmpty())
            interactor.putDocumentPosition(documentId, updated).doOnNext { objectManager?.refreshUpdated(it) }
        else
            Observable.empty<Any>()

        val added = objectManager?.added
        val addObservable: Observable<out Any> = if (added != null && added.isNotEmpty())
            interactor.newInventoryPosition(documentId, added).doOnNext { objectManager?.refreshAdded(it) }
        else
            Observable.empty<Any>()

        // concat subscribes to each stream only after the previous one completes, so deletes
        // finish before updates and updates before adds. Empty or missing batches are skipped as
        // empty streams.
        val observable = Observable.concat<Any>(deleteObservable, updateObservable, addObservable)

        return observable
                .ignoreElements()
                .let {
                    // With a stock change, recalcCalculatedQuantity runs once after all the
                    // positions are sent and before the reload. Otherwise nothing is added.
                    if (isStockChange)
                        it.andThen(interactor.recalcCalculatedQuantity(documentId))
                    else
                        it
                }
                .andThen(interactor.getDocumentFull(documentId.type, documentId.msId.toString())
                        .map { onDocumentLoad(it) }
                        .ignoreElements())
    }

    private fun checkForSaveEnable(): Boolean {
        // A non-empty message lists the missing fields; checkRequiredFields adds the store line to
        // it.
        val emptyFieldMessage = isRequiredFieldOk(isNewDocument)
        if (emptyFieldMessage.isNotEmpty()) {
            mView.showErrorDialog(mContext.getString(R.string.all_fields_cannot_be_empty), emptyFieldMessage.toString())
            showScreen(true)
            return false
        }
        return true
    }

    override fun onCommonError(type: ErrorType, errors: Errors?) {
        val errorMessage: String

        // Connection and timeout errors use the localized text of the error type; otherwise the
        // first server error text is used, falling back to the unknown error string.
        if (type == ErrorType.INTERNET_CONNECTION || type == ErrorType.TIMEOUT_EXCEPTION) {
            errorMessage = type.toString(mContext)
        } else if (errors != null && errors.errorList != null && !errors.errorList.isEmpty()) {
            errorMessage = errors.errorList[0].error ?: mContext.getString(R.string.error_unknown)
        } else {
            errorMessage = mContext.getString(R.string.error_unknown)
        }

        // CONDITION errors appear in a dialog, and every other type appears in the screen error
        // UI.
        if (type == ErrorType.CONDITION) {
            mView.showErrorDialog("", errorMessage)
        } else {
            mView?.showErrorUi(errorMessage)
        }
    }

    override fun onStateChanged() {
        // Redraws after a store change unless the latest action is a text field edit, an attribute
        // text edit or an attribute switch change. It never redraws while no action has been
        // recorded.
        if (mActions.size > 0
                && mActions[mActions.size - 1].type != DocAction.ActionsType.CHANGE_ET_FIELD
                && mActions[mActions.size - 1].type != DocAction.ActionsType.CHANGE_ATTR_ET_FIELD
                && mActions[mActions.size - 1].type != DocAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD) {
            showScreen(false)
        }
    }

    override fun checkRequiredFields(sb: StringBuilder, iDocument: IDocument): StringBuilder {
        val inventory: IInventory? = iDocument as? IInventory

        // An inventory without a store, or a document that is not an inventory, adds the store
        // label as a missing field.
        if (inventory?.store == null) {
            sb.append("Склад\n")
        }

        return sb
    }

    override fun onSwipeRefresh() {}

    companion object {
        /**
         * MAX_POSITIONS_COUNT caps the positions list in onPositionsClick; the two codes are
         * passed to closeScreen after a delete and after a closing save.
         */
        private const val MAX_POSITIONS_COUNT = 15000
        private const val CLOSE_SCREEN_CODE = 121
        private const val CLOSE_SCREEN_CODE_SAVE = 111
    }
}
