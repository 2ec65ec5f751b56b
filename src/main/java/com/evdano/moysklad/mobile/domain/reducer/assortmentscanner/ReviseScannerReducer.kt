/*
 * Drives the revise scanner screen as a state machine: reduce sends each action to one handler,
 * which switches on the current state, returns the next immutable state and posts side effects
 * such as searches, validation requests, add requests, signals and scan pauses for the outer layer
 * to run. A scan goes from Searching through ValidateSelectedAssortment to AddPosition, and a
 * later scan moves AddPosition to AddPositionSearching. Most results that end AddPositionSearching
 * first commit the pending position with AddAssortment. Counts are BigDecimal values kept next to
 * the raw input text, and a count that compares equal to zero produces no AddAssortment.
 */
package com.evdano.moysklad.mobile.domain.reducer.assortmentscanner

import com.evdano.moysklad.mobile.domain.mappers.entity.PartialToTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentWithPositionId
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ErrorBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.MarkingAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseListFoundBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerDataSource
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerSideEffect
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerState
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.SingleAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.reducer.Reducer
import io.reactivex.Scheduler
import java.math.BigDecimal

/**
 * trackingCodeMapper is used only in makeAddAssortment, to turn a scanned partial tracking code
 * into an entry of trackingCodes. delayScheduler is passed to the Rx2 side-effect processor of the
 * base class, which runs the effects wrapped in delay(..., 1000) below.
 */
