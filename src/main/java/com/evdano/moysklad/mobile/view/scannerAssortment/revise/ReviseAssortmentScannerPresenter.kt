/*
 * Drives a barcode scanner screen for revising a document's positions. It is built as a state
 * machine: UI and scanner callbacks become ReviseScannerAction values passed to onAction, the
 * inherited ReviseScannerReducer turns them into new states, and processSideEffect carries out the
 * side effects it emits. Those effects include barcode lookup, paged loading, assortment
 * validation, dialogs, sounds and permission requests. Rx chains started here go into the shared
 * mSubscription container, so StopLoading cancels all of them at once. onCreate must create the
 * interactors before any scan is handled, and unsubscribe destroys them again.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.revise

import android.content.Context
import com.evdano.mobile.atolsmart.pro.SmartProException
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.exception.UnknownException
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.common.extensions.mapError
import com.evdano.moysklad.mobile.common.function.lazyThreadUnsafe
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.exceptions.BarcodeScannedForMarkingPosition
import com.evdano.moysklad.mobile.domain.exceptions.CannotAddException
import com.evdano.moysklad.mobile.domain.exceptions.GtinFormatException
import com.evdano.moysklad.mobile.domain.exceptions.MaxPositionCountException
import com.evdano.moysklad.mobile.domain.exceptions.NonMarkingAssortmentByTrackingCodeException
import com.evdano.moysklad.mobile.domain.exceptions.ScannedSameCodeException
import com.evdano.moysklad.mobile.domain.exceptions.TrackingCodeDuplicateException
import com.evdano.moysklad.mobile.domain.exceptions.UnknownCodeFormatException
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.interactors.ReviseScannerInteractorFactory
import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.mappers.scanner.FoundAssortmentsReviseMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentWithPositionId
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseListFoundBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerAction.*
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerDataSource
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerDataSource.DICTIONARY
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerSideEffect
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerSideEffect.*
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerState
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.SingleAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.reducer.assortmentscanner.ReviseScannerReducer
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.common.mapPdtExceptionToStringRes
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScanCardVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentStateScannerPresenter
import com.evdano.moysklad.mobile.view.scannerAssortment.ScannerProtocol
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData
import com.evdano.moysklad.mobile.view.scannerAssortment.revise.viewmodel.ReviseAssortmentScannerCardVMMapper
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

/**
 * Starts in ReviseScannerState.Welcome; the reducer gets Schedulers.io() and the tracking-code
 * mapper, while this class only executes its side effects.
 */
