/*
 * Runs the document scanner screen as a state machine. reduce takes the current
 * DocumentScannerState and an action and returns the next state, and the apply* handlers post side
 * effects through the processor given to the base class: searches, sounds, scan pause and resume,
 * page loads and position commits. Permissions move the screen between Welcome and NoScanStub. A
 * scan goes to Searching, and its result action then opens a position panel, a list of matches or
 * an error state. A scan made while a panel is open moves to a *Searching variant that still holds
 * the panel's bundle; when the next result or error arrives, that bundle is committed with
 * AddAssortment or AddMarkingAssortment before the new state replaces it. Next and Enter commit
 * and hide the panel, Cancel and Escape hide it without a commit, and Exit commits and ends in
 * FinalState, which the handlers then leave as it is.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerSideEffect.*
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerState
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerState.*
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ErrorBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ListFoundBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.MarkingAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.reducer.Reducer
import com.evdano.moysklad.mobile.domain.utils.DEFAULT_PAGINATION_STEP
import com.evdano.moysklad.mobile.domain.utils.validateScannedPositionQuantity
import com.evdano.moysklad.mobile.domain.utils.isLastBatch

import io.reactivex.Scheduler

import java.math.BigDecimal

/**
 * delayScheduler is passed on to the side-effect processor made by
 * Reducer.SideEffectProcessor.makeRx2. The only delayed side effect this class posts is
 * delay(ResumeScan, 1000L), which follows a successful match. Every other effect goes out through
 * instant(...) or postSideEffectsNow.
 */
