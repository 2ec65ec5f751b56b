/*
 * Runs a revise list screen for one document, reading its positions from a workflow interactor and
 * showing them through a ReviseView. Each rebuild takes the interactor's current positions and
 * keeps those that pass the filtered-mode and search checks. It stores them in revisePosition and
 * sends their mapped view models to the view, so click indexes match the displayed rows. onCreate
 * binds the view and calls create() on the interactor, subscribe builds the first list, and
 * unsubscribe calls destroy(). In filtered mode only incomplete positions are shown, and the add,
 * update, delete and scan handlers do nothing.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.exception.UnknownException
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.data.analytics.AnalyticConstants
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.domain.extensions.toScopeForDocument
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.view.base.BasePresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.revise.reviselist.mapper.ReviseItemVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

import io.reactivex.MaybeObserver
import io.reactivex.disposables.Disposable

class RevisePresenter(
    private val context: Context,
    private val currentUser: CurrentUser,
    private val reviseWorkflowInteractor: IReviseWorkflowInteractor,
    private val analytics: Analytics,
    private val documentId: Id,
    private val storeId: Id?,
    private val documentCurrency: Currency?,
    private val docPositionsCount: Int,
    private val isFilteredMode: Boolean
) : BasePresenter(), ReviseProtocol.RevisePresenter {

    /**
     * Lets an empty search string reach the view only after a non-empty search was typed or
     * restored; page selection resets it.
     */
    private var isEmptyTextEnabled = false

    /**
     * Null when the bound view is not a ReviseView, so every view call becomes a no-op.
     */
    private var view: ReviseProtocol.ReviseView? = null
    private var searchText = ""
    private val reviseItemVMMapper = ReviseItemVMMapper(context)
    /**
     * The last list given to the view; onItemClick and onBackPressed read it, so it is rebuilt
     * together with the view list.
     */
    private var revisePosition: List<RevisePosition> = listOf()

    /**
     * The count after local edits: for example, 95 document positions with 3 added and 1 deleted
     * gives 97.
     */
    private val positionsCount: Int
        get() = docPositionsCount + reviseWorkflowInteractor.getAddedPositions().count() - reviseWorkflowInteractor.getDeletedPositions().count()

    override fun onCreate(view: IView?) {
        super.onCreate(view)
        this.view = view as? ReviseProtocol.ReviseView
        // The login screen is requested, but the workflow is still created below.
        if (!currentUser.isLogged()) {
            view?.openLoginScreen()
        }
        reviseWorkflowInteractor.create()
    }

    override fun subscribe() {
        super.subscribe()
        updateList()

        // Warns when fewer positions were built than the document has; the built list is already
        // narrowed by any search text, and in filtered mode complete positions are left out, so
        // the check is skipped there.
        if (revisePosition.size < docPositionsCount && !isFilteredMode) {
            view?.showSnackbar(context.getString(R.string.revise_warning_not_all_doc_positions_in_revise), false, null)
        }
    }

    override fun unsubscribe() {
        super.unsubscribe()
        reviseWorkflowInteractor.destroy()
    }

    override fun onAddFabClicked() {
        // A revise holds fewer than 100 positions
        if (positionsCount < 100) {
            view?.openAssortmentSelectScreen(documentId.type, storeId)
        } else {
            view?.showSnackbar(context.getString(R.string.revise_warning_positions_max_error), false, null)
        }
    }

    override fun onItemClick(position: Int) {
        // getOrNull ignores an index beyond the current list.
        revisePosition.getOrNull(position)?.let { view?.openRevisePositionScreen(it, documentId.type) }
    }

    override fun onAssortmentSelected(assortment: Assortment) {
        if (!isFilteredMode) {
            reviseWorkflowInteractor.addAssortment(assortment)
                .subscribe(object: MaybeObserver<RevisePosition> {
                    override fun onComplete() {
                        view?.onUpdateList()
                    }

                    override fun onSubscribe(d: Disposable) {
                        // Tracked in mSubscription with the presenter's other subscriptions.
                        d.addToDisposable(mSubscription)
                    }

                    override fun onSuccess(t: RevisePosition) {
                        view?.onUpdateList()
                        view?.openRevisePositionScreen(t, documentId.type)
                    }

                    override fun onError(e: Throwable) = Unit
                })
        }
    }

    override fun onUpdatePosition(position: RevisePosition) {
        if (!isFilteredMode) {
            reviseWorkflowInteractor.addOrUpdatePosition(position)
            view?.onUpdateList()
        }
    }

    override fun onDeletePosition(position: RevisePosition) {
        if (!isFilteredMode) {
            reviseWorkflowInteractor.deletePosition(position)
            view?.onUpdateList()
        }
    }

    /**
     * Filtered mode keeps only incomplete positions; an empty search keeps all of them, otherwise
     * searchIndex must contain the text, ignoring case.
     */
    private fun provideRevisePositionsList()= mutableListOf<RevisePosition>().apply {
        reviseWorkflowInteractor.getCurrentPositions().forEach { revisePosition ->
            if ((!isFilteredMode || (isFilteredMode && !revisePosition.isComplete)) &&
                (searchText.isEmpty() || revisePosition.searchIndex.contains(searchText, true))) {
                add(revisePosition)
            }
        }
    }

    override fun onSearchTextChanged(searchText: String) {
        // An empty string is ignored until isEmptyTextEnabled is set; after that, clearing the
        // field is forwarded too.
        if (searchText.isNotEmpty() || isEmptyTextEnabled) {
            isEmptyTextEnabled = true
            view?.onSearchTextChanged(searchText)
        }
    }

    override fun onSearchTextReceived(searchText: String) {
        // Rebuilds only when the text actually changed.
        if (this.searchText != searchText) {
            this.searchText = searchText
            updateList()
        }
    }

    override fun onMenuCreated() {
        // Restores a kept search into the recreated menu and allows later empty strings, so
        // clearing it is forwarded.
        if (searchText.isNotEmpty()) {
            view?.setSearchViewText(searchText)
            isEmptyTextEnabled = true
        } else {
            isEmptyTextEnabled = false
        }
    }

    override fun onPageSelected() {
        isEmptyTextEnabled = false
    }

    override fun resetReviseItemList() {
        // Clears through the view rather than setting searchText here.
        view?.onSearchTextChanged("")
    }

    override fun onCopyClicked() {
        // The event is sent before copying, whatever the result; the toast appears only when the
        // copy reports true.
        analytics.sendRevisionEvent(AnalyticConstants.RevisionOperation.COPY_DIFF, null)
        if (reviseWorkflowInteractor.copyToClipboardReviseDiff()) {
            view?.showSuccessToast(context.getString(R.string.copy_clipboard_message))
        }
    }

    override fun onChangeDocumentClicked() {
        view?.showDialog(context.getString(R.string.revise_dialog_change_document))
    }

    override fun onDialogChangeDocumentOkClicked() {
        analytics.sendRevisionEvent(AnalyticConstants.RevisionOperation.CLOSE, AnalyticConstants.RevisionResult.CORRECT_PARENT)
        // Progress shows on subscribe and hides after success or error; success closes the screen,
        // and errors go to handleError.
        mSubscription.add(
            reviseWorkflowInteractor.changeDocument(documentId)
                .doOnSubscribe { view?.showParentProgressBar(true) }
                .doAfterTerminate { view?.showParentProgressBar(false) }
                .subscribe({ view?.closeScreen() }, ::handleError)
        )
    }

    override fun onScanAssortmentClicked() {
        val scope = documentId.type.toScopeForDocument()
        // Passes positionsCount, which includes local additions and deletions, rather than
        // docPositionsCount.
        val data = AssortmentScannerInputData.provideForReviseScanner(storeId, scope, documentId.type, documentCurrency, positionsCount)
        view?.showScannerScreen(data)
    }

    override fun onAssortmentsScanFinished() {
        if (!isFilteredMode) {
            // Adds every scanned assortment, then refreshes once.
            reviseWorkflowInteractor.getScannedReviseAssortments().forEach { assortment ->
                reviseWorkflowInteractor.addFromScannerAssortment(assortment)
            }
            view?.onUpdateList()
        }
    }

    override fun onCommonError(type: ErrorType, errors: Errors?) {
        // Connection, not-found and timeout errors use the type's localized text; permission and
        // condition errors use the first server error message.
        val message = when (type) {
            ErrorType.INTERNET_CONNECTION,
            ErrorType.OBJECT_NOT_FOUND,
            ErrorType.TIMEOUT_EXCEPTION -> type.toString(context)
            ErrorType.PERMISSION,
            ErrorType.CONDITION -> errors?.errorList?.firstOrNull()?.error
        }
        // A null message, such as a condition error without entries, falls back to the generic
        // unknown-error snackbar.
        message?.let { view?.showSnackbar(it, false, null) } ?: onUnknownError(UnknownException())
    }

    override fun onUnknownError(t: Throwable) {
        super.onUnknownError(t)
        view?.showSnackbar(context.getString(R.string.unknown_error_message), false, null)
    }

    override fun onAuthError() {
        view?.openLoginScreen()
    }

    override fun onBackPressed() {
        // Back press is handled here only in filtered mode
        val revisePosition = if (isFilteredMode) { revisePosition } else { null }
        revisePosition?.let {
            if (revisePosition.isEmpty()) {
                analytics.sendRevisionEvent(AnalyticConstants.RevisionOperation.CLOSE, AnalyticConstants.RevisionResult.SUCCESS)
            } else {
                analytics.sendRevisionEvent(AnalyticConstants.RevisionOperation.CLOSE, null)
            }
            // With unsaved changes the options dialog asks first; without them the screen closes
            // at once.
            if (reviseWorkflowInteractor.hasChanges()) {
                view?.showCloseScreenOptionsDialog()
            } else {
                view?.closeScreen(0)
            }
        }
    }

    override fun onCloseConfirmed() {
        view?.closeScreen(0)
    }

    /**
     * A refresh request from the view, rebuilt with the current search text.
     */
    override fun onUpdateList() {
        updateList()
    }

    private fun updateList() {
        revisePosition = provideRevisePositionsList()
        view?.setReviseItemList(reviseItemVMMapper.apply(revisePosition))
    }
}