class ReviseAssortmentScannerPresenter(
        private val context: Context,
        inputData: AssortmentScannerInputData,
        currentUser: CurrentUser = CurrentUser,
        alertManager: IAlertManager,
        private val reviseScannerInteractorFactory: ReviseScannerInteractorFactory,
        private val reviseWorkflowInteractor: IReviseWorkflowInteractor,
        partialToTrackingCodeMapper: PartialToTrackingCodeMapper,
        private val foundAssortmentsReviseMapper: FoundAssortmentsReviseMapper,
        private val assortmentValidationInteractor: IAssortmentValidationInteractor
) : AssortmentStateScannerPresenter<ReviseScannerState, ReviseScannerAction, ReviseScannerSideEffect>(
        reducer = ReviseScannerReducer(partialToTrackingCodeMapper, Schedulers.io()),
        initialState = ReviseScannerState.Welcome,
        currentUser = currentUser,
        alertManager = alertManager
), ScannerProtocol.ScannerPresenter {

    private val priceType = inputData.priceType
    private val currency = inputData.currency
    private val storedId = inputData.storeId
    private val scope = inputData.scope
    private val documentType = inputData.documentType
    private val docPositionCount = inputData.docPositionsCount
    /**
     * Set once in onCreate as the document's total position count minus the positions the workflow
     * currently holds. For example, 10 document positions with 7 current gives 3. It is passed to
     * every single-assortment validation.
     */
    private var unrevisableDocumentPositionCount: Int = 0

    /**
     * Built on first access from the store, scope and document type; the create() call in onCreate
     * is normally that first access.
     */
    private val reviseScannerInteractor by lazyThreadUnsafe {
        reviseScannerInteractorFactory.create(storedId, scope, documentType)
    }

    /**
     * The counter is always used when adding unless the document type is tracking. Reading this
     * property also forces the scanner interactor to be built.
     */
    private val reviseCardVMMapper: AssortmentScannerCardVMMapper<ReviseScannerState> by lazyThreadUnsafe {
        ReviseAssortmentScannerCardVMMapper(
                context = context,
                assortmentMapper = AssortmentScanCardVMMapper(
                        entityType = documentType,
                        priceType = priceType,
                        currency = currency
                ),
                isAlwaysUsingCounterInAdd = !reviseScannerInteractor.isDocumentTypeTracking()
        )
    }

    override fun getAssortmentScannerCardVMMapper() = reviseCardVMMapper

    /**
     * Every branch is a one-to-one translation of an effect into a view call, an interactor call
     * or a new Rx chain. Effects that change state come back later through onAction.
     */
    override fun processSideEffect(sideEffect: ReviseScannerSideEffect) {
        when (sideEffect) {
            is AddAssortment -> with(sideEffect) {
                processAddAssortment(code, addedAssortment, positionExternalId)
            }
            is SearchAssortment -> with(sideEffect) {
                searchBarcode(code, currentAssortment)
            }
            is LoadMoreAssortment -> with(sideEffect) {
                loadMoreAssortments(count, offset, code, dataSource)
            }
            // Clearing the container disposes every pending chain, not only paging, including
            // searches, validations and permission requests.
            StopLoading -> mSubscription.clear()
            OpenCreationDialog -> processOnCreateClick()
            is OpenAssortmentSelectScreen -> with(sideEffect) {
                processOnAddClick(scannedBarcode)
            }
            is CreateAssortment -> with (sideEffect) {
                processOnNewAssortmentTypeSelected(selectedAssortmentType, scannedBarcode)
            }
            is OpenErrorDialog -> scannerView?.showErrorDialog(null, sideEffect.message)
            PlaySuccessSignal -> playSuccessAlertIfPossible()
            PlayFailureSignal -> playFailureAlertIfPossible()
            PauseScan -> scannerView?.pauseScan()
            ResumeScan -> scannerView?.resumeScan()
            is ValidateSelectedAssortment -> {
                // The selected assortment is repacked with its position external id. Success
                // re-enters the reducer as a validated AssortmentFound, and each failure is mapped
                // to its own action by processAssortmentValidationError.
                assortmentValidationInteractor.validateSingleAssortment(
                        validationType = IAssortmentValidationInteractor.ValidationType.REVISE,
                        selectedAssortment = sideEffect.assortment.let {
                            AssortmentWithPositionId(it.assortment, it.positionExternalId)
                        },
                        documentType = documentType,
                        scannedBarcode = sideEffect.scannedBarcode,
                        acceptMarkingWithBarcode = sideEffect.acceptMarkingWithBarcode,
                        unrevisableDocumentPositionCount = unrevisableDocumentPositionCount
                ).subscribe(::processAssortmentValidationOk,
                        ::processAssortmentValidationError)
                        .addToDisposable(mSubscription)

            }
            is ShowScanner -> scannerView?.showScanner(sideEffect.doShow)
            is ShowStub -> scannerView?.showStub(sideEffect.doShow)
            // The permission result comes back as an action as well. If no view is attached, the
            // safe calls skip the request entirely and no action is sent.
            RequestPermissions -> {
                scannerView?.requestPermissions()
                        ?.subscribe({ onPermissionsOk() }, { onPermissionDenied() })
                        ?.addToDisposable(mSubscription)
            }
            CloseScreen -> scannerView?.closeScreen()
        }
    }

    /**
     * Adds the scanned assortment through the interactor only; no action is dispatched here.
     */
    private fun processAddAssortment(
            code: ScannedBarcode,
            addedAssortment: AddedAssortment<Assortment>,
            positionExternalId: Id?
    ) {
        reviseScannerInteractor.addScannedAssortment(code, addedAssortment, positionExternalId)
    }

    /**
     * The validation interactor parses the raw string into a ScannedBarcode and can reject it. The
     * lambda given to mapError yields the tracking code only for TrackingCodeDuplicateException
     * and null for any other error. A parsed code is then searched against local positions and the
     * server, and the mapper turns the result into a single action.
     */
    private fun searchBarcode(code: String, currentAssortment: SingleAssortmentBundle?) {
        assortmentValidationInteractor.processNewScannedString(
                validationType = IAssortmentValidationInteractor.ValidationType.REVISE,
                code = code,
                documentType = documentType,
                currentBarcode = currentAssortment?.scannedBarcode
        ).mapError {
            (it as? TrackingCodeDuplicateException)?.trackingCode
        }
                .flatMap { scannedCode ->
                    reviseScannerInteractor.searchBarcode(scannedCode, makeLocalPositionsSource())
                            .map { result -> foundAssortmentsReviseMapper.apply(scannedCode, result) }
                }
                .subscribe({ action -> onAction(action) }, ::processNewBarcodeErrors)
                .addToDisposable(mSubscription)
    }

    /**
     * Three parse failures have dedicated actions; everything else, including network failures,
     * goes to the shared handleError path.
     */
    private fun processNewBarcodeErrors(e: Throwable) {
        when (e) {
            is ScannedSameCodeException -> onAction(ScannedSameCode)
            is GtinFormatException -> onAction(ErrorTrackingCodeGtin)
            is UnknownCodeFormatException -> onAction(ErrorUnknownCodeFormat(e.code))
            else -> handleError(e)
        }
    }

    /**
     * The result is destructured positionally into hasMore, nextOffset, list and source. An empty
     * page becomes ListEnd whatever hasMore says. Otherwise ListFound carries the next offset, so
     * the following LoadMoreList continues from there.
     */
    private fun loadMoreAssortments(count: Int, offset: Int, code: ScannedBarcode, dataSource: ReviseScannerDataSource) {
        reviseScannerInteractor
                .getPagedAssortments(code, count, offset, makeLocalPositionsSource(), dataSource)
                .subscribe({ (hasMore, nextOffset, list, source) ->
                    onAction(if (list.isEmpty()) {
                        ListEnd
                    } else {
                        ListFound(ReviseListFoundBundle(
                                assortments = list.map { AssortmentWithPositionId(it.assortment, it.externalId) },
                                scannedBarcode = code,
                                offset = nextOffset,
                                hasMore = hasMore,
                                dataSource = source
                        ))
                    })
                }, ::handleError)
                .addToDisposable(mSubscription)
    }

    /**
     * fromCallable defers reading positions until subscription, so each search or page sees the
     * workflow's positions as they are at that moment.
     */
    private fun makeLocalPositionsSource() : Single<List<RevisePosition>> {
        return Single.fromCallable { reviseWorkflowInteractor.getCurrentPositions() }
    }

    /**
     * An empty list of creatable types means the user may create nothing, so a warning is shown
     * instead of the type picker.
     */
    private fun processOnCreateClick() {
        reviseScannerInteractor.getAssortmentTypesCreatableByCurrentUser()
                .subscribe({ types ->
                    if (types.isEmpty()) {
                        scannerView?.showErrorDialog(
                                context.getString(R.string.assortment_create_warning_title),
                                context.getString(R.string.assortment_create_warning_description))
                    } else {
                        scannerView?.openCreateAssortmentDialog(types)
                    }
                }, ::handleError)
                .addToDisposable(mSubscription)
    }

    /**
     * Opening the selection screen needs edit rights; without them the same warning title is shown
     * with the update description.
     */
    private fun processOnAddClick(scannedBarcode: ScannedBarcode) {
        reviseScannerInteractor.canCurrentUserEditAssortments()
                .subscribe({ canEdit ->
                    if (canEdit) {
                        scannerView?.openSelectAssortmentScreen(scannedBarcode, storedId, scope)
                    } else {
                        scannerView?.showErrorDialog(
                                context.getString(R.string.assortment_create_warning_title),
                                context.getString(R.string.assortment_update_warning_description))
                    }
                }, ::handleError)
                .addToDisposable(mSubscription)
    }

    /**
     * Opens the creation screen with a fresh assortment of the chosen type plus the scanned code.
     */
    private fun processOnNewAssortmentTypeSelected(selectedAssortmentType: EntityType, code: ScannedBarcode) {
        scannerView?.openCreateAssortmentScreen(code, Assortment.provideAssortment(selectedAssortmentType))
    }

    /**
     * Validation success always counts as a dictionary hit.
     */
    private fun processAssortmentValidationOk(bundle: SingleAssortmentBundle) {
        onAction(AssortmentFound(
                bundle = bundle,
                isValidated = true,
                dataSource = DICTIONARY
        ))
    }

    /**
     * NonMarkingAssortmentByTrackingCodeException is not reported as an error. Its bundle is
     * dispatched as a validated AssortmentFound, just like success.
     */
    private fun processAssortmentValidationError(e: Throwable) {
        when (e) {
            is MaxPositionCountException -> {
                onAction(ErrorMaxPositionCount(e.assortment, e.maxPositionCount))
            }
            is NonMarkingAssortmentByTrackingCodeException -> {
                onAction(AssortmentFound(
                        bundle = e.bundle as SingleAssortmentBundle,
                        isValidated = true,
                        dataSource = DICTIONARY)
                )
            }
            is CannotAddException -> {
                onAction(ErrorCannotAdd(assortment = e.assortment, addedType = e.addedType))
            }
            is BarcodeScannedForMarkingPosition -> {
                onAction(ErrorBarcodeScannedForMarkingPosition(e.code))
            }
            else -> {
                handleError(e)
            }
        }
    }

    /**
     * Order matters. The workflow interactor must be created before getCurrentPositions is read,
     * and the count depends on that list. reviseScannerInteractor.create() also triggers its lazy
     * construction.
     */
    override fun onCreate(view: IView?) {
        super.onCreate(view)
        reviseScannerInteractor.create()
        assortmentValidationInteractor.create()
        reviseWorkflowInteractor.create()
        unrevisableDocumentPositionCount = docPositionCount - reviseWorkflowInteractor.getCurrentPositions().size
    }

    /**
     * ScreenOpen is dispatched on every subscribe, so the reducer restarts its opening flow each
     * time the view reattaches.
     */
    override fun subscribe() {
        super.subscribe()
        onAction(ScreenOpen)
    }

    /**
     * Interactors are destroyed in reverse order of creation, before the base class tears down its
     * own subscriptions.
     */
    override fun unsubscribe() {
        reviseWorkflowInteractor.destroy()
        assortmentValidationInteractor.destroy()
        reviseScannerInteractor.destroy()
        super.unsubscribe()
    }

    /**
     * A successful scan only forwards the raw string; parsing and lookup start later through the
     * SearchAssortment side effect.
     */
    override fun onScanResult(result: ResultContainer<String>) {
        when (result) {
            is ResultContainer.Success -> {
                onAction(OnScanned(result.value))
            }
            is ResultContainer.Error -> {
                onScannerError(result.cause)
            }
        }
    }

    /**
     * Only SmartProException errors reach the user as a snackbar; any other scanner error is
     * dropped here.
     */
    private fun onScannerError(t: Throwable) {
        (t as? SmartProException)?.let {
            scannerView?.showSnackBar(mapPdtExceptionToStringRes(it))
        }
    }

    override fun onCreateClick() {
        onAction(CreateClicked)
    }

    override fun onAddClick() {
        onAction(AddClicked)
    }

    override fun onNewAssortmentTypeSelected(selectedAssortmentType: EntityType) {
        onAction(AssortmentTypeSelected(selectedAssortmentType))
    }

    /**
     * The added barcode re-enters the flow as a search string, so the reducer can search it again
     * just like a fresh scan.
     */
    override fun onBarcodeAdded(barcode: ScannedBarcode) {
        onAction(OnBarcodeOrAssortmentAdded(barcode.asSearchString()))
    }

    override fun onCancelClick() {
        onAction(CancelClicked)
    }

    override fun onNextClick() {
        onAction(NextClicked)
    }

    override fun onAssortmentCountInput(assortmentCount: String) {
        onAction(QuantityEdited(assortmentCount))
    }

    override fun onIncrementClick() {
        onAction(IncrementClicked)
    }

    override fun onDecrementClick() {
        onAction(DecrementClicked)
    }

    override fun onListEnd() {
        onAction(LoadMoreList)
    }

    override fun onItemClick(itemPosition: Int) {
        onAction(ListItemClicked(itemPosition))
    }

    /**
     * The false flag is passed to the reducer's add action unchanged.
     */
    override fun onAddToDocumentClick() {
        onAction(AddToDocumentClicked(false))
    }

    /**
     * Returns true unconditionally after dispatching, whatever the reducer does with the key.
     */
    override fun onEscPressed(): Boolean {
        onAction(EscapePressed)
        return true
    }

    /**
     * Like escape, this returns true unconditionally after dispatching.
     */
    override fun onEnterPressed(): Boolean {
        onAction(EnterPressed)
        return true
    }

    /**
     * Authentication failures bypass the reducer and go straight to the login screen.
     */
    override fun onAuthError() {
        scannerView?.openLoginScreen()
    }

    /**
     * Builds a title from the error type. With no connection it is the fixed string. For CONDITION
     * it is the first server error, or a missing-permission string when none exists. Other types
     * use the first server error only. A non-null title becomes UnknownError wrapping a Throwable
     * with that message; a null title, such as PERMISSION with an empty error list, falls through
     * to onUnknownError with UnknownException.
     */
    override fun onCommonError(type: ErrorType, errors: Errors?) {
        super.onCommonError(type, errors)
        val errorTitle: String? = when (type) {
            ErrorType.INTERNET_CONNECTION -> context.getString(R.string.error_no_connection)
            ErrorType.PERMISSION -> errors?.errorList?.firstOrNull()?.error
            ErrorType.CONDITION -> errors?.errorList?.firstOrNull()?.error ?: context.getString(R.string.error_missing_view_permission)
            else -> errors?.errorList?.firstOrNull()?.error
        }
        errorTitle?.let {
            onAction(UnknownError(Throwable(errorTitle)))
        } ?: onUnknownError(UnknownException())
    }

    /**
     * The base handling runs first, then the reducer gets the error as an action to update the
     * screen.
     */
    override fun onUnknownError(t: Throwable) {
        super.onUnknownError(t)
        onAction(UnknownError(t))
    }

    override fun onCloseScreenPressed() {
        onAction(ExitClicked)
    }

    override fun onActionCanceled() {
        onAction(ActionCanceled)
    }

    override fun onPermissionsOk() {
        onAction(PermissionsOk)
    }

    /**
     * Private because only the permission request subscription above uses it.
     */
    private fun onPermissionDenied() {
        onAction(PermissionsDenied)
    }

    override fun onNoCamera() {
        onAction(NoCamera)
    }
}