class ReviseScannerReducer(
        private val trackingCodeMapper: PartialToTrackingCodeMapper,
        delayScheduler: Scheduler
) : AssortmentScannerReducer<ReviseScannerState, ReviseScannerAction, ReviseScannerSideEffect>(Reducer.SideEffectProcessor.makeRx2(delayScheduler)) {

    /**
     * Only dispatches: each action's fields are unpacked and passed to one handler. The when has
     * no else branch, so it must cover every ReviseScannerAction subtype, and adding a new action
     * type makes this stop compiling until a branch is added.
     */
    override fun reduce(
            state: ReviseScannerState,
            action: ReviseScannerAction
    ): ReviseScannerState {
        return when (action) {
            is ReviseScannerAction.ScreenOpen -> applyScreenOpen(state)
            is ReviseScannerAction.PermissionsOk -> applyPermissionsOk(state)
            is ReviseScannerAction.NoCamera -> applyNoCamera(state)
            is ReviseScannerAction.PermissionsDenied -> applyPermissionsDenied(state)
            is ReviseScannerAction.OnScanned -> applyOnScannedAction(state, action.code)
            is ReviseScannerAction.OnBarcodeOrAssortmentAdded -> applyOnBarcodeOrAssortmentAdded(state, action.code)
            is ReviseScannerAction.ScannedSameCode -> applyScannedSameCodeAction(state)
            is ReviseScannerAction.AssortmentFound -> applyAssortmentFoundAction(
                    state,
                    action.bundle,
                    action.isValidated,
                    action.dataSource
            )
            is ReviseScannerAction.ListItemClicked -> applyListItemClicked(state, action.itemPosition)
            is ReviseScannerAction.ListFound -> applyListFoundAction(state, action.bundle)
            is ReviseScannerAction.LoadMoreList -> applyListFoundLoadMoreAction(state)
            is ReviseScannerAction.ListEnd -> applyListEnd(state)
            is ReviseScannerAction.ErrorPositionNotFound ->
                applyErrorPositionNotFoundAction(
                        state,
                        action.bundle.scannedBarcode,
                        action.bundle.hasMore,
                        action.bundle.assortments
                )
            is ReviseScannerAction.ErrorTrackingCodeGtin -> applyErrorTrackingCodeGtin(state)
            is ReviseScannerAction.ErrorUnknownCodeFormat -> applyErrorUnknownCodeFormat(state, action.scannedString)
            is ReviseScannerAction.ErrorPackWithNestedCodes -> applyErrorPackWithNestedCodes(state, action.code)
            is ReviseScannerAction.ErrorPackCodeNotFound -> applyErrorPackCodeNotFound(state, action.code)
            is ReviseScannerAction.ErrorCannotAdd ->
                applyErrorCannotAddAction(state, action.assortment, action.addedType)
            is ReviseScannerAction.ErrorAssortmentNotFound ->
                applyErrorAssortmentNotFoundAction(state, action.bundle)
            is ReviseScannerAction.ErrorMaxPositionCount -> applyErrorMaxPositionCountAction(
                    state,
                    action.assortment,
                    action.maxPositionCount
            )
            is ReviseScannerAction.ErrorBarcodeScannedForMarkingPosition -> applyErrorBarcodeScannedForMarkingPosition(state, action.code)
            is ReviseScannerAction.QuantityEdited -> applyQuantityEditedAction(state, action.inputQuantity)
            is ReviseScannerAction.NextClicked -> applyNextClickedAction(state)
            is ReviseScannerAction.CreateClicked -> applyCreateClickedAction(state)
            is ReviseScannerAction.AssortmentTypeSelected -> applyAssortmentTypeSelectedAction(state, action.selectedAssortmentType)
            is ReviseScannerAction.AddClicked -> applyAddClickedAction(state)
            is ReviseScannerAction.AddToDocumentClicked ->
                applyAddToDocument(state, action.isValidated)
            is ReviseScannerAction.IncrementClicked -> applyIncrementClickedAction(state)
            is ReviseScannerAction.DecrementClicked -> applyDecrementClickedAction(state)
            is ReviseScannerAction.CancelClicked -> applyCancelClickedAction(state)
            is ReviseScannerAction.ActionCanceled -> applyActionCanceled(state)
            is ReviseScannerAction.UnknownError -> applyUnknownErrorAction(state, action.throwable)
            is ReviseScannerAction.EnterPressed -> applyEnterPressed(state)
            is ReviseScannerAction.EscapePressed -> applyEscapePressed(state)
            is ReviseScannerAction.ExitClicked -> applyExitClickedAction(state)
        }
    }

    /**
     * Asks for permissions only from Welcome. The state is returned unchanged in every case, so
     * the permission result arrives later as PermissionsOk, NoCamera or PermissionsDenied.
     */
    private fun applyScreenOpen(state: ReviseScannerState): ReviseScannerState {
        if (state == ReviseScannerState.Welcome) {
            postSideEffectsNow(ReviseScannerSideEffect.RequestPermissions)
        }

        return state
    }

    /**
     * Same transition as applyPermissionsDenied: only from Welcome, the camera view is hidden, the
     * stub is shown and the state becomes NoScanStub. From any other state the action is dropped.
     */
    private fun applyNoCamera(state: ReviseScannerState): ReviseScannerState {
        return if (state == ReviseScannerState.Welcome) {
            postSideEffectsNow(
                    ReviseScannerSideEffect.ShowScanner(false),
                    ReviseScannerSideEffect.ShowStub(true)
            )
            ReviseScannerState.NoScanStub
        } else state
    }

    private fun applyPermissionsDenied(
            state: ReviseScannerState
    ): ReviseScannerState {
        return if (state == ReviseScannerState.Welcome) {
            postSideEffectsNow(
                    ReviseScannerSideEffect.ShowScanner(false),
                    ReviseScannerSideEffect.ShowStub(true)
            )
            ReviseScannerState.NoScanStub
        } else state
    }

    /**
     * Undoes the NoScanStub switch made by applyNoCamera or applyPermissionsDenied: the scanner is
     * shown again, the stub is hidden and the state returns to Welcome. From any other state it
     * does nothing.
     */
    private fun applyPermissionsOk(state: ReviseScannerState): ReviseScannerState {
        return if (state is ReviseScannerState.NoScanStub) {
            postSideEffectsNow(
                    ReviseScannerSideEffect.ShowScanner(true),
                    ReviseScannerSideEffect.ShowStub(false)
            )
            return ReviseScannerState.Welcome
        } else state
    }

    /**
     * Starts a search for a new scan. While a position is open, the search takes the open bundle
     * along so that the result handlers can compare against it or commit it. From Welcome, Hidden
     * or any error state a fresh Searching starts. Scans that arrive during a search, while a list
     * is shown or loading, in the stub or after the screen closed are ignored.
     */
    private fun applyOnScannedAction(
            state: ReviseScannerState,
            code: String
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPosition -> {
                // The current bundle is kept in AddPositionSearching, so its count can still be
                // edited by applyQuantityEditedAction and the increment and decrement handlers
                // while the search runs.
                postSideEffectsNow(ReviseScannerSideEffect.SearchAssortment(code, state.assortmentBundle))
                ReviseScannerState.AddPositionSearching(code, state.assortmentBundle)
            }

            is ReviseScannerState.Welcome,
            is ReviseScannerState.Hidden,
            is ReviseScannerState.ErrorAssortmentNotFound,
            is ReviseScannerState.ErrorMaxPositionCount,
            is ReviseScannerState.ErrorCannotAdd,
            is ReviseScannerState.ErrorPositionNotFound,
            ReviseScannerState.ErrorTrackingCodeGtin,
            is ReviseScannerState.ErrorTrackingCodeFormat,
            is ReviseScannerState.ErrorPackWithNestedCodes,
            is ReviseScannerState.ErrorPackCodeNotFound,
            is ReviseScannerState.ErrorBarcodeScannedForMarkingPosition -> {
                postSideEffectsNow(ReviseScannerSideEffect.SearchAssortment(code))
                // The false flag is doAddImmediately, so a later ErrorPositionNotFound is shown as
                // an error instead of being turned straight into applyAddToDocument.
                ReviseScannerState.Searching(code, false)
            }

            // ignored
            is ReviseScannerState.Searching,
            is ReviseScannerState.AddPositionSearching,
            is ReviseScannerState.ListFound,
            is ReviseScannerState.ListFoundLoading,
            ReviseScannerState.NoScanStub,
            ReviseScannerState.FinalState -> state
        }

    }

    /**
     * Reacts only in ErrorAssortmentNotFound, the state that offers the create and add actions.
     * The search is started with doAddImmediately set to true, so that if the code again matches
     * no position, applyErrorPositionNotFoundAction goes straight on to applyAddToDocument instead
     * of showing the error.
     */
    private fun applyOnBarcodeOrAssortmentAdded(
            state: ReviseScannerState,
            code: String
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ErrorAssortmentNotFound -> {
                postSideEffectsNow(ReviseScannerSideEffect.SearchAssortment(code))
                ReviseScannerState.Searching(code, true)
            }
            else -> state
        }
    }

    /**
     * Each search-like state goes through processNormalFound. An unvalidated result only posts
     * ValidateSelectedAssortment and keeps the state, and the same action comes back later with
     * isValidated true to run the lambda. In ErrorPositionNotFound the result is handed to
     * applyAddToDocument. Other states only resume scanning, so the camera is not left paused.
     */
    private fun applyAssortmentFoundAction(
            state: ReviseScannerState,
            foundAssortmentBundle: SingleAssortmentBundle,
            isValidated: Boolean,
            dataSource: ReviseScannerDataSource
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.Searching,
            is ReviseScannerState.ListFound,
            is ReviseScannerState.ListFoundLoading -> processNormalFound(state, foundAssortmentBundle, isValidated, dataSource) {
                // A result chosen from a ListFound list came from a tap rather than a scan, so no
                // success signal plays. A null entry is passed in its place, and ResumeScan is
                // delayed by 1000 through the delay scheduler.
                postSideEffects(
                        if (state is ReviseScannerState.ListFound) null else instant(ReviseScannerSideEffect.PlaySuccessSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.AddPosition(foundAssortmentBundle)
            }

            is ReviseScannerState.AddPositionSearching -> processNormalFound(state, foundAssortmentBundle, isValidated, dataSource) {
                postSideEffects(
                        instant(ReviseScannerSideEffect.PlaySuccessSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                with(state.assortmentBundle) {
                    // For a marking bundle, the scanned codes are compared. For any other bundle
                    // the safe cast yields null, so only the assortment id test below can match.
                    val foundBarcodeIsSame = (this as? MarkingAssortmentBundle)?.scannedBarcode == foundAssortmentBundle.scannedBarcode
                    val foundAssortmentIsSame = this is AssortmentBundle && assortmentWithId.assortment.id == foundAssortmentBundle.assortmentWithId.assortment.id

                    // Example: the open position has count 2 and the same assortment is found
                    // again, so the count becomes 3 with input text "3" and nothing is committed
                    // yet. A different item commits the open one through AddAssortment, which is
                    // null for a zero count, and then shows the new bundle.
                    if (foundBarcodeIsSame || foundAssortmentIsSame) {
                        makeAddPosition(state) { (this + BigDecimal.ONE).let { count -> count to count.toPlainString() } }
                    } else {
                        postSideEffectsNow(makeAddAssortment(state))
                        ReviseScannerState.AddPosition(foundAssortmentBundle)
                    }
                }
            }

            is ReviseScannerState.ErrorPositionNotFound -> {
                // The validation answer for the single candidate requested by applyAddToDocument
                // arrives here. It is passed back with its isValidated flag. With no candidates
                // the action is dropped.
                if (state.foundAssortments.isNotEmpty()) {
                    applyAddToDocument(state, isValidated)
                } else {
                    state
                }
            }

            // just ignored
            is ReviseScannerState.NoScanStub,
            is ReviseScannerState.FinalState -> state
            else -> {
                // No transition applies, but scanning is resumed at once so that a late result
                // does not leave the camera paused.
                postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
                state
            }
        }
    }

    /**
     * Gate for user validation. When isValidated is false, the found assortment and its position
     * id are sent to ValidateSelectedAssortment, with a flag that is true only for results from
     * the DICTIONARY data source, and the state is returned as it is. Only the later validated
     * action runs executeOnValidated, so callers put every side effect inside the lambda.
     */
    private fun processNormalFound(
            state: ReviseScannerState,
            foundAssortmentBundle: SingleAssortmentBundle,
            isValidated: Boolean,
            dataSource: ReviseScannerDataSource,
            executeOnValidated: () -> ReviseScannerState
    ): ReviseScannerState {
        return if (isValidated) {
            executeOnValidated()
        } else {
            postSideEffectsNow(
                    ReviseScannerSideEffect.ValidateSelectedAssortment(
                            AssortmentWithPositionId(
                                    foundAssortmentBundle.assortmentWithId.assortment,
                                    foundAssortmentBundle.assortmentWithId.positionExternalId
                            ),
                            foundAssortmentBundle.scannedBarcode,
                            dataSource == ReviseScannerDataSource.DICTIONARY
                    )
            )
            state // do nothing. add assortment should be validated by user
        }
    }

    /**
     * A page that arrives during ListFoundLoading is appended to the items already shown. Example:
     * 20 shown plus 20 received gives 40 items, with offset and hasMore taken from the new page. A
     * list that replaces a search plays a failure signal, because the code did not lead to a
     * single item. From AddPositionSearching the open position is committed first. A list that
     * arrives when nothing is loading is dropped.
     */
    private fun applyListFoundAction(
            state: ReviseScannerState,
            listFoundBundle: ReviseListFoundBundle
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ListFoundLoading -> ReviseScannerState.ListFound(
                    listFoundBundle.copy(
                            assortments = state.listFoundBundle.assortments + listFoundBundle.assortments,
                            offset = listFoundBundle.offset,
                            hasMore = listFoundBundle.hasMore
                    )
            )
            is ReviseScannerState.Searching -> {
                postSideEffectsNow(ReviseScannerSideEffect.PlayFailureSignal)
                ReviseScannerState.ListFound(listFoundBundle)
            }
            is ReviseScannerState.AddPositionSearching -> {
                postSideEffectsNow(
                        makeAddAssortment(state),
                        ReviseScannerSideEffect.PlayFailureSignal
                )
                ReviseScannerState.ListFound(listFoundBundle)
            }
            // no need for processing list. just ignore
            is ReviseScannerState.Welcome,
            is ReviseScannerState.Hidden,
            is ReviseScannerState.NoScanStub,
            is ReviseScannerState.ErrorPositionNotFound,
            is ReviseScannerState.ErrorTrackingCodeGtin,
            is ReviseScannerState.ErrorTrackingCodeFormat,
            is ReviseScannerState.ErrorPackWithNestedCodes,
            is ReviseScannerState.ErrorPackCodeNotFound,
            is ReviseScannerState.ErrorAssortmentNotFound,
            is ReviseScannerState.ErrorMaxPositionCount,
            is ReviseScannerState.ErrorBarcodeScannedForMarkingPosition,
            is ReviseScannerState.ErrorCannotAdd,
            is ReviseScannerState.AddPosition,
            is ReviseScannerState.ListFound,
            ReviseScannerState.FinalState -> state
        }
    }

    /**
     * Reacts only in AddPositionSearching. The success signal and the delayed ResumeScan are
     * posted before the branch. A marking bundle is committed with its tracking code. Any other
     * bundle gets one more unit through maybeMakeAddPosition, and if that count fails validation
     * the null result makes the state stay as it was.
     */
    private fun applyScannedSameCodeAction(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPositionSearching -> {
                postSideEffects(instant(ReviseScannerSideEffect.PlaySuccessSignal), delay(ReviseScannerSideEffect.ResumeScan, 1000))
                if (state.assortmentBundle is MarkingAssortmentBundle) {
                    postSideEffectsNow(makeAddAssortment(state))
                    // the scanned tracking code has just been added, so the shown position starts from zero
                    makeAddPosition(state) { BigDecimal.ZERO to BigDecimal.ZERO.toPlainString() }
                } else {
                    maybeMakeAddPosition(state) { (this + BigDecimal.ONE).let { count -> count to count.toPlainString() } }
                }
            }
            else -> null
        } ?: state
    }

    /**
     * Requests the next page of 20 from the current offset, with the same code and data source,
     * only when the list says more exist. ListFoundLoading keeps the shown bundle, so items can
     * still be clicked while the page loads. The state ends with ListFound through
     * applyListFoundAction or applyListEnd.
     */
    private fun applyListFoundLoadMoreAction(
            state: ReviseScannerState
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ListFound -> {
                if (state.listFoundBundle.hasMore) {
                    with(state.listFoundBundle) {
                        postSideEffectsNow(
                                ReviseScannerSideEffect.LoadMoreAssortment(
                                        scannedBarcode,
                                        offset,
                                        20,
                                        state.listFoundBundle.dataSource
                                )
                        )
                    }
                    ReviseScannerState.ListFoundLoading(state.listFoundBundle)
                } else state
            }
            else -> state
        }
    }

    /**
     * Both listed states implement ListFoundBundleHolder, which the cast relies on. Setting
     * hasMore to false makes applyListFoundLoadMoreAction ignore further load requests, and an
     * in-flight loading state settles back to ListFound with its current items.
     */
    private fun applyListEnd(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ListFound,
            is ReviseScannerState.ListFoundLoading -> ReviseScannerState.ListFound(
                    (state as ReviseScannerState.ListFoundBundleHolder).listFoundBundle.copy(hasMore = false)
            )
            else -> state
        }
    }

    /**
     * The search matched no document position but may have found catalogue candidates. ResumeScan
     * is delayed in every handled branch. When the search was started by
     * applyOnBarcodeOrAssortmentAdded, the new error state goes straight into applyAddToDocument
     * without validation: no candidates give ErrorAssortmentNotFound, one gives a validation
     * request, and several give ListFound. Otherwise a failure signal plays and the error is
     * shown.
     */
    private fun applyErrorPositionNotFoundAction(
            state: ReviseScannerState,
            scannedBarcode: ScannedBarcode,
            hasMore: Boolean,
            assortments: List<Assortment>
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.Welcome,
            is ReviseScannerState.Hidden,
            is ReviseScannerState.ErrorAssortmentNotFound,
            is ReviseScannerState.ErrorCannotAdd,
            is ReviseScannerState.ErrorMaxPositionCount,
            is ReviseScannerState.ErrorPositionNotFound,
            is ReviseScannerState.Searching -> {
                val position = ReviseScannerState.ErrorPositionNotFound(scannedBarcode, assortments, hasMore)
                postSideEffects(delay(ReviseScannerSideEffect.ResumeScan, 1000))
                if (state is ReviseScannerState.Searching && state.doAddImmediately) {
                    applyAddToDocument(position, false)
                } else {
                    postSideEffectsNow(ReviseScannerSideEffect.PlayFailureSignal)
                    position
                }
            }
            is ReviseScannerState.AddPositionSearching -> {
                // The open position is committed, or a null entry is passed when its count is
                // zero, and the error replaces it. No failure signal is posted in this branch.
                postSideEffects(
                        delay(ReviseScannerSideEffect.ResumeScan, 1000),
                        makeAddAssortment(state)?.let { instant(it) }
                )
                ReviseScannerState.ErrorPositionNotFound(scannedBarcode, assortments, hasMore)
            }
            else -> state
        }
    }

    /**
     * The state never changes here. A tapped item is sent for validation, and the answer comes
     * back as AssortmentFound, whose list branches skip the success signal. An index outside the
     * loaded items gives null from getOrNull, so only ResumeScan is effectively posted. During
     * ListFoundLoading, StopLoading is posted before the validation request.
     */
    private fun applyListItemClicked(
            state: ReviseScannerState,
            itemPosition: Int
    ): ReviseScannerState {
        when (state) {
            is ReviseScannerState.ListFound -> {
                postSideEffectsNow(
                        state.listFoundBundle.assortments.getOrNull(itemPosition)?.let {
                            ReviseScannerSideEffect.ValidateSelectedAssortment(it, state.listFoundBundle.scannedBarcode, false)
                        },
                        ReviseScannerSideEffect.ResumeScan
                )
            }
            is ReviseScannerState.ListFoundLoading -> {
                state.listFoundBundle.assortments.getOrNull(itemPosition)?.let {
                    postSideEffectsNow(
                            ReviseScannerSideEffect.StopLoading,
                            ReviseScannerSideEffect.ValidateSelectedAssortment(it, state.listFoundBundle.scannedBarcode, false)
                    )
                }
                postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
            }
            else -> Unit
        }

        return state
    }

    /**
     * Both search states lead to the ErrorTrackingCodeGtin object. A search that ran with an open
     * position commits that position first. Unlike the format and pack errors below, ResumeScan is
     * posted at once instead of after a delay.
     */
    private fun applyErrorTrackingCodeGtin(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPositionSearching,
            is ReviseScannerState.Searching -> {
                postSideEffectsNow(
                        (state as? ReviseScannerState.AddPositionSearching)?.let { makeAddAssortment(it) },
                        ReviseScannerSideEffect.PlayFailureSignal,
                        ReviseScannerSideEffect.ResumeScan
                )
                ReviseScannerState.ErrorTrackingCodeGtin
            }
            else -> state
        }
    }

    /**
     * Same shape as applyErrorPackWithNestedCodes and applyErrorPackCodeNotFound. Any open
     * position is committed, a failure signal plays, scanning resumes after 1000, and the error
     * state keeps the raw scanned text for display.
     */
    private fun applyErrorUnknownCodeFormat(
            state: ReviseScannerState,
            scannedString: String
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPositionSearching,
            is ReviseScannerState.Searching -> {
                postSideEffects(
                        (state as? ReviseScannerState.AddPositionSearching)?.let { makeAddAssortment(it) }?.let { instant(it) },
                        instant(ReviseScannerSideEffect.PlayFailureSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.ErrorTrackingCodeFormat(scannedString)
            }
            else -> state
        }
    }

    /**
     * Like applyErrorUnknownCodeFormat, but the error state keeps the parsed ScannedBarcode of the
     * pack.
     */
    private fun applyErrorPackWithNestedCodes(
            state: ReviseScannerState,
            code: ScannedBarcode
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPositionSearching,
            is ReviseScannerState.Searching -> {
                postSideEffects(
                        (state as? ReviseScannerState.AddPositionSearching)?.let { makeAddAssortment(it) }?.let { instant(it) },
                        instant(ReviseScannerSideEffect.PlayFailureSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.ErrorPackWithNestedCodes(code)
            }
            else -> state
        }
    }

    /**
     * Like applyErrorPackWithNestedCodes, but for a pack code that the search did not find.
     */
    private fun applyErrorPackCodeNotFound(
            state: ReviseScannerState,
            code: ScannedBarcode
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPositionSearching,
            is ReviseScannerState.Searching -> {
                postSideEffects(
                        (state as? ReviseScannerState.AddPositionSearching)?.let { makeAddAssortment(it) }?.let { instant(it) },
                        instant(ReviseScannerSideEffect.PlayFailureSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.ErrorPackCodeNotFound(code)
            }
            else -> state
        }
    }

    /**
     * Shows ErrorCannotAdd with the assortment and the way it was to be added, from a search, a
     * list or ErrorPositionNotFound, after a failure signal. From AddPositionSearching the open
     * position is committed first. In other live states only scanning resumes.
     */
    private fun applyErrorCannotAddAction(
            state: ReviseScannerState,
            assortment: Assortment,
            addedType: AssortmentAddedType
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ListFound,
            is ReviseScannerState.Searching,
            is ReviseScannerState.ErrorPositionNotFound
            -> {
                postSideEffects(
                        delay(ReviseScannerSideEffect.ResumeScan, 1000),
                        instant(ReviseScannerSideEffect.PlayFailureSignal)
                )
                ReviseScannerState.ErrorCannotAdd(assortment, addedType)
            }
            is ReviseScannerState.AddPositionSearching -> {
                postSideEffects(
                        makeAddAssortment(state)?.let { instant(it) },
                        instant(ReviseScannerSideEffect.PlayFailureSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.ErrorCannotAdd(assortment, addedType)
            }
            // just ignored
            is ReviseScannerState.NoScanStub,
            is ReviseScannerState.FinalState -> state
            else -> {
                postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
                state
            }
        }
    }

    /**
     * From a plain search the state becomes ErrorPositionNotFound with no candidates and hasMore
     * false. AddToDocumentClicked there then goes through applyAddToDocument's zero-size branch to
     * ErrorAssortmentNotFound. From AddPositionSearching the open position is committed and
     * ErrorAssortmentNotFound is shown directly, with the given ErrorBundle.
     */
    private fun applyErrorAssortmentNotFoundAction(
            state: ReviseScannerState,
            scannedBarcode: ErrorBundle
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.Searching -> {
                postSideEffects(
                        instant(ReviseScannerSideEffect.PlayFailureSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.ErrorPositionNotFound(scannedBarcode.scannedBarcode, emptyList(), false)
            }
            is ReviseScannerState.AddPositionSearching -> {
                postSideEffects(
                        makeAddAssortment(state)?.let { instant(it) },
                        instant(ReviseScannerSideEffect.PlayFailureSignal),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.ErrorAssortmentNotFound(scannedBarcode)
            }
            // just ignored
            is ReviseScannerState.NoScanStub,
            is ReviseScannerState.FinalState -> state
            else -> {
                postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
                state
            }
        }

    }

    /**
     * Same routing as applyErrorCannotAddAction, but ResumeScan is posted at once instead of after
     * a delay. The error state keeps the assortment and the limit for display.
     */
    private fun applyErrorMaxPositionCountAction(
            state: ReviseScannerState,
            assortment: Assortment,
            maxPositionCount: Int
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ListFound,
            is ReviseScannerState.Searching,
            is ReviseScannerState.ErrorPositionNotFound -> {
                postSideEffectsNow(
                        ReviseScannerSideEffect.ResumeScan,
                        ReviseScannerSideEffect.PlayFailureSignal
                )
                ReviseScannerState.ErrorMaxPositionCount(assortment, maxPositionCount)
            }
            is ReviseScannerState.AddPositionSearching -> {
                postSideEffectsNow(
                        makeAddAssortment(state),
                        ReviseScannerSideEffect.PlayFailureSignal,
                        ReviseScannerSideEffect.ResumeScan
                )
                ReviseScannerState.ErrorMaxPositionCount(assortment, maxPositionCount)
            }
            // just ignored
            is ReviseScannerState.NoScanStub,
            is ReviseScannerState.FinalState -> state
            else -> {
                postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
                state
            }
        }
    }

    /**
     * Same routing and delays as applyErrorCannotAddAction. The error state keeps the barcode that
     * was scanned for a marking position.
     */
    private fun applyErrorBarcodeScannedForMarkingPosition(
        state: ReviseScannerState,
        code: ScannedBarcode
    ): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ListFound,
            is ReviseScannerState.Searching,
            is ReviseScannerState.ErrorPositionNotFound
            -> {
                postSideEffects(
                    delay(ReviseScannerSideEffect.ResumeScan, 1000),
                    instant(ReviseScannerSideEffect.PlayFailureSignal)
                )
                ReviseScannerState.ErrorBarcodeScannedForMarkingPosition(code)
            }
            is ReviseScannerState.AddPositionSearching -> {
                postSideEffects(
                    makeAddAssortment(state)?.let { instant(it) },
                    instant(ReviseScannerSideEffect.PlayFailureSignal),
                    delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
                ReviseScannerState.ErrorBarcodeScannedForMarkingPosition(code)
            }
            // just ignored
            is ReviseScannerState.NoScanStub,
            is ReviseScannerState.FinalState -> state
            else -> {
                postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
                state
            }
        }
    }

    /**
     * Text that does not parse, such as "abc" or "1,5", counts as zero, which the local validation
     * accepts. The count becomes zero while the typed text is kept as inputCount. In
     * AddPositionSearching the bundle is edited in place and the search keeps running. Invalid
     * quantities leave the state unchanged.
     */
    private fun applyQuantityEditedAction(state: ReviseScannerState, inputQuantity: String): ReviseScannerState {
        val quantity = inputQuantity.toBigDecimalOrNull() ?: BigDecimal.ZERO
        return when (state) {
            is ReviseScannerState.AddPosition -> {
                if (validateScannedPositionQuantity(quantity)) {
                    makeAddPosition(state) { quantity to inputQuantity }
                } else state
            }
            is ReviseScannerState.AddPositionSearching -> {
                if (validateScannedPositionQuantity(quantity)) {
                    state.copy(
                            assortmentBundle = state.assortmentBundle.withCount(
                                    quantity,
                                    inputQuantity
                            )
                    )
                } else state
            }
            else -> state
        }
    }

    /**
     * Commits the open position and hides the panel. makeAddAssortment returns null for a zero
     * count, so nothing is added then. During a search, StopLoading is posted before the commit.
     * Error panels are only hidden. No ResumeScan is posted in any branch.
     */
    private fun applyNextClickedAction(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPosition -> {
                postSideEffectsNow(makeAddAssortment(state))
                ReviseScannerState.Hidden
            }
            is ReviseScannerState.AddPositionSearching -> {
                postSideEffectsNow(ReviseScannerSideEffect.StopLoading, makeAddAssortment(state))
                ReviseScannerState.Hidden
            }
            is ReviseScannerState.ErrorAssortmentNotFound,
            is ReviseScannerState.ErrorMaxPositionCount,
            is ReviseScannerState.ErrorCannotAdd,
            is ReviseScannerState.ErrorPositionNotFound,
            ReviseScannerState.ErrorTrackingCodeGtin,
            is ReviseScannerState.ErrorTrackingCodeFormat,
            is ReviseScannerState.ErrorPackWithNestedCodes,
            is ReviseScannerState.ErrorBarcodeScannedForMarkingPosition,
            is ReviseScannerState.ErrorPackCodeNotFound -> {
                ReviseScannerState.Hidden
            }

            else -> state
        }
    }

    /**
     * Unlike applyNextClickedAction, the open position or list is dropped without AddAssortment.
     * Loading states post StopLoading before scanning resumes.
     */
    private fun applyCancelClickedAction(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPosition,
            is ReviseScannerState.ListFound -> {
                postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
                ReviseScannerState.Hidden
            }
            is ReviseScannerState.AddPositionSearching,
            is ReviseScannerState.ListFoundLoading -> {
                postSideEffectsNow(ReviseScannerSideEffect.StopLoading, ReviseScannerSideEffect.ResumeScan)
                ReviseScannerState.Hidden
            }
            else -> state
        }
    }

    /**
     * Only ErrorAssortmentNotFound offers creation. Scanning pauses, and the state stays as it is,
     * so applyOnBarcodeOrAssortmentAdded can still react to a later OnBarcodeOrAssortmentAdded.
     * applyActionCanceled resumes scanning if the dialog is dismissed.
     */
    private fun applyCreateClickedAction(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ErrorAssortmentNotFound -> {
                postSideEffectsNow(
                        ReviseScannerSideEffect.PauseScan,
                        ReviseScannerSideEffect.OpenCreationDialog
                )

                state
            }
            else -> state
        }
    }

    /**
     * The new assortment is created for the barcode held in the error bundle, with the type the
     * user picked. The state is kept for the same reason as in applyCreateClickedAction.
     */
    private fun applyAssortmentTypeSelectedAction(state: ReviseScannerState, selectedAssortmentType: EntityType): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ErrorAssortmentNotFound -> {
                postSideEffectsNow(
                        ReviseScannerSideEffect.PauseScan,
                        ReviseScannerSideEffect.CreateAssortment(state.errorBundle.scannedBarcode, selectedAssortmentType)
                )

                state
            }
            else -> state
        }
    }

    /**
     * Opens assortment selection for the unmatched barcode. The state is kept, as in
     * applyCreateClickedAction.
     */
    private fun applyAddClickedAction(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ErrorAssortmentNotFound -> {
                postSideEffectsNow(
                        ReviseScannerSideEffect.PauseScan,
                        ReviseScannerSideEffect.OpenAssortmentSelectScreen(state.errorBundle.scannedBarcode)
                )

                state
            }
            else -> state
        }
    }

    /**
     * Works only from ErrorPositionNotFound, and the outcome depends on the number of candidates.
     * With one candidate, an unvalidated call asks for validation and keeps the state, and the
     * answer returns through applyAssortmentFoundAction to call this again with isValidated true.
     * It then opens AddPosition with count 1, and uses a marking bundle only for a marking-type
     * assortment scanned as a PartialTrackingCode.
     */
    private fun applyAddToDocument(state: ReviseScannerState, isValidated: Boolean): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.ErrorPositionNotFound -> {
                when (state.foundAssortments.size) {
                    0 -> ReviseScannerState.ErrorAssortmentNotFound(ErrorBundle(state.code))
                    1 -> {
                        val assortment = state.foundAssortments.first()
                        if (isValidated) {
                            postSideEffectsNow(ReviseScannerSideEffect.PlaySuccessSignal)
                            ReviseScannerState.AddPosition(
                                    if (assortment.trackingType.isMarkingType() && state.code is PartialTrackingCode) {
                                        MarkingAssortmentBundle(
                                                AssortmentWithPositionId(assortment, assortment.id),
                                                BigDecimal.ONE,
                                                state.code
                                        )
                                    } else {
                                        // The assortment id doubles as the position id here, as in
                                        // the marking branch, while the list branch below leaves
                                        // the position id null.
                                        AssortmentBundle(AssortmentWithPositionId(assortment, assortment.id), BigDecimal.ONE, state.code)
                                    }
                            )
                        } else {
                            postSideEffectsNow(ReviseScannerSideEffect.ValidateSelectedAssortment(
                                    AssortmentWithPositionId(assortment, assortment.id),
                                    state.code,
                                    true
                            ))
                            state
                        }
                    }
                    else -> {
                        // Several candidates are shown as a list. offset equals the number already
                        // held, so with 3 candidates the next page starts at 3. The DICTIONARY
                        // source then marks later picks for validation through the flag in
                        // processNormalFound.
                        ReviseScannerState.ListFound(ReviseListFoundBundle(
                                assortments = state.foundAssortments.map { AssortmentWithPositionId(it, null) },
                                scannedBarcode = state.code,
                                offset = state.foundAssortments.size,
                                hasMore = state.hasMoreAssortments,
                                dataSource = ReviseScannerDataSource.DICTIONARY
                        ))
                    }
                }
            }

            else -> state
        }
    }

    /**
     * Adds one unit, so a count of 2 becomes 3 with the text "3". In AddPositionSearching the
     * count changes without ending the search. If the new count fails validation, the helper
     * returns null and the state stays unchanged.
     */
    private fun applyIncrementClickedAction(state: ReviseScannerState): ReviseScannerState {
        return when (state) {
            is ReviseScannerState.AddPositionSearching -> addQuantity(state) { (this + BigDecimal.ONE).let { count -> count to count.toPlainString() } }
            is ReviseScannerState.AddPosition -> maybeMakeAddPosition(state) { (this + BigDecimal.ONE).let { count -> count to count.toPlainString() } }
            else -> null
        } ?: state
    }

    /**
     * Removes one unit, so 1 becomes 0, which the local validation always accepts. A zero position
     * then produces no AddAssortment when it is committed. Whether values below zero pass depends
     * on the shared validation function this class delegates to.
     */
    private fun applyDecrementClickedAction(state: ReviseScannerState): ReviseScannerState {
        val countModifier: BigDecimal.(String?) -> Pair<BigDecimal, String?> =
                { (this - BigDecimal.ONE).let { count -> count to count.toPlainString() } }
        return when (state) {
            is ReviseScannerState.AddPositionSearching -> addQuantity(state, countModifier)
            is ReviseScannerState.AddPosition -> maybeMakeAddPosition(state, countModifier)
            else -> null
        } ?: state
    }

    /**
     * Sent when a dialog or screen opened by the create or add handlers is dismissed. Scanning
     * resumes in every state except FinalState, and the state itself never changes.
     */
    private fun applyActionCanceled(state: ReviseScannerState): ReviseScannerState {
        when (state) {
            ReviseScannerState.FinalState -> Unit
            else -> postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
        }
        return state
    }

    /**
     * Welcome, NoScanStub and FinalState keep their state. An open position is committed before
     * the panel is hidden, and every other state is hidden. FinalState maps to null, so it gets no
     * side effects and is returned as it is.
     */
    private fun applyUnknownErrorAction(state: ReviseScannerState, throwable: Throwable): ReviseScannerState {
        val newState =
                when (state) {
                    ReviseScannerState.FinalState,
                    ReviseScannerState.Welcome,
                    ReviseScannerState.NoScanStub -> state
                    is ReviseScannerState.AddPosition -> {
                        postSideEffectsNow(makeAddAssortment(state))
                        ReviseScannerState.Hidden
                    }
                    is ReviseScannerState.AddPositionSearching -> {
                        postSideEffectsNow(makeAddAssortment(state))
                        ReviseScannerState.Hidden
                    }
                    else -> ReviseScannerState.Hidden
                }.takeIf { it != ReviseScannerState.FinalState }

        // apply returns the receiver, so the computed state is returned after its effects are
        // posted. Only NoScanStub skips StopLoading and the delayed ResumeScan. Every non-final
        // state gets an error dialog, which falls back to empty text when the throwable has no
        // message.
        return newState?.apply {
            if (this !is ReviseScannerState.NoScanStub) {
                postSideEffects(
                        instant(ReviseScannerSideEffect.StopLoading),
                        delay(ReviseScannerSideEffect.ResumeScan, 1000)
                )
            }
            postSideEffectsNow(ReviseScannerSideEffect.OpenErrorDialog(throwable.message ?: ""))
        } ?: state
    }

    /**
     * Enter acts exactly like the Next button, including the commit of an open position.
     */
    private fun applyEnterPressed(state: ReviseScannerState) =
            applyNextClickedAction(state)

    /**
     * Escape first dismisses whatever panel or list is showing and resumes scanning. A running
     * plain search, or a screen with nothing open, closes the whole screen and ends in FinalState.
     * An open position is discarded here, not committed.
     */
    private fun applyEscapePressed(state: ReviseScannerState) =
            when (state) {
                is ReviseScannerState.AddPosition,
                is ReviseScannerState.ListFound,
                is ReviseScannerState.ErrorAssortmentNotFound,
                is ReviseScannerState.ErrorMaxPositionCount,
                is ReviseScannerState.ErrorCannotAdd,
                is ReviseScannerState.ErrorPositionNotFound,
                ReviseScannerState.ErrorTrackingCodeGtin,
                is ReviseScannerState.ErrorTrackingCodeFormat,
                is ReviseScannerState.ErrorPackWithNestedCodes,
                is ReviseScannerState.ErrorPackCodeNotFound,
                is ReviseScannerState.ErrorBarcodeScannedForMarkingPosition -> {
                    postSideEffectsNow(ReviseScannerSideEffect.ResumeScan)
                    ReviseScannerState.Hidden
                }
                is ReviseScannerState.AddPositionSearching,
                is ReviseScannerState.ListFoundLoading -> {
                    postSideEffectsNow(ReviseScannerSideEffect.StopLoading, ReviseScannerSideEffect.ResumeScan)
                    ReviseScannerState.Hidden
                }
                is ReviseScannerState.Searching -> {
                    postSideEffectsNow(ReviseScannerSideEffect.StopLoading, ReviseScannerSideEffect.CloseScreen)
                    ReviseScannerState.FinalState
                }
                is ReviseScannerState.FinalState -> state
                else -> {
                    postSideEffectsNow(ReviseScannerSideEffect.CloseScreen)
                    ReviseScannerState.FinalState
                }
            }

    /**
     * Closes the screen from any live state. An open position is committed first, after
     * StopLoading when a search is running. A shown list is left without a pick.
     */
    private fun applyExitClickedAction(state: ReviseScannerState) =
            when (state) {
                is ReviseScannerState.AddPosition -> {
                    postSideEffectsNow(makeAddAssortment(state), ReviseScannerSideEffect.CloseScreen)
                    ReviseScannerState.FinalState
                }
                is ReviseScannerState.AddPositionSearching -> {
                    postSideEffectsNow(
                            ReviseScannerSideEffect.StopLoading,
                            makeAddAssortment(state),
                            ReviseScannerSideEffect.CloseScreen
                    )
                    ReviseScannerState.FinalState
                }
                is ReviseScannerState.ListFoundLoading -> {
                    postSideEffectsNow(ReviseScannerSideEffect.StopLoading, ReviseScannerSideEffect.CloseScreen)
                    ReviseScannerState.FinalState
                }
                is ReviseScannerState.FinalState -> state
                else -> {
                    postSideEffectsNow(ReviseScannerSideEffect.CloseScreen)
                    ReviseScannerState.FinalState
                }
            }

    /**
     * Builds the add request from any bundle holder. A marking bundle puts its scanned code,
     * mapped by trackingCodeMapper, into a one-element tracking code list, and other bundles get
     * an empty list. The result is null when the count is zero; compareTo is used so that 0.00
     * also counts as zero, which equals would not do because it compares scale.
     */
    private fun makeAddAssortment(holder: ReviseScannerState.AssortmentBundleHolder) =
        ReviseScannerSideEffect.AddAssortment(
            code = holder.assortmentBundle.scannedBarcode,
            addedAssortment = AddedAssortment(
                assortment =  holder.assortmentBundle.assortmentWithId.assortment,
                quantity = holder.assortmentBundle.count,
                trackingCodes = (holder.assortmentBundle as? MarkingAssortmentBundle)
                    ?.scannedBarcode
                    ?.let { mutableListOf(trackingCodeMapper.apply(it)) }
                    ?: mutableListOf()
            ),
            positionExternalId = holder.assortmentBundle.assortmentWithId.positionExternalId
        ).takeIf { holder.assortmentBundle.count.compareTo(BigDecimal.ZERO) != 0 }

    /**
     * The modifier receives the current count and input text and returns the new pair, and by
     * default leaves both as they are. Returns null when the new count fails validation, so
     * callers fall back to the old state through the elvis operator.
     */
    private fun maybeMakeAddPosition(
            holder: ReviseScannerState.AssortmentBundleHolder,
            modifier: BigDecimal.(String?) -> Pair<BigDecimal, String?> = { this to it }
    ): ReviseScannerState.AddPosition? {
        val (modifiedCount, modifiedInput) = modifier(holder.assortmentBundle.count, holder.assortmentBundle.inputCount)
        return ReviseScannerState.AddPosition(holder.assortmentBundle.withCount(modifiedCount, modifiedInput))
                .takeIf { validateScannedPositionQuantity(modifiedCount) }
    }

    /**
     * Never returns null: when the modified count fails validation, the holder's bundle is shown
     * unchanged in AddPosition. Example: a repeated scan that would push the count past the
     * allowed range keeps the old count instead of dropping the position.
     */
    private fun makeAddPosition(
            holder: ReviseScannerState.AssortmentBundleHolder,
            modifier: BigDecimal.(String?) -> Pair<BigDecimal, String?> = { this to it }
    ): ReviseScannerState.AddPosition {
        val (modifiedCount, modifiedInput) = modifier(holder.assortmentBundle.count, holder.assortmentBundle.inputCount)
        return if (validateScannedPositionQuantity(modifiedCount)) {
            ReviseScannerState.AddPosition(holder.assortmentBundle.withCount(modifiedCount, modifiedInput))
        } else {
            ReviseScannerState.AddPosition(holder.assortmentBundle)
        }
    }

    /**
     * Like maybeMakeAddPosition, but it stays in AddPositionSearching with the same code, so the
     * running search can still be matched against the edited bundle.
     */
    private fun addQuantity(
            state: ReviseScannerState.AddPositionSearching,
            modifier: BigDecimal.(String?) -> Pair<BigDecimal, String?> = { this to it }
    ): ReviseScannerState.AddPositionSearching? {
        val (modifiedCount, modifiedInput) = modifier(state.assortmentBundle.count, state.assortmentBundle.inputCount)
        return ReviseScannerState.AddPositionSearching(
                code = state.code,
                assortmentBundle = state.assortmentBundle.withCount(modifiedCount, modifiedInput)
        ).takeIf { validateScannedPositionQuantity(modifiedCount) }
    }

    // Перезапись валидации: здесь можно вводить 0
    private fun validateScannedPositionQuantity(quantity: BigDecimal) =
            com.evdano.moysklad.mobile.domain.utils.validateScannedPositionQuantity(quantity) ||
                    quantity.compareTo(BigDecimal.ZERO) == 0
}