class DocumentScannerReducer(
    delayScheduler: Scheduler
) : AssortmentScannerReducer<
        DocumentScannerState,
        DocumentScannerAction,
        DocumentScannerSideEffect
        >(
    Reducer.SideEffectProcessor.makeRx2(delayScheduler)
) {
    // Each action is sent to one apply* extension. That extension reads the current state as its
    // receiver, may post side effects, and returns the next state. The when has no else branch, so
    // a new action type must get a branch here before the code compiles.
    override fun reduce(state: DocumentScannerState, action: DocumentScannerAction) =
        when (action) {
            DocumentScannerAction.ScreenOpen -> state.applyScreenOpenAction()
            DocumentScannerAction.PermissionsOk -> state.applyPermissionsOk()
            DocumentScannerAction.NoCamera -> state.applyNoCamera()
            DocumentScannerAction.PermissionsDenied -> state.applyPermissionsDenied()
            is DocumentScannerAction.OnScanned -> state.applyOnScannedAction(action.code)
            DocumentScannerAction.OnBarcodeAdded -> state.applyOnBarcodeAddedAction()
            DocumentScannerAction.ScannedSameCode -> state.applyScannedSameCodeAction()
            is DocumentScannerAction.AssortmentFound -> state.applyAssortmentFoundAction(action.bundle)
            is DocumentScannerAction.ListItemClicked -> state.applyListItemClicked(action.itemPosition)
            is DocumentScannerAction.ListFound -> state.applyListFoundAction(action.bundle)
            DocumentScannerAction.ListFoundLoadMore -> state.applyListFoundLoadMoreAction()
            is DocumentScannerAction.ErrorCannotAdd -> state.applyErrorCannotAddAction(action.assortment, action.addedType)
            is DocumentScannerAction.ErrorAssortmentNotFound -> state.applyErrorAssortmentNotFoundAction(action.bundle)
            is DocumentScannerAction.ErrorMaxPositionCount -> state.applyErrorMaxPositionCountAction(action.assortment, action.maxPositionCount)
            is DocumentScannerAction.QuantityEdited -> state.applyQuantityEditedAction(action.inputQuantity)
            DocumentScannerAction.NextClicked -> state.applyNextClickedAction()
            DocumentScannerAction.CancelClicked -> state.applyCancelClickedAction()
            DocumentScannerAction.CreateClicked -> state.applyCreateClickedAction()
            is DocumentScannerAction.AssortmentTypeSelected -> state.applyAssortmentTypeSelectedAction(action.selectedAssortmentType)
            DocumentScannerAction.AddClicked -> state.applyAddClickedAction()
            DocumentScannerAction.IncrementClicked -> state.applyIncrementClickedAction()
            DocumentScannerAction.DecrementClicked -> state.applyDecrementClickedAction()
            is DocumentScannerAction.UnknownError -> state.applyUnknownErrorAction(action.throwable)
            DocumentScannerAction.ExitClicked -> state.applyExitClickedAction()
            is DocumentScannerAction.MarkingAssortmentFound -> state.applyMarkingAssortmentFoundAction(action.bundle)
            is DocumentScannerAction.AssortmentFoundByTrackingCode -> state.applyAssortmentFoundByTrackingCodeAction(action.assortmentBundle)
            is DocumentScannerAction.ErrorTrackingCodeFormat -> state.applyErrorTrackingCodeFormatAction(action.scannedBarcode)
            is DocumentScannerAction.ErrorTrackingCodeDuplicate -> state.applyErrorTrackingCodeDuplicate(action.assortment, action.scannedBarcode)
            DocumentScannerAction.ActionCanceled -> state.applyActionCanceled()
            is DocumentScannerAction.ErrorUnknownCodeFormat -> state.applyErrorUnknownCodeAction(action.scannedString)
            DocumentScannerAction.EscapePressed -> state.applyEscapePressedAction()
            // Enter is routed to the same handler as the Next button, so any change to
            // applyNextClickedAction changes both keys.
            DocumentScannerAction.EnterPressed -> state.applyNextClickedAction()
        }

    // Only the initial Welcome state asks for permissions. Opening the screen again in any other
    // state posts nothing, so a screen that is already past Welcome is not asked again.
    private fun DocumentScannerState.applyScreenOpenAction() = when (this) {
        Welcome -> {
            postSideEffectsNow(RequestPermissions)
            this
        }
        else -> this
    }

    // NoCamera swaps the camera view for the stub and enters NoScanStub, but only from Welcome. In
    // NoScanStub, scans and search results are ignored, and only PermissionsOk, ExitClicked and
    // EscapePressed lead out of it.
    private fun DocumentScannerState.applyNoCamera() = when (this) {
        Welcome -> {
            postSideEffectsNow(
                ShowScanner(doShow = false),
                ShowStub(doShow = true)
            )
            DocumentScannerState.NoScanStub
        }
        else -> this
    }

    // This is the same transition as applyNoCamera. A denial in Welcome hides the scanner, shows
    // the stub and enters NoScanStub. In any later state the action is ignored.
    private fun DocumentScannerState.applyPermissionsDenied() = when (this) {
        Welcome -> {
            postSideEffectsNow(
                ShowScanner(doShow = false),
                ShowStub(doShow = true)
            )
            DocumentScannerState.NoScanStub
        }
        else -> this
    }

    // This reverses the stub switch: only NoScanStub goes back to Welcome and shows the scanner
    // again. In Welcome itself the action changes nothing, so a grant that follows the first
    // RequestPermissions posts no side effect here.
    private fun DocumentScannerState.applyPermissionsOk() = when (this) {
        is NoScanStub -> {
            postSideEffectsNow(
                ShowScanner(doShow = true),
                ShowStub(doShow = false)
            )
            DocumentScannerState.Welcome
        }
        else -> this
    }

    // A new scan starts a search. From an open panel, the state moves to the matching *Searching
    // variant, which keeps the open bundle so it can be committed or counted up when the result
    // arrives. From idle and error states, it moves to plain Searching. Scans that arrive during a
    // search, a list, NoScanStub or FinalState are ignored, so a second code cannot start a
    // parallel search. The when has no else branch, so a new state must be placed in one of these
    // groups.
    private fun DocumentScannerState.applyOnScannedAction(scannedString: String) = when (this) {
        is AddPosition -> {
            // currentBarcode sends the open panel's barcode along with the request.
            // ScannedSameCode is handled only by the *Searching states: there, a repeat of the
            // same code raises the count or reports a duplicate instead of opening a new panel.
            postSideEffectsNow(
                SearchAssortment(
                    code = scannedString,
                    currentBarcode = this.assortmentBundle.scannedBarcode
                )
            )
            // The new state holds both the searched code and the still-open bundle. That bundle is
            // the one that gets committed, or counted up, when the result comes back.
            AddPositionSearching(scannedString, this.assortmentBundle)
        }

        is AddMarkingPosition -> {
            postSideEffectsNow(
                SearchAssortment(
                    code = scannedString,
                    currentBarcode = this.assortmentBundle.scannedBarcode
                )
            )
            // Marking positions work the same way. Their bundle keeps its scanned barcode, which
            // AddMarkingAssortment needs when the position is committed later.
            AddMarkingPositionSearching(scannedString, this.assortmentBundle)
        }

        is AddNonMarkingPositionByTrackingCode -> {
            postSideEffectsNow(
                SearchAssortment(
                    code = scannedString,
                    currentBarcode = this.assortmentBundle.scannedBarcode
                )
            )
            AddNonMarkingPositionByTrackingCodeSearching(scannedString, this.assortmentBundle)
        }
        // Idle and error states start a fresh search with no currentBarcode, so no same-code check
        // applies. Any error shown is replaced by Searching.
        Welcome,
        Hidden,
        is ErrorAssortmentNotFound,
        is ErrorMaxPositionCount,
        is ErrorCannotAdd,
        is ErrorTrackingCodeFormat,
        is ErrorUnknownCodeFormat,
        is ErrorTrackingCodeDuplicate -> {
            postSideEffectsNow(
                SearchAssortment(scannedString)
            )
            // Plain Searching holds only the code, so its result can open a panel but has nothing
            // to commit.
            Searching(scannedString)
        }
        is Searching,
        is AddPositionSearching,
        is AddMarkingPositionSearching,
        is AddNonMarkingPositionByTrackingCodeSearching,
        is DocumentScannerState.ListFound,
        is DocumentScannerState.ListFoundLoading,
        NoScanStub,
        FinalState -> this
    }

    // This reruns the failed search with the raw code kept in the ErrorAssortmentNotFound bundle.
    // Only that state reacts. The Create, type selection and Add handlers all leave the state as
    // ErrorAssortmentNotFound, so the barcode is still there when this action arrives.
    private fun DocumentScannerState.applyOnBarcodeAddedAction() = when (this) {
        is ErrorAssortmentNotFound -> {
            val code = this.errorBundle.scannedBarcode.rawCode
            postSideEffectsNow(
                SearchAssortment(code)
            )
            Searching(code)
        }
        else -> this
    }

    // A single match opens AddPosition for the new bundle. In the *Searching branches,
    // this.assortmentBundle is the position that was still open when the scan came in, and the
    // bare assortmentBundle is the parameter carrying the new match. The parameter shadows the
    // property, so the this. prefix is what keeps the two apart.
    private fun DocumentScannerState.applyAssortmentFoundAction(assortmentBundle: AssortmentBundle) =
        when (this) {
            is ListFound,
            is Searching -> {
                // From a list or a plain search nothing is pending, so only the success signal and
                // a delayed ResumeScan are posted.
                postSideEffects(
                    instant(PlaySuccessSignal),
                    delay(ResumeScan, 1000L)
                )
                AddPosition(assortmentBundle)
            }

            is AddPositionSearching -> {
                // The pending non-marking position is committed with AddAssortment at its current
                // count before AddPosition replaces it. Once replaced, its bundle no longer exists
                // in any state.
                postSideEffects(
                    instant(PlaySuccessSignal),
                    delay(ResumeScan, 1000L),
                    instant(AddAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)))
                )
                AddPosition(assortmentBundle)
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                // This is the same commit for a panel opened through a tracking code. It goes out
                // as a plain AddAssortment, without that panel's scanned code.
                postSideEffects(
                    instant(PlaySuccessSignal),
                    instant(AddAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count))),
                    delay(ResumeScan, 1000L)
                )
                AddPosition(assortmentBundle)
            }

            is AddMarkingPositionSearching -> {
                // A pending marking position is committed with AddMarkingAssortment, which, unlike
                // AddAssortment, also carries the scanned barcode of that position.
                postSideEffects(
                    instant(AddMarkingAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count), this.assortmentBundle.scannedBarcode)),
                    delay(ResumeScan, 1000L),
                    instant(PlaySuccessSignal)
                )
                AddPosition(assortmentBundle)
            }

            // NoScanStub and FinalState drop a late result silently. Any other state was not
            // waiting for this result: Welcome, Hidden, an error, an already open panel or
            // ListFoundLoading. In those states the match is ignored and only ResumeScan is
            // posted.
            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // This uses the same source states and the same commits as applyAssortmentFoundAction, but the
    // new match opens AddMarkingPosition with a MarkingAssortmentBundle. Here too,
    // this.assortmentBundle is the pending position and the parameter is the new one.
    private fun DocumentScannerState.applyMarkingAssortmentFoundAction(assortmentBundle: MarkingAssortmentBundle) =
        when (this) {
            is ListFound,
            is Searching -> {
                postSideEffects(
                    instant(PlaySuccessSignal),
                    delay(ResumeScan, 1000L)
                )
                AddMarkingPosition(assortmentBundle)
            }

            is AddPositionSearching -> {
                postSideEffects(
                    instant(PlaySuccessSignal),
                    delay(ResumeScan, 1000L),
                    instant(AddAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)))
                )
                AddMarkingPosition(assortmentBundle)
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffects(
                    instant(PlaySuccessSignal),
                    instant(AddAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count))),
                    delay(ResumeScan, 1000L)
                )
                AddMarkingPosition(assortmentBundle)
            }

            is AddMarkingPositionSearching -> {
                postSideEffects(
                    instant(AddMarkingAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count), this.assortmentBundle.scannedBarcode)),
                    delay(ResumeScan, 1000L),
                    instant(PlaySuccessSignal)
                )
                AddMarkingPosition(assortmentBundle)
            }

            // This follows the same rule as in applyAssortmentFoundAction: a stopped or closed
            // screen drops the match, and other states only resume scanning.
            NoScanStub,
            FinalState -> this

            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // A match reached through a tracking code opens AddNonMarkingPositionByTrackingCode. Pending
    // positions are committed as in the two handlers above. The only difference is in the marking
    // branch, which posts the success signal before the delayed ResumeScan.
    private fun DocumentScannerState.applyAssortmentFoundByTrackingCodeAction(assortmentBundle: AssortmentBundle) =
        when (this) {
            is ListFound,
            is Searching -> {
                postSideEffects(
                    instant(PlaySuccessSignal),
                    delay(ResumeScan, 1000L)
                )
                AddNonMarkingPositionByTrackingCode(assortmentBundle)
            }

            is AddPositionSearching -> {
                postSideEffects(
                    instant(PlaySuccessSignal),
                    delay(ResumeScan, 1000L),
                    instant(AddAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)))
                )
                AddNonMarkingPositionByTrackingCode(assortmentBundle)
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffects(
                    instant(PlaySuccessSignal),
                    instant(AddAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count))),
                    delay(ResumeScan, 1000L)
                )
                AddNonMarkingPositionByTrackingCode(assortmentBundle)
            }

            is AddMarkingPositionSearching -> {
                postSideEffects(
                    instant(AddMarkingAssortment(AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count), this.assortmentBundle.scannedBarcode)),
                    instant(PlaySuccessSignal),
                    delay(ResumeScan, 1000L)
                )
                AddNonMarkingPositionByTrackingCode(assortmentBundle)
            }
            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // This shows several matches as ListFound. From ListFoundLoading, the new page is appended.
    // From a search, the list replaces the search after any pending position is committed. Every
    // other state, ListFound included, drops the page, so a page that arrives after an item click
    // has stopped loading is not appended.
    private fun DocumentScannerState.applyListFoundAction(listFoundBundle: ListFoundBundle) =
        when (this) {
            is ListFoundLoading -> {
                // lastBatch is judged on the size of the page just loaded, not on the merged list.
                // For example, 20 shown items plus a page of 7 give a list of 27, and isLastBatch
                // receives 7.
                val loadedPageArraySize = listFoundBundle.assortments.size
                // copy takes the offset and scanned barcode from the new page's bundle and builds
                // the assortments from both lists, old ones first. The next load-more request
                // therefore uses the offset that came back with this page.
                DocumentScannerState.ListFound(
                    listFoundBundle = listFoundBundle.copy(
                        assortments = this.listFoundBundle.assortments + listFoundBundle.assortments
                    ),
                    lastBatch = isLastBatch(loadedPageArraySize)
                )
            }
            is Searching -> {
                // A list, unlike a single match, plays the failure signal. No ResumeScan is posted
                // here. Scanning resumes after an item click, Cancel or Escape, or through the
                // delayed ResumeScan when a chosen item is later reported as found.
                postSideEffectsNow(
                    PlayFailureSignal
                )
                DocumentScannerState.ListFound(
                    listFoundBundle = listFoundBundle,
                    lastBatch = isLastBatch(listFoundBundle.assortments.size)
                )
            }

            is AddPositionSearching -> {
                // The pending panel is committed first, and then the list takes its place.
                postSideEffectsNow(
                    AddAssortment(
                        addedAssortment = AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    PlayFailureSignal
                )
                DocumentScannerState.ListFound(
                    listFoundBundle = listFoundBundle,
                    lastBatch = isLastBatch(listFoundBundle.assortments.size)
                )
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    AddAssortment(
                        addedAssortment = AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    )
                )
                DocumentScannerState.ListFound(
                    listFoundBundle = listFoundBundle,
                    lastBatch = isLastBatch(listFoundBundle.assortments.size)
                )
            }

            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count),
                        scannedBarcode = this.assortmentBundle.scannedBarcode
                    ),
                    PlayFailureSignal,
                )
                DocumentScannerState.ListFound(
                    listFoundBundle = listFoundBundle,
                    lastBatch = isLastBatch(listFoundBundle.assortments.size)
                )
            }

            else -> this
        }

    // This handles a repeat of the code whose panel is open, which matters only while a *Searching
    // state still holds that panel. In each branch, the smart cast makes this the subtype, so the
    // call resolves to the more specific overload below. Without the cast, the function would call
    // itself without end.
    private fun DocumentScannerState.applyScannedSameCodeAction(): DocumentScannerState {
        return when (this) {
            is AddPositionSearching -> {
                this.applyScannedSameCodeAction()
            }
            is AddNonMarkingPositionByTrackingCodeSearching -> {
                this.applyScannedSameCodeAction()
            }
            is AddMarkingPositionSearching -> {
                this.applyScannedSameCodeAction()
            }
            else -> this
        }
    }

    // The position is not committed. Its count rises by one and the panel reopens with the same
    // bundle. Example: count 3 becomes 4, giving AddNonMarkingPositionByTrackingCode with count 4.
    // If validateScannedPositionQuantity rejects the new count, the state stays the *Searching
    // one.
    private fun AddNonMarkingPositionByTrackingCodeSearching.applyScannedSameCodeAction(): DocumentScannerState {
        postSideEffects(
            instant(PlaySuccessSignal),
            delay(ResumeScan, 1000L)
        )
        return assortmentBundle.count.add(BigDecimal.ONE).takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
            AddNonMarkingPositionByTrackingCode(
                assortmentBundle = assortmentBundle.copy(count = newCount)
            )
        } ?: this
    }

    // This is the same count-up as the tracking-code variant, but ResumeScan is posted at once
    // instead of after the delay.
    private fun AddPositionSearching.applyScannedSameCodeAction(): DocumentScannerState {
        postSideEffectsNow(
            PlaySuccessSignal,
            ResumeScan
        )
        return assortmentBundle.count.add(BigDecimal.ONE).takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
            AddPosition(
                assortmentBundle = assortmentBundle.copy(count = newCount)
            )
        } ?: this
    }

    // A tracking code scanned twice is reported as a duplicate
    private fun AddMarkingPositionSearching.applyScannedSameCodeAction(): DocumentScannerState {
        // The pending marking position is committed with its own barcode before the error state
        // replaces the panel. Its count is not raised, unlike in the two overloads above.
        postSideEffectsNow(
            AddMarkingAssortment(
                addedAssortment = AddedAssortment(assortmentBundle.assortmentWithId.assortment, assortmentBundle.count),
                scannedBarcode = assortmentBundle.scannedBarcode
            ),
            ResumeScan,
            PlayFailureSignal
        )
        return ErrorTrackingCodeDuplicate(
            assortment = assortmentBundle.assortmentWithId.assortment,
            scannedBarcode = assortmentBundle.scannedBarcode
        )
    }

    // A next page is requested only from ListFound when lastBatch is false. ListFoundLoading falls
    // to the else branch, so repeated load-more events while a page is on its way post nothing
    // more.
    private fun DocumentScannerState.applyListFoundLoadMoreAction(): DocumentScannerState {
        return when (this) {
            is ListFound -> if (!lastBatch) {
                val listFoundBundle = listFoundBundle
                // The request reuses the list's barcode and asks for DEFAULT_PAGINATION_STEP items
                // from the bundle's offset. The offset is not advanced here; it comes back inside
                // the bundle of the next page.
                postSideEffectsNow(
                    LoadMoreAssortment(
                        code = listFoundBundle.scannedBarcode,
                        offset = listFoundBundle.offset,
                        count = DEFAULT_PAGINATION_STEP
                    )
                )
                // The current list is kept in ListFoundLoading so that applyListFoundAction has
                // something to append the page to.
                DocumentScannerState.ListFoundLoading(listFoundBundle = listFoundBundle)
            } else {
                this
            }
            else -> this
        }
    }

    // The chosen item is checked through ValidateSelectedAssortment, and the result returns as a
    // separate action. A list that was loading its next page stays shown, no longer loading.
    private fun DocumentScannerState.applyListItemClicked(itemPosition: Int): DocumentScannerState {
        return when (this) {
            is ListFound -> {
                // getOrNull turns an out-of-range position, negative or past the end, into no
                // validation request, while ResumeScan below is still posted.
                this.listFoundBundle.assortments.getOrNull(itemPosition)?.let { selectedAssortment ->
                    postSideEffectsNow(
                        ValidateSelectedAssortment(
                            assortment = selectedAssortment,
                            scannedBarcode = this.listFoundBundle.scannedBarcode
                        )
                    )
                }
                postSideEffectsNow(
                    ResumeScan,
                )
                // The state stays ListFound. All three found handlers, applyErrorCannotAddAction
                // and applyErrorMaxPositionCountAction accept ListFound as a source, so any of
                // those results replaces the list.
                this
            }
            is ListFoundLoading -> {
                this.listFoundBundle.assortments.getOrNull(itemPosition)?.let { selectedAssortment ->
                    postSideEffectsNow(
                        StopLoading,
                        ValidateSelectedAssortment(
                            assortment = selectedAssortment,
                            scannedBarcode = this.listFoundBundle.scannedBarcode
                        )
                    )
                }
                postSideEffectsNow(
                    ResumeScan,
                )
                // lastBatch is set to false because the stopped page never arrived. A later
                // load-more asks again from the same offset.
                DocumentScannerState.ListFound(listFoundBundle = this.listFoundBundle, lastBatch = false)
            }
            else -> this
        }
    }

    // From a search or a list, the error state replaces it, with ResumeScan and the failure
    // signal. From a *Searching state, the pending position is committed first. Other states keep
    // showing what they showed and only resume scanning, while NoScanStub and FinalState post
    // nothing. The other error handlers below use this layout and differ only in whether ListFound
    // is a source.
    private fun DocumentScannerState.applyErrorCannotAddAction(errorAssortment: Assortment, addedType: AssortmentAddedType) =
        when (this) {
            is ListFound,
            is Searching -> {
                // ListFound is accepted here, so a rejection that arrives while the list is shown
                // replaces the list with the error.
                postSideEffectsNow(
                    ResumeScan,
                    PlayFailureSignal
                )
                ErrorCannotAdd(
                    assortment = errorAssortment,
                    addedType = addedType
                )
            }

            is AddPositionSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorCannotAdd(
                    assortment = errorAssortment,
                    addedType = addedType
                )
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    ResumeScan
                )
                ErrorCannotAdd(
                    assortment = errorAssortment,
                    addedType = addedType
                )
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(assortmentBundle.assortmentWithId.assortment, assortmentBundle.count),
                        scannedBarcode = assortmentBundle.scannedBarcode
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorCannotAdd(
                    assortment = errorAssortment,
                    addedType = addedType
                )
            }

            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }


    // Unlike the cannot-add and max-count handlers, this one has no ListFound source. In a list,
    // the action falls to else, which resumes scanning and keeps the list. The ErrorBundle stored
    // in the new state is where Create, type selection, Add and OnBarcodeAdded read the barcode
    // from.
    private fun DocumentScannerState.applyErrorAssortmentNotFoundAction(scannedBarcode: ErrorBundle) =
        when (this) {
            is Searching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorAssortmentNotFound(scannedBarcode)
            }

            is AddPositionSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorAssortmentNotFound(scannedBarcode)
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    ResumeScan
                )
                ErrorAssortmentNotFound(scannedBarcode)
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(assortmentBundle.assortmentWithId.assortment, assortmentBundle.count),
                        scannedBarcode = assortmentBundle.scannedBarcode
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorAssortmentNotFound(scannedBarcode)
            }

            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // maxPositionCount is stored in the error state as given. The source states are the same as in
    // applyErrorCannotAddAction, ListFound included.
    private fun DocumentScannerState.applyErrorMaxPositionCountAction(errorAssortment: Assortment, maxPositionCount: Int) =
        when (this) {
            is ListFound,
            is Searching -> {
                postSideEffectsNow(
                    ResumeScan,
                    PlayFailureSignal
                )
                ErrorMaxPositionCount(
                    assortment = errorAssortment,
                    maxPositionCount = maxPositionCount
                )
            }

            is AddPositionSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorMaxPositionCount(
                    assortment = errorAssortment,
                    maxPositionCount = maxPositionCount
                )
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    ResumeScan
                )
                ErrorMaxPositionCount(
                    assortment = errorAssortment,
                    maxPositionCount = maxPositionCount
                )
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(assortmentBundle.assortmentWithId.assortment, assortmentBundle.count),
                        scannedBarcode = assortmentBundle.scannedBarcode
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorMaxPositionCount(
                    assortment = errorAssortment,
                    maxPositionCount = maxPositionCount
                )
            }

            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // This keeps the scanned PartialTrackingCode in ErrorTrackingCodeFormat. ListFound is not a
    // source, so a shown list stays and scanning resumes.
    private fun DocumentScannerState.applyErrorTrackingCodeFormatAction(scannedBarcode: PartialTrackingCode) =
        when (this) {
            is Searching -> {
                postSideEffectsNow(
                    ResumeScan,
                    PlayFailureSignal
                )
                ErrorTrackingCodeFormat(scannedBarcode)
            }

            is AddPositionSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorTrackingCodeFormat(scannedBarcode)
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    ResumeScan
                )
                ErrorTrackingCodeFormat(scannedBarcode)
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(assortmentBundle.assortmentWithId.assortment, assortmentBundle.count),
                        scannedBarcode = assortmentBundle.scannedBarcode
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorTrackingCodeFormat(scannedBarcode)
            }
            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // The same error state is also entered by
    // AddMarkingPositionSearching.applyScannedSameCodeAction, which uses the pending panel's own
    // assortment and barcode. Here both come from the action, whatever panel was pending.
    private fun DocumentScannerState.applyErrorTrackingCodeDuplicate(
        errorAssortment: Assortment,
        scannedBarcode: PartialTrackingCode
    ) =
        when (this) {
            is Searching -> {
                postSideEffectsNow(
                    ResumeScan,
                    PlayFailureSignal
                )
                ErrorTrackingCodeDuplicate(
                    assortment = errorAssortment,
                    scannedBarcode = scannedBarcode
                )
            }

            is AddPositionSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorTrackingCodeDuplicate(
                    assortment = errorAssortment,
                    scannedBarcode = scannedBarcode
                )
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    ResumeScan
                )
                ErrorTrackingCodeDuplicate(
                    assortment = errorAssortment,
                    scannedBarcode = scannedBarcode
                )
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(assortmentBundle.assortmentWithId.assortment, assortmentBundle.count),
                        scannedBarcode = assortmentBundle.scannedBarcode
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorTrackingCodeDuplicate(
                    assortment = errorAssortment,
                    scannedBarcode = scannedBarcode
                )
            }
            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // Text that toBigDecimalOrNull cannot parse, including an empty field, counts as zero, while
    // inputCount keeps the text exactly as typed. Example: "2.5" gives count 2.5, and "2,5" gives
    // count 0 with inputCount "2,5". Marking positions are not listed, so their count cannot be
    // edited.
    private fun DocumentScannerState.applyQuantityEditedAction(inputQuantity: String): DocumentScannerState {
        val amount = inputQuantity.toBigDecimalOrNull() ?: BigDecimal.ZERO
        // *Searching states use copy, which keeps the searched code. The open panels are rebuilt
        // around the edited bundle.
        return when (this) {
            is AddPositionSearching -> copy(
                assortmentBundle = this.assortmentBundle.copy(count = amount, inputCount = inputQuantity)
            )
            is AddPosition -> AddPosition(
                assortmentBundle = this.assortmentBundle.copy(count = amount, inputCount = inputQuantity)
            )
            is AddNonMarkingPositionByTrackingCodeSearching -> copy(
                assortmentBundle = this.assortmentBundle.copy(count = amount, inputCount = inputQuantity)
            )
            is AddNonMarkingPositionByTrackingCode -> AddNonMarkingPositionByTrackingCode(
                assortmentBundle = this.assortmentBundle.copy(count = amount, inputCount = inputQuantity)
            )
            else -> this
        }
    }

    // Next commits the open position at its current count and hides the panel. Marking positions
    // go out as AddMarkingAssortment with their barcode; the others go out as AddAssortment. For a
    // *Searching state, StopLoading is posted ahead of the commit. Searching, lists, Welcome,
    // Hidden, NoScanStub and FinalState ignore Next.
    private fun DocumentScannerState.applyNextClickedAction(): DocumentScannerState {
        return when (this) {
            is AddPosition -> {
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    AddAssortment(addedAssortment)
                )
                Hidden
            }
            is AddPositionSearching -> {
                postSideEffectsNow(StopLoading)
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    AddAssortment(addedAssortment)
                )
                Hidden
            }
            is AddNonMarkingPositionByTrackingCode -> {
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    AddAssortment(addedAssortment)
                )
                Hidden
            }
            is AddNonMarkingPositionByTrackingCodeSearching -> {
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    StopLoading,
                    AddAssortment(addedAssortment)
                )
                Hidden
            }
            is AddMarkingPosition -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count),
                        scannedBarcode = this.assortmentBundle.scannedBarcode
                    )
                )
                Hidden
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    StopLoading,
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count),
                        scannedBarcode = this.assortmentBundle.scannedBarcode
                    )
                )
                Hidden
            }
            is ErrorTrackingCodeFormat,
            is ErrorTrackingCodeDuplicate,
            is ErrorAssortmentNotFound,
            is ErrorMaxPositionCount,
            is ErrorUnknownCodeFormat,
            is ErrorCannotAdd -> {
                // An error is dismissed to Hidden with no side effect. ResumeScan was already
                // posted when the error state was entered.
                Hidden
            }
            else -> this
        }
    }

    // Cancel hides a panel or list without a commit. No AddAssortment is posted, so the open
    // position and its count are dropped. Plain Searching and the error states are not listed and
    // ignore Cancel.
    private fun DocumentScannerState.applyCancelClickedAction(): DocumentScannerState {
        return when (this) {
            is AddPosition,
            is AddMarkingPosition,
            is AddNonMarkingPositionByTrackingCode,
            is DocumentScannerState.ListFound -> {
                postSideEffectsNow(
                    ResumeScan
                )
                Hidden
            }
            is AddPositionSearching,
            is AddNonMarkingPositionByTrackingCodeSearching,
            is AddMarkingPositionSearching,
            is DocumentScannerState.ListFoundLoading -> {
                // These states still have a request in flight, so StopLoading is posted before
                // ResumeScan.
                postSideEffectsNow(
                    StopLoading,
                    ResumeScan
                )
                Hidden
            }
            else -> this
        }
    }

    // This pauses scanning and opens the creation dialog while staying in ErrorAssortmentNotFound,
    // so the barcode is still there for applyAssortmentTypeSelectedAction. PauseScan is posted
    // only here and in applyAddClickedAction.
    private fun DocumentScannerState.applyCreateClickedAction() = when (this) {
        is ErrorAssortmentNotFound -> {
            postSideEffectsNow(
                PauseScan,
                OpenCreationDialog
            )
            this
        }
        else -> this
    }

    // The chosen EntityType and the barcode from the error bundle go out together in
    // CreateAssortment. The state is unchanged, and scanning is not resumed here.
    private fun DocumentScannerState.applyAssortmentTypeSelectedAction(selectedAssortmentType: EntityType) =
        when (this) {
            is ErrorAssortmentNotFound -> {
                postSideEffectsNow(
                    CreateAssortment(
                        scannedBarcode = this.errorBundle.scannedBarcode,
                        selectedAssortmentType = selectedAssortmentType
                    )
                )
                this
            }
            else -> this
        }

    // This pauses scanning and opens the assortment selection screen for the unmatched barcode. As
    // with Create, the state stays ErrorAssortmentNotFound, so OnBarcodeAdded can still rerun the
    // search.
    private fun DocumentScannerState.applyAddClickedAction() = when (this) {
        is ErrorAssortmentNotFound -> {
            postSideEffectsNow(
                PauseScan,
                OpenAssortmentSelectScreen(this.errorBundle.scannedBarcode)
            )
            this
        }
        else -> this
    }

    // This adds one to the count of a non-marking position, whether open or *Searching. inputCount
    // is cleared to null, so text typed earlier no longer stands beside the new count. Example:
    // count 2 becomes 3, with inputCount null. If validateScannedPositionQuantity rejects the sum,
    // the state is returned unchanged. Marking positions are not listed and keep their count.
    private fun DocumentScannerState.applyIncrementClickedAction(): DocumentScannerState {
        return when (this) {
            is AddPositionSearching -> {
                this.assortmentBundle.count.add(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        copy(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }
            is AddPosition -> {
                this.assortmentBundle.count.add(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        AddPosition(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                this.assortmentBundle.count.add(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        copy(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }
            is AddNonMarkingPositionByTrackingCode -> {
                this.assortmentBundle.count.add(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        AddNonMarkingPositionByTrackingCode(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }
            else -> this
        }
    }

    // Subtracts one, with the same validation as increment. A result that fails validation leaves
    // the state unchanged. inputQuantity is reset to null, as in increment.
    private fun DocumentScannerState.applyDecrementClickedAction(): DocumentScannerState {
        // Example: count 3 becomes 2. Whether a result of 0 is allowed is decided by
        // validateScannedPositionQuantity. Marking positions are ignored here, as they are in
        // increment.
        return when (this) {
            is AddPositionSearching -> {
                this.assortmentBundle.count.subtract(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        copy(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }
            is AddPosition -> {
                this.assortmentBundle.count.subtract(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        AddPosition(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                this.assortmentBundle.count.subtract(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        copy(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }
            is AddNonMarkingPositionByTrackingCode -> {
                this.assortmentBundle.count.subtract(BigDecimal.ONE)
                    .takeIf { validateScannedPositionQuantity(it) }?.let { newCount ->
                        AddNonMarkingPositionByTrackingCode(
                            assortmentBundle = this.assortmentBundle.copy(count = newCount, inputCount = null)
                        )
                    } ?: this
            }
            else -> this
        }
    }

    // An unexpected failure closes whatever panel or list is shown and then reports the error.
    // FinalState, NoScanStub and Welcome are returned as they are. All other states, including
    // Searching, lists and errors, become Hidden.
    private fun DocumentScannerState.applyUnknownErrorAction(throwable: Throwable): DocumentScannerState {
        val state = this

        // Pending positions are saved before the panel is hidden
        val newState = when (state) {
            FinalState,
            NoScanStub,
            Welcome -> state

            is AddPosition -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(state.assortmentBundle.assortmentWithId.assortment, state.assortmentBundle.count)
                    )
                )
                Hidden
            }

            is AddPositionSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(state.assortmentBundle.assortmentWithId.assortment, state.assortmentBundle.count)
                    )
                )
                Hidden
            }

            is AddNonMarkingPositionByTrackingCode -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(state.assortmentBundle.assortmentWithId.assortment, state.assortmentBundle.count)
                    )
                )
                Hidden
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(state.assortmentBundle.assortmentWithId.assortment, state.assortmentBundle.count)
                    )
                )
                Hidden
            }
            is AddMarkingPosition -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(state.assortmentBundle.assortmentWithId.assortment, state.assortmentBundle.count),
                        scannedBarcode = state.assortmentBundle.scannedBarcode
                    )
                )
                Hidden
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(state.assortmentBundle.assortmentWithId.assortment, state.assortmentBundle.count),
                        scannedBarcode = state.assortmentBundle.scannedBarcode
                    )
                )
                Hidden
            }
            else -> {
                Hidden
            }
        }
        // The error report is skipped only when the result is FinalState or NoScanStub. Welcome
        // passes this check, so an error in Welcome still posts StopLoading, the failure signal,
        // ShowError and ResumeScan, although the state stays Welcome. StopLoading here also covers
        // the *Searching and loading states, which post no StopLoading in their own branches.
        newState.takeIf { it != FinalState && it != NoScanStub }?.let {
            // A throwable with no message is shown as ShowError with an empty string.
            val errorMessage = throwable.message
            postSideEffectsNow(
                StopLoading,
                PlayFailureSignal,
                ShowError(errorMessage ?: ""),
                ResumeScan,
            )
        }
        return newState
    }

    // Exit commits any open position, as Next does, then posts CloseScreen and ends in FinalState.
    // States with a request in flight post StopLoading first. Everything else closes at once with
    // no commit, including ListFound, errors, Welcome, Hidden and NoScanStub.
    private fun DocumentScannerState.applyExitClickedAction(): DocumentScannerState {
        return when (this) {
            is AddPosition -> {
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    AddAssortment(addedAssortment),
                    CloseScreen
                )
                FinalState
            }
            is AddPositionSearching -> {
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    StopLoading,
                    AddAssortment(addedAssortment),
                    CloseScreen
                )
                FinalState
            }
            is AddMarkingPosition -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count),
                        scannedBarcode = this.assortmentBundle.scannedBarcode
                    ),
                    CloseScreen
                )
                FinalState
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    StopLoading,
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count),
                        scannedBarcode = this.assortmentBundle.scannedBarcode
                    ),
                    CloseScreen
                )
                FinalState
            }
            is AddNonMarkingPositionByTrackingCode -> {
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    AddAssortment(addedAssortment),
                    CloseScreen
                )
                FinalState
            }
            is AddNonMarkingPositionByTrackingCodeSearching -> {
                val addedAssortment =
                    AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                postSideEffectsNow(
                    StopLoading,
                    AddAssortment(addedAssortment),
                    CloseScreen
                )
                FinalState
            }
            is DocumentScannerState.Searching,
            is DocumentScannerState.ListFoundLoading -> {
                // A plain search or a page load has no position to commit, so only the request is
                // stopped.
                postSideEffectsNow(
                    StopLoading,
                    CloseScreen
                )
                FinalState
            }
            // FinalState stays as it is, so a second Exit posts no second CloseScreen.
            FinalState -> this
            else -> {
                postSideEffectsNow(CloseScreen)
                FinalState
            }
        }
    }

    // This posts ResumeScan in any live state without changing that state, which undoes the
    // PauseScan posted by Create and Add. NoScanStub and FinalState post nothing.
    private fun DocumentScannerState.applyActionCanceled() = when (this) {
        NoScanStub,
        FinalState -> this
        else -> {
            postSideEffectsNow(ResumeScan)
            this
        }
    }

    // This keeps the raw scanned string in ErrorUnknownCodeFormat. The source states follow the
    // other error handlers, with ListFound not included.
    private fun DocumentScannerState.applyErrorUnknownCodeAction(rawString: String) =
        when (this) {
            is Searching -> {
                postSideEffectsNow(
                    ResumeScan,
                    PlayFailureSignal
                )
                ErrorUnknownCodeFormat(rawString)
            }

            is AddPositionSearching -> {
                postSideEffectsNow(
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorUnknownCodeFormat(rawString)
            }

            is AddNonMarkingPositionByTrackingCodeSearching -> {
                postSideEffectsNow(
                    PlayFailureSignal,
                    AddAssortment(
                        AddedAssortment(this.assortmentBundle.assortmentWithId.assortment, this.assortmentBundle.count)
                    ),
                    ResumeScan
                )
                ErrorUnknownCodeFormat(rawString)
            }
            is AddMarkingPositionSearching -> {
                postSideEffectsNow(
                    AddMarkingAssortment(
                        addedAssortment = AddedAssortment(assortmentBundle.assortmentWithId.assortment, assortmentBundle.count),
                        scannedBarcode = assortmentBundle.scannedBarcode
                    ),
                    PlayFailureSignal,
                    ResumeScan
                )
                ErrorUnknownCodeFormat(rawString)
            }
            NoScanStub,
            FinalState -> this
            else -> {
                postSideEffectsNow(ResumeScan)
                this
            }
        }

    // Escape works in steps. An open panel or list is hidden without a commit, like Cancel.
    // Anything else closes the screen. Unlike Cancel, plain Searching reacts: it stops the request
    // and goes to FinalState.
    private fun DocumentScannerState.applyEscapePressedAction() = when {
        this is AddPosition ||
                this is AddMarkingPosition ||
                this is AddNonMarkingPositionByTrackingCode ||
                this is DocumentScannerState.ListFound -> {
            // Scanning resumes while the panel is gone. No position is committed.
            postSideEffectsNow(ResumeScan)
            Hidden
        }

        this is AddPositionSearching ||
                this is AddNonMarkingPositionByTrackingCodeSearching ||
                this is AddMarkingPositionSearching ||
                this is DocumentScannerState.ListFoundLoading -> {
            // These states have a request in flight, so StopLoading is posted before ResumeScan.
            postSideEffectsNow(
                StopLoading,
                ResumeScan
            )
            Hidden
        }

        this is DocumentScannerState.Searching -> {
            // Escape during a plain search leaves the screen, where Cancel would do nothing.
            postSideEffectsNow(
                StopLoading,
                CloseScreen
            )
            FinalState
        }
        // FinalState is kept, so a repeated Escape posts no second CloseScreen.
        this == FinalState -> this
        else -> {
            // Error states, Welcome, Hidden and NoScanStub close the screen directly.
            postSideEffectsNow(CloseScreen)
            FinalState
        }
    }
}
