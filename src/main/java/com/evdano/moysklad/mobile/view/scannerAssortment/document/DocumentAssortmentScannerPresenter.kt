/*
 * Runs the document-editing barcode scanner screen as a state machine. View callbacks and scan
 * results become DocumentScannerAction values passed to onAction. DocumentScannerReducer, started
 * from Welcome on the IO scheduler, produces each next DocumentScannerState and the side effects
 * that processSideEffect carries out: searching and validating assortments, adding positions to
 * the document, toggling scanner and stub, playing alerts, requesting permissions and opening
 * screens. Results of async loads come back as AssortmentFound or MarkingAssortmentFound actions,
 * and the error overrides turn failures into actions too. Every Rx subscription is kept in
 * mSubscription, which the StopLoading effect clears.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document

import android.content.Context
import com.evdano.mobile.atolsmart.pro.SmartProException
import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.toString
import com.evdano.moysklad.mobile.common.ErrorType
import com.evdano.moysklad.mobile.common.exception.UnknownException
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.common.function.lazyThreadUnsafe
import com.evdano.moysklad.mobile.common.utils.encodeToSearchString
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.data.managers.sound.IAlertManager
import com.evdano.moysklad.mobile.domain.exceptions.AssortmentScannerException
import com.evdano.moysklad.mobile.domain.interactors.IAssortmentValidationInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentEditScannerInteractor
import com.evdano.moysklad.mobile.domain.mappers.scanner.ExceptionToDocumentScannerActionMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentWithPositionId
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.ActionCanceled
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.AddClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.AssortmentFound
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.AssortmentTypeSelected
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.CancelClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.CreateClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.DecrementClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.EnterPressed
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.EscapePressed
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.ExitClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.IncrementClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.ListFoundLoadMore
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.ListItemClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.MarkingAssortmentFound
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.NextClicked
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.NoCamera
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.OnBarcodeAdded
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.OnScanned
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.PermissionsDenied
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.PermissionsOk
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.QuantityEdited
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.ScreenOpen
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction.UnknownError
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.AddAssortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.AddMarkingAssortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.CloseScreen
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.CreateAssortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.LoadMoreAssortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.OpenAssortmentSelectScreen
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.OpenCreationDialog
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.PauseScan
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.PlayFailureSignal
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.PlaySuccessSignal
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.RequestPermissions
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.ResumeScan
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.SearchAssortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.ShowError
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.ShowScanner
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.ShowStub
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.StopLoading
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.ValidateSelectedAssortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerState
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerState.Welcome
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.MarkingAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.SingleAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes
import com.evdano.moysklad.mobile.domain.providers.provideAvailableAssortmentsFiltered
import com.evdano.moysklad.mobile.domain.reducer.assortmentscanner.DocumentScannerReducer
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.common.mapPdtExceptionToStringRes
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScanCardVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentStateScannerPresenter
import com.evdano.moysklad.mobile.view.scannerAssortment.ScannerProtocol
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.DocumentAssortmentScannerCardVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * The reducer, initial state, user and alert manager go to the generic base presenter; the
 * remaining dependencies serve the side effects and view callbacks handled here.
 */
