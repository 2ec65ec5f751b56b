/*
 * Builds the view model for the revise scanner's card from each ReviseScannerState: whether the
 * card shows, its title text and color, an assortment row with an optional quantity input, a list
 * of found assortments, a search row with an icon, an error hint and which buttons appear. apply
 * is the only entry point. It branches on the state, reads strings and colors from the injected
 * Context through small private helpers, and hands each assortment to assortmentMapper for its row
 * content. Every path returns an RxWrapper, and the wrapped value is null for Searching and
 * FinalState.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.revise.viewmodel

import android.content.Context

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.formatWithDotUpToThreePlaces
import com.evdano.moysklad.mobile.common.textproviders.toErrorStringOrNull
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.MarkingAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerState
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.SingleAssortmentBundle
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScanCardVMMapper
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVM
import com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel.AssortmentScannerCardVMMapper

import java.math.BigDecimal

/**
 * Holds no mutable state, so one instance can map any number of states in any order. context is
 * used only for resource lookups. When isAlwaysUsingCounterInAdd is true, both add branches show
 * the quantity input for every bundle, including marking bundles.
 */
class ReviseAssortmentScannerCardVMMapper(
    private val context: Context,
    private val assortmentMapper: AssortmentScanCardVMMapper,
    private val isAlwaysUsingCounterInAdd: Boolean
) : AssortmentScannerCardVMMapper<ReviseScannerState> {
    /**
     * The when is used as an expression with no else branch, so the compiler requires a branch for
     * every ReviseScannerState. A new state therefore fails to compile until it is mapped here.
     */
    override fun apply(t: ReviseScannerState): RxWrapper<AssortmentScannerCardVM> {
        return RxWrapper(
            when (t) {
                // Only welcomeCardVisible is set. Every other card property keeps the
                // constructor's defaults.
                ReviseScannerState.Welcome -> AssortmentScannerCardVM(
                    welcomeCardVisible = true
                )
                // Hidden and NoScanStub both produce a default-constructed card, so the view
                // receives identical models for the two states.
                ReviseScannerState.Hidden -> AssortmentScannerCardVM()
                ReviseScannerState.NoScanStub -> AssortmentScannerCardVM()
                // No card model while searching
                is ReviseScannerState.Searching -> null
                is ReviseScannerState.AddPosition -> {
                    // The count is read from count, not from inputCount, so the validity check
                    // below can judge a different value from the text shown in the input.
                    val itemCount = t.assortmentBundle.count
                    // Strictly positive counts are valid. A count of 0 or below turns the input
                    // red and gives it the error background: for example, a count of 0 gives
                    // R.color.red and input_field_error, while a count of 0.5 gives docTxtBlack
                    // and input_field.
                    val linkCountIsCorrect = itemCount > BigDecimal.ZERO

                    // Both add branches use the same black add title, whether or not the count is
                    // valid. Only the input row reflects an invalid count.
                    val titleColor = toColorInt(R.color.docTxtBlack)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortment_add_title),
                        titleColor
                    )

                    // There are three outcomes. If the flag is set or the bundle is an
                    // AssortmentBundle, the row has an enabled quantity input. If the bundle is a
                    // MarkingAssortmentBundle and the flag is off, the row has no input. Any other
                    // bundle type gives a null scanVM, and the card then has no assortment row.
                    val assortmentVM = if (isAlwaysUsingCounterInAdd || t.assortmentBundle is AssortmentBundle) {
                        // inputCount is shown as it is whenever it is non-null. The count is
                        // formatted only when inputCount is null.
                        val linkCountString = extractInputQuantityText(t.assortmentBundle)
                        val errorTextColor = toColorInt(
                            if (linkCountIsCorrect) R.color.docTxtBlack else R.color.red
                        )
                        val backgroundRes = if (linkCountIsCorrect) {
                            R.drawable.input_field
                        } else {
                            R.drawable.input_field_error
                        }
                        AssortmentScannerCardVM.SingleAssortmentVM(
                            assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                            true,
                            linkCountString,
                            errorTextColor,
                            backgroundRes
                        )
                    } else if (t.assortmentBundle is MarkingAssortmentBundle) {
                        // The empty text and the two zeros fill the input fields of a row whose
                        // input flag is false. Zero is never a valid Android resource ID, so these
                        // two values are not resource references.
                        AssortmentScannerCardVM.SingleAssortmentVM(
                            assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                            false,
                            "",
                            0,
                            0
                        )
                    } else null

                    // Both add states enable and show the controls. The error branches below only
                    // show them.
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        scanVM = assortmentVM,
                        enableControls = true,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.AddPositionSearching -> {
                    // This branch repeats the AddPosition mapping step for step, so a change to
                    // one add branch has to be copied into the other to keep the two cards the
                    // same.
                    val linkCountIsCorrect = t.assortmentBundle.count > BigDecimal.ZERO
                    val titleColor = toColorInt(R.color.docTxtBlack)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortment_add_title),
                        titleColor
                    )

                    val assortmentVM = if (isAlwaysUsingCounterInAdd || t.assortmentBundle is AssortmentBundle) {
                        val linkCountString = extractInputQuantityText(t.assortmentBundle)
                        val errorTextColor = toColorInt(
                            if (linkCountIsCorrect) R.color.docTxtBlack else R.color.red
                        )
                        val backgroundRes = if (linkCountIsCorrect) {
                            R.drawable.input_field
                        } else {
                            R.drawable.input_field_error
                        }
                        AssortmentScannerCardVM.SingleAssortmentVM(
                            assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                            true,
                            linkCountString,
                            errorTextColor,
                            backgroundRes
                        )
                    } else if (t.assortmentBundle is MarkingAssortmentBundle) {
                        AssortmentScannerCardVM.SingleAssortmentVM(
                            assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                            false,
                            "",
                            0,
                            0
                        )
                    } else null

                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        scanVM = assortmentVM,
                        enableControls = true,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ListFound -> {
                    // ListFound and ListFoundLoading share the list title. Neither sets
                    // isShowControls, unlike the add and error states.
                    val titleColor = toColorInt(R.color.docTxtBlack)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortments_list_title),
                        titleColor
                    )

                    // Found items become a ListVM. The second argument is copied from
                    // listFoundBundle.hasMore here, whereas ListFoundLoading always passes true.
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        enableControls = true,
                        listVM = AssortmentScannerCardVM.ListVM(
                            t.listFoundBundle.assortments.map {
                                // Each found item is mapped on its own in list order. An empty
                                // assortments list gives an empty ListVM while the card is still
                                // shown.
                                assortmentMapper.apply(it.assortment)
                            },
                            t.listFoundBundle.hasMore
                        )
                    )
                }
                is ReviseScannerState.ListFoundLoading -> {
                    // This branch is identical to ListFound except that the second ListVM argument
                    // is fixed at true, whatever the bundle's hasMore holds.
                    val titleColor = toColorInt(R.color.docTxtBlack)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortments_list_title),
                        titleColor
                    )

                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        enableControls = true,
                        listVM = AssortmentScannerCardVM.ListVM(
                            t.listFoundBundle.assortments.map {
                                assortmentMapper.apply(it.assortment)
                            },
                            true
                        )
                    )
                }
                is ReviseScannerState.ErrorAssortmentNotFound -> {
                    // Four states share this red "cannot add" title: assortment not found, maximum
                    // position count, cannot add and position not found.
                    val titleColor = toColorInt(R.color.red)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortment_cannot_add_title),
                        titleColor
                    )

                    // The search row shows the scanned barcode as asSearchString renders it, next
                    // to the red not-found icon.
                    val searchText = t.errorBundle.scannedBarcode.asSearchString()
                    val search = AssortmentScannerCardVM.SearchVM(
                        searchText,
                        R.drawable.ic_not_found_red
                    )

                    val notFoundErrorText = toStringRes(R.string.scan_card_assortment_not_found_error)
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        notFoundErrorText,
                        toColorInt(R.color.cosmos)
                    )

                    // This is the only branch that sets createButtonVisible. It is also the only
                    // error branch with a search row and no assortment row.
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        addButtonVisible = true,
                        searchVM = search,
                        errorVM = advice,
                        createButtonVisible = true,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ErrorMaxPositionCount -> {
                    // The title is the same as in the other "cannot add" states. What sets this
                    // state apart is the formatted limit message below.
                    val titleColor = toColorInt(R.color.red)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortment_cannot_add_title),
                        titleColor
                    )

                    // The assortment row has its input disabled but still gets a real color and
                    // the normal input_field background, unlike the marking row in the add states,
                    // which passes zeros.
                    val assortment = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortment),
                        false,
                        "",
                        toColorInt(R.color.docTxtBlack),
                        R.drawable.input_field
                    )

                    // The vararg overload passes maxPositionCount as the format argument of the
                    // string resource.
                    val maxPositionCountError = toStringRes(
                        R.string.format_doc_edit_max_positions_scanner_error,
                        t.maxPositionCount
                    )

                    val advice = AssortmentScannerCardVM.ErrorVM(
                        maxPositionCountError,
                        toColorInt(R.color.cosmos)
                    )

                    // Error cards leave enableControls at its default and only set isShowControls,
                    // so only the add and list states enable the controls explicitly.
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        scanVM = assortment,
                        errorVM = advice,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ErrorCannotAdd -> {
                    // The title and assortment row are built exactly as in ErrorMaxPositionCount.
                    // Only the error text comes from a different source.
                    val titleColor = toColorInt(R.color.red)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortment_cannot_add_title),
                        titleColor
                    )

                    val assortment = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortment),
                        false,
                        "",
                        toColorInt(R.color.docTxtBlack),
                        R.drawable.input_field
                    )

                    // The addedType is turned into a message. When it has none, the null becomes
                    // an empty string, so ErrorVM always gets non-null text, which may be empty.
                    val errorText = t.addedType.toErrorStringOrNull(
                        context
                    ) ?: ""
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        errorText,
                        toColorInt(R.color.cosmos)
                    )

                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        scanVM = assortment,
                        errorVM = advice,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ErrorPositionNotFound -> {
                    // The title matches the other "cannot add" states, but the card carries only
                    // the hint and the add-to-document button.
                    val titleColor = toColorInt(R.color.red)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.scan_card_assortment_cannot_add_title),
                        titleColor
                    )

                    // No assortment and no search row are shown. addToDocumentButtonVisible is set
                    // only in this state, while ErrorAssortmentNotFound sets addButtonVisible instead.
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        toStringRes(R.string.scan_card_assortment_not_found_in_doc_error),
                        toColorInt(R.color.cosmos)
                    )

                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        errorVM = advice,
                        isShowControls = true,
                        addToDocumentButtonVisible = true
                    )
                }
                is ReviseScannerState.ErrorTrackingCodeGtin -> {
                    // This state uses alizarin_crimson rather than red, as does
                    // ErrorBarcodeScannedForMarkingPosition. It is the only tracking error card
                    // without a search row.
                    val titleColor = toColorInt(R.color.alizarin_crimson)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.tracking_scanner_title_error),
                        titleColor
                    )
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        toStringRes(R.string.tracking_scanner_wrong_code_format),
                        toColorInt(R.color.cosmos)
                    )
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        errorVM = advice,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ErrorPackWithNestedCodes -> {
                    // ErrorPackWithNestedCodes and ErrorPackCodeNotFound build identical cards
                    // from code.rawCode and ic_code_mistake, and differ only in the hint string.
                    val titleColor = toColorInt(R.color.red)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.tracking_scanner_title_error),
                        titleColor
                    )
                    val search = AssortmentScannerCardVM.SearchVM(
                        t.code.rawCode,
                        R.drawable.ic_code_mistake
                    )
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        toStringRes(R.string.tracking_scanner_nested_codes_exist),
                        toColorInt(R.color.cosmos)
                    )
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        searchVM = search,
                        errorVM = advice,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ErrorPackCodeNotFound -> {
                    // The card is built the same way as in ErrorPackWithNestedCodes, with the
                    // pack-code-not-found hint instead.
                    val titleColor = toColorInt(R.color.red)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.tracking_scanner_title_error),
                        titleColor
                    )
                    val search = AssortmentScannerCardVM.SearchVM(
                        t.code.rawCode,
                        R.drawable.ic_code_mistake
                    )
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        toStringRes(R.string.tracking_scanner_pack_code_not_found),
                        toColorInt(R.color.cosmos)
                    )
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        searchVM = search,
                        errorVM = advice,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ErrorTrackingCodeFormat -> {
                    // The red tracking error title is shared with the two pack code errors.
                    val titleColor = toColorInt(R.color.red)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.tracking_scanner_title_error),
                        titleColor
                    )
                    // The search row shows t.scannedString directly, where the other tracking
                    // errors read code.rawCode.
                    val search = AssortmentScannerCardVM.SearchVM(
                        t.scannedString,
                        R.drawable.ic_code_mistake
                    )
                    // The hint comes from the code_scanner string, while the other tracking errors
                    // use tracking_scanner strings.
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        toStringRes(R.string.code_scanner_wrong_code_format),
                        toColorInt(R.color.cosmos)
                    )
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        searchVM = search,
                        errorVM = advice,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.ErrorBarcodeScannedForMarkingPosition -> {
                    // This card has its own wrong-code title in alizarin_crimson. Its search row
                    // and icon match the other tracking errors.
                    val titleColor = toColorInt(R.color.alizarin_crimson)
                    val title = AssortmentScannerCardVM.TitleVM(
                        toStringRes(R.string.tracking_scanner_wrong_code),
                        titleColor
                    )
                    val search = AssortmentScannerCardVM.SearchVM(
                        t.code.rawCode,
                        R.drawable.ic_code_mistake
                    )
                    // The hint comes from the tracking_scanner_wrong_code_need_data_matrix string.
                    val advice = AssortmentScannerCardVM.ErrorVM(
                        toStringRes(R.string.tracking_scanner_wrong_code_need_data_matrix),
                        toColorInt(R.color.cosmos)
                    )
                    AssortmentScannerCardVM(
                        isShowCard = true,
                        title = title,
                        searchVM = search,
                        errorVM = advice,
                        isShowControls = true
                    )
                }
                is ReviseScannerState.FinalState -> null
            }
        )
    }

    /**
     * The color is resolved through ContextCompat on every call, with no caching. A missing ID
     * throws Resources.NotFoundException, which propagates out of apply.
     */
    private fun toColorInt(@ColorRes resId: Int) = ContextCompat.getColor(context, resId)
    /**
     * Returns the plain resource string with no format arguments applied.
     */
    private fun toStringRes(@StringRes resId: Int) = context.getString(resId)
    /**
     * config is spread into getString as the format arguments, so their count and types must match
     * the placeholders in the resource.
     */
    private fun toStringRes(@StringRes resId: Int, vararg config: Any) =
        context.getString(resId, *config)

    /**
     * Takes a SingleAssortmentBundle, the common type that both add branches pass in. The count
     * formatter runs only when inputCount is null.
     */
    private fun extractInputQuantityText(bundle: SingleAssortmentBundle) =
        bundle.inputCount ?: bundle.count.formatWithDotUpToThreePlaces()

}