class DocumentAssortmentScannerPresenter(
    private val context: Context,
    inputData: AssortmentScannerInputData,
    currentUser: CurrentUser = CurrentUser,
    private var dictionaryInteractor: IDictionaryInteractor,
    private val analytics: Analytics,
    alertManager: IAlertManager,
    private val documentEditScannerInteractor: IDocumentEditScannerInteractor,
    private val assortmentValidationInteractor: IAssortmentValidationInteractor,
) : AssortmentStateScannerPresenter<DocumentScannerState, DocumentScannerAction, DocumentScannerSideEffect>(
    DocumentScannerReducer(Schedulers.io()),
    Welcome,
    currentUser,
    alertManager
), ScannerProtocol.ScannerPresenter {

    /**
     * The values copied from inputData are fixed for the presenter's lifetime and reused by every
     * search, validation and navigation call.
     */
    private val priceType = inputData.priceType
    private val currency = inputData.currency
    /**
     * May be null; when it is, loadAssortments passes a null href to getAssortments.
     */
    private val storedId = inputData.storeId
    private val scope = inputData.scope
    /**
     * The document type drives analytics labels, validation, card mapping and which assortment
     * types can be created here.
     */
    private val entityType = inputData.documentType

    /**
     * Built on first use, which happens only when onUnknownError receives an
     * AssortmentScannerException.
     */
    private val exceptionMapper: ExceptionToDocumentScannerActionMapper by lazyThreadUnsafe { ExceptionToDocumentScannerActionMapper() }
    /**
     * Built once from the document type, price type and currency, and returned unchanged by
     * getAssortmentScannerCardVMMapper.
     */
    private val assortmentScannerCardVMMapper: AssortmentScannerCardVMMapper<DocumentScannerState> =
        DocumentAssortmentScannerCardVMMapper(context, AssortmentScanCardVMMapper(entityType, priceType, currency))

    override fun getAssortmentScannerCardVMMapper() = assortmentScannerCardVMMapper

    /**
     * Executes what the reducer asks for. Branches that start async work attach their
     * subscriptions to mSubscription, so a StopLoading effect cancels any search, paging,
     * permission request or validation still running.
     */
    override fun processSideEffect(sideEffect: DocumentScannerSideEffect) {
        when (sideEffect) {
            is ShowError            -> scannerView?.showSnackbar(sideEffect.message, false, null)
            is SearchAssortment     -> {
                // Starts a fresh search: the raw scanned code is parsed against the current
                // barcode, then the first page is loaded.
                searchBarcode(sideEffect.code, sideEffect.currentBarcode)
            }
            is AddAssortment        -> {
                // Both add branches send the same analytics event, tagged with the document type
                // and device type, before handing the position to the document interactor.
                analytics.sendAddPositionByScannerEvent(entityType.toString(), DeviceUtils.getDEVICE_TYPE())
                documentEditScannerInteractor.addAssortment(sideEffect.addedAssortment.assortment, sideEffect.addedAssortment.quantity)
            }
            is AddMarkingAssortment -> {
                analytics.sendAddPositionByScannerEvent(entityType.toString(), DeviceUtils.getDEVICE_TYPE())
                // Marked goods also pass the scanned barcode, so the position keeps the code it
                // was scanned with.
                documentEditScannerInteractor.addAssortment(sideEffect.addedAssortment.assortment, sideEffect.addedAssortment.quantity, sideEffect.scannedBarcode)
            }
            is LoadMoreAssortment   -> {
                // Paging uses the count, offset and barcode chosen by the reducer, and each page
                // flows through the same consumer as a first search.
                loadAssortments(sideEffect.count, sideEffect.offset, sideEffect.code)
                    .subscribe(::singleAssortmentConsumer, ::handleError)
                    .addToDisposable(mSubscription)
            }
            is StopLoading          -> mSubscription.clear()
            is ShowScanner          -> scannerView?.showScanner(sideEffect.doShow)
            is ShowStub             -> scannerView?.showStub(sideEffect.doShow)
            is CloseScreen          -> scannerView?.closeScreen()
            is OpenCreationDialog   -> {
                // The dialog may not open: processOnCreateClick shows a warning instead when no
                // assortment type can be created.
                processOnCreateClick()
            }
            is OpenAssortmentSelectScreen -> {
                // The select screen opens only if some assortment type can be updated.
                openAssortmentSelectScreen(sideEffect.scannedBarcode)
            }
            is CreateAssortment     -> {
                // Opens a creation screen for a blank assortment of the chosen type, carrying the
                // scanned barcode.
                processOnNewAssortmentTypeSelected(sideEffect.selectedAssortmentType, sideEffect.scannedBarcode)
            }
            // The two signal effects delegate to the base class's alert helpers, which decide
            // whether a sound can play.
            PlaySuccessSignal       -> playSuccessAlertIfPossible()
            PlayFailureSignal       -> playFailureAlertIfPossible()
            ResumeScan              -> scannerView?.resumeScan()
            PauseScan               -> scannerView?.pauseScan()
            is RequestPermissions   -> {
                // A granted request becomes PermissionsOk and an error becomes PermissionsDenied.
                // With no attached view nothing is requested, and neither action follows.
                scannerView?.requestPermissions()
                    ?.subscribe({ onPermissionsOk() }, { onPermissionDenied() })
                    ?.addToDisposable(mSubscription)
            }
            is ValidateSelectedAssortment -> {
                // An assortment chosen on another screen is validated with no position id, and the
                // result re-enters the reducer like a search result.
                assortmentValidationInteractor
                    .validateSingleAssortment(IAssortmentValidationInteractor.ValidationType.DOCUMENT, AssortmentWithPositionId(sideEffect.assortment, null), entityType, sideEffect.scannedBarcode)
                    .subscribe(::singleAssortmentConsumer, ::handleError)
                    .addToDisposable(mSubscription)
            }
        }
    }

    /**
     * Also called directly by the view, which lets it report granted permissions without going
     * through the Rx request.
     */
    override fun onPermissionsOk() {
        onAction(PermissionsOk)
    }

    private fun onPermissionDenied() {
        onAction(PermissionsDenied)
    }

    /**
     * processNewScannedString turns the raw text into a ScannedBarcode. flatMapObservable then
     * loads the first page, 20 items from offset 0, and later pages come from LoadMoreAssortment.
     */
    private fun searchBarcode(code: String, currentBarcode: ScannedBarcode?) {
        assortmentValidationInteractor.processNewScannedString(
            IAssortmentValidationInteractor.ValidationType.DOCUMENT,
            code,
            entityType,
            currentBarcode
        )
            .flatMapObservable {
                loadAssortments(20, 0, it)
            }
            .subscribe(::singleAssortmentConsumer, ::handleError)
            .addToDisposable(mSubscription)
    }

    /**
     * The when has no else branch, so each SingleAssortmentBundle subtype needs its own action
     * here. Any other subtype would need a branch.
     */
    private fun singleAssortmentConsumer(singleAssortmentBundle: SingleAssortmentBundle) {
        val action = when (singleAssortmentBundle) {
            is AssortmentBundle -> AssortmentFound(singleAssortmentBundle)
            is MarkingAssortmentBundle -> MarkingAssortmentFound(singleAssortmentBundle)
        }
        onAction(action)
    }

    /**
     * getAssortments takes offset before count, the reverse of this method's parameters. Items
     * that are not Assortment are dropped before validation. The offset is passed on to
     * validateAssortmentList, so the bundle knows which page it holds.
     */
    private fun loadAssortments(count: Int, offset: Int, scannedBarcode: ScannedBarcode): Observable<SingleAssortmentBundle> {
        // The barcode's search form is URL-encoded and prefixed with "search=", which gives the
        // filter string the dictionary request expects.
        val query = "search=" + scannedBarcode.asSearchString().encodeToSearchString()
        return dictionaryInteractor.getAssortments(offset, count, query, storedId?.href, scope, null, null)
            .map {
                it.filterIsInstance<Assortment>()
            }
            .flatMapSingle {
                assortmentValidationInteractor.validateAssortmentList(IAssortmentValidationInteractor.ValidationType.DOCUMENT, it, entityType, offset, scannedBarcode)
            }
    }

    /**
     * Builds a user-facing message after the base handling. Timeout and connection errors use the
     * localized text of the type. PERMISSION and CONDITION prefer the first server error and fall
     * back to the type text. Any other type uses only the first server error, so a null errors
     * object yields no message.
     */
    override fun onCommonError(type: ErrorType, errors: Errors?) {
        super.onCommonError(type, errors)
        val errorMessage = when (type) {
            ErrorType.TIMEOUT_EXCEPTION      -> type.toString(context)
            ErrorType.INTERNET_CONNECTION    -> type.toString(context)
            ErrorType.PERMISSION, ErrorType.CONDITION -> errors?.errorList?.firstOrNull()?.error
                ?: type.toString(context)
            else                             -> errors?.errorList?.firstOrNull()?.error
        }
        // A message becomes an UnknownError action carrying it. With no message the error is
        // routed through onUnknownError with an UnknownException.
        if (errorMessage != null) {
            onAction(UnknownError(Throwable(errorMessage)))
        } else {
            onUnknownError(UnknownException())
        }
    }

    /**
     * Scanner-specific exceptions are mapped to dedicated actions, and if the mapper returns null
     * no action is sent. Every other throwable becomes UnknownError.
     */
    override fun onUnknownError(t: Throwable) {
        super.onUnknownError(t)
        if (t is AssortmentScannerException) {
            exceptionMapper.apply(t)?.let {
                onAction(it)
            }
        } else {
            onAction(UnknownError(t))
        }
    }

    /**
     * Both interactors are created after the base setup. They are destroyed in unsubscribe, not in
     * a matching onDestroy.
     */
    override fun onCreate(view: IView?) {
        super.onCreate(view)
        dictionaryInteractor.create()
        documentEditScannerInteractor.create()
    }

    /**
     * Each subscribe sends ScreenOpen once the base subscription has run, so the reducer gets an
     * action for every subscribe.
     */
    override fun subscribe() {
        super.subscribe()
        onAction(ScreenOpen)
    }

    /**
     * A successful scan passes its raw text to the reducer, and an error goes to onScannerError.
     * Any other ResultContainer case is ignored.
     */
    override fun onScanResult(result: ResultContainer<String>) {
        when (result) {
            is ResultContainer.Success -> onAction(
                OnScanned(result.value)
            )

            is ResultContainer.Error -> onScannerError(result.cause)

            else -> {}
        }
    }

    /**
     * Only SmartProException failures reach the user, as a snackbar with a mapped string resource.
     * Any other throwable is dropped.
     */
    private fun onScannerError(throwable: Throwable) {
        val smartPROException = throwable as? SmartProException
        smartPROException?.let { exception ->
            scannerView?.showSnackBar(
                mapPdtExceptionToStringRes(exception)
            )
        }
    }

    /**
     * The callbacks below forward each view event to the reducer as its matching action.
     */
    override fun onCreateClick() = onAction(CreateClicked)
    override fun onAddClick() = onAction(AddClicked)
    override fun onAddToDocumentClick() {}
    override fun onNewAssortmentTypeSelected(selectedAssortmentType: EntityType) =
        onAction(AssortmentTypeSelected(selectedAssortmentType))

    override fun onBarcodeAdded(barcode: ScannedBarcode) = onAction(OnBarcodeAdded)
    override fun onActionCanceled() = onAction(ActionCanceled)
    override fun onCancelClick() = onAction(CancelClicked)
    override fun onNextClick() = onAction(NextClicked)
    /**
     * The quantity goes to the reducer as the text the user typed.
     */
    override fun onAssortmentCountInput(assortmentCount: String) = onAction(QuantityEdited(assortmentCount))
    override fun onIncrementClick() = onAction(IncrementClicked)
    override fun onDecrementClick() = onAction(DecrementClicked)
    override fun onListEnd() = onAction(ListFoundLoadMore)
    /**
     * The index is the position of the tapped row in the found list.
     */
    override fun onItemClick(itemPosition: Int) = onAction(ListItemClicked(itemPosition))

    /**
     * VARIANT and SERVICE are always offered for creation. BUNDLE joins the list only when
     * isBundleProhibited is true, that is for MOVE, LOSS and ENTER documents. An empty filtered
     * result shows a warning dialog, and otherwise the create dialog opens with the filtered
     * types.
     */
    private fun processOnCreateClick() {
        val addingEntityTypes = mutableListOf(EntityType.VARIANT, EntityType.SERVICE)
        if (isBundleProhibited()) {
            addingEntityTypes.add(EntityType.BUNDLE)
        }
        val availableAssortments = provideAvailableAssortmentsFiltered(EntityPermissionTypes.CREATE, addingEntityTypes)
        if (availableAssortments.isEmpty()) {
            scannerView?.showErrorDialog(
                context.getString(R.string.assortment_create_warning_title),
                context.getString(R.string.assortment_create_warning_description)
            )
        } else {
            scannerView?.openCreateAssortmentDialog(availableAssortments)
        }
    }

    /**
     * True only for MOVE, LOSS and ENTER documents.
     */
    private fun isBundleProhibited(): Boolean {
        return entityType == EntityType.MOVE || entityType == EntityType.LOSS || entityType == EntityType.ENTER
    }

    /**
     * Filters by update permission with an empty type list. An empty result shows the update
     * warning under the same title as the create warning.
     */
    private fun openAssortmentSelectScreen(scannedBarcode: ScannedBarcode) {
        val updatingEntityTypes = emptyList<EntityType>()
        val availableAssortments = provideAvailableAssortmentsFiltered(EntityPermissionTypes.UPDATE, updatingEntityTypes)
        if (availableAssortments.isEmpty()) {
            scannerView?.showErrorDialog(
                context.getString(R.string.assortment_create_warning_title),
                context.getString(R.string.assortment_update_warning_description)
            )
        } else {
            // Opens the select screen with the store and scope of this scanner session, so the
            // choice is made in the same context.
            scannerView?.openSelectAssortmentScreen(scannedBarcode, storedId, scope)
        }
    }

    /**
     * The Fabric factory builds an empty assortment of the selected type, and the creation screen
     * opens pre-filled with it and the scanned barcode.
     */
    private fun processOnNewAssortmentTypeSelected(selectedAssortmentType: EntityType, scannedBarcode: ScannedBarcode) {
        val newAssortment = Assortment.Fabric.provideAssortment(selectedAssortmentType)
        scannerView?.openCreateAssortmentScreen(scannedBarcode, newAssortment)
    }

    /**
     * Destroys both interactors after the base unsubscribe, matching their creation in onCreate.
     */
    override fun unsubscribe() {
        super.unsubscribe()
        dictionaryInteractor.destroy()
        documentEditScannerInteractor.destroy()
    }

    /**
     * Always returns true after sending EscapePressed; what the key does is left to the reducer.
     */
    override fun onEscPressed(): Boolean {
        onAction(EscapePressed)
        return true
    }

    /**
     * Always returns true after sending EnterPressed.
     */
    override fun onEnterPressed(): Boolean {
        onAction(EnterPressed)
        return true
    }

    /**
     * Authentication errors skip the reducer and go straight to the login screen.
     */
    override fun onAuthError() {
        scannerView?.openLoginScreen()
    }

    /**
     * A device without a camera is reported as the NoCamera action, so the reducer can pick an
     * alternative display.
     */
    override fun onNoCamera() {
        onAction(NoCamera)
    }

    /**
     * The close button does not close the screen directly. It sends ExitClicked, and closing
     * happens only if the reducer emits CloseScreen.
     */
    override fun onCloseScreenPressed() {
        onAction(ExitClicked)
    }
}
