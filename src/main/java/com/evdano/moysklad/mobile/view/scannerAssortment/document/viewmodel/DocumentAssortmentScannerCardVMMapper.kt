/*
 * Turns each DocumentScannerState of the document scanner into an AssortmentScannerCardVM, which
 * describes the scan result card: title text and color, a single product or a list of products,
 * the searched string, an error line, and which buttons and controls show. apply switches on the
 * state and builds each card from the Context's strings and colors. It hands every product to
 * AssortmentScanCardVMMapper and takes the quantity text from getInputQuantityText. The result, or
 * null when the state has no card, is returned inside an RxWrapper. The mapper holds only its two
 * constructor dependencies and keeps no state between calls, so each result depends only on the
 * input state and the app resources.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel

import android.content.Context

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.textproviders.toErrorStringOrNull
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.DocumentScannerState
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import com.evdano.moysklad.mobile.view.scannerAssortment.AssortmentScanCardVMMapper

import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * context resolves every string and color, and it is also passed to toErrorStringOrNull.
 * assortmentMapper converts each product into the per-product view model used both in scanVM and
 * in the rows of the list card.
 */
class DocumentAssortmentScannerCardVMMapper(
    private val context: Context,
    private val assortmentMapper: AssortmentScanCardVMMapper
) : AssortmentScannerCardVMMapper<DocumentScannerState> {

    /**
     * The when is an expression with no else branch, so the compiler demands a branch for every
     * DocumentScannerState case. A newly added state will not compile until it is mapped here.
     * Several pairs of branches, a state and its Searching twin, build identical cards, so a
     * change to one branch of a pair leaves its twin unchanged.
     */
    override fun apply(t: DocumentScannerState): RxWrapper<AssortmentScannerCardVM> {
        // Searching and FinalState produce no card at all
        val r: AssortmentScannerCardVM? = when (t) {
            // Only the welcome state sets welcomeCardVisible. Every other field keeps its default.
            DocumentScannerState.Welcome -> AssortmentScannerCardVM(welcomeCardVisible = true)

            // Hidden gets a card built only from the constructor defaults, not null. The caller
            // therefore receives a card object here, whereas Searching gives it nothing.
            DocumentScannerState.Hidden -> AssortmentScannerCardVM()

            // NoScanStub builds exactly the same default card as Hidden.
            DocumentScannerState.NoScanStub -> AssortmentScannerCardVM()

            is DocumentScannerState.Searching -> null

            is DocumentScannerState.AddPosition -> {
                // Kotlin's > on BigDecimal calls compareTo, which ignores scale. So 0, 0.00 and
                // any negative count all count as invalid, and only a count such as 0.001 or more
                // passes. Validity reads count, not inputCount, so the color can judge a different
                // value from the text on screen.
                val isValid = t.assortmentBundle.count > BigDecimal.ZERO
                // An invalid count switches the amount text to R.color.red and the field to
                // input_field_error. A valid count keeps docTxtBlack and input_field. Controls are
                // both shown and enabled.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_add_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                        isShowAmount = true,
                        amount = getInputQuantityText(t.assortmentBundle),
                        amountColor = toColorInt(
                            if (isValid) R.color.docTxtBlack
                            else R.color.red
                        ),
                        amountBackground = if (isValid) R.drawable.input_field
                        else R.drawable.input_field_error
                    ),
                    enableControls = true,
                    isShowControls = true
                )
            }

            is DocumentScannerState.AddPositionSearching -> {
                // The searching variant runs the same validity check on its own bundle.
                val isValid = t.assortmentBundle.count > BigDecimal.ZERO
                // This card matches the AddPosition card field for field, so the view cannot tell
                // that a search is running.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_add_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                        isShowAmount = true,
                        amount = getInputQuantityText(t.assortmentBundle),
                        amountColor = toColorInt(
                            if (isValid) R.color.docTxtBlack
                            else R.color.red
                        ),
                        amountBackground = if (isValid) R.drawable.input_field
                        else R.drawable.input_field_error
                    ),
                    enableControls = true,
                    isShowControls = true
                )
            }

            is DocumentScannerState.ListFound -> {
                // isShowLoader is the negation of lastBatch, so the list shows a loader at its end
                // until the last batch has arrived. This card enables controls but does not set
                // isShowControls, unlike the single-product cards.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortments_list_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    listVM = AssortmentScannerCardVM.ListVM(
                        productList = t.listFoundBundle.assortments.map { assortmentMapper.apply(it) },
                        isShowLoader = !t.lastBatch
                    ),
                    enableControls = true
                )

            }

            is DocumentScannerState.ListFoundLoading -> {
                // The loading variant maps the same list but forces the loader on, whatever
                // lastBatch says.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortments_list_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    listVM = AssortmentScannerCardVM.ListVM(
                        productList = t.listFoundBundle.assortments.map { assortmentMapper.apply(it) },
                        isShowLoader = true
                    ),
                    enableControls = true
                )
            }

            is DocumentScannerState.ErrorAssortmentNotFound -> {
                // Only this error case sets addButtonVisible, and it shows the barcode through
                // asSearchString().
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_cannot_add_title),
                        color = toColorInt(R.color.red)
                    ),
                    searchVM = AssortmentScannerCardVM.SearchVM(
                        searchedString = t.errorBundle.scannedBarcode.asSearchString(),
                        searchResultIcon = R.drawable.ic_not_found_red
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = toStringRes(R.string.scan_card_assortment_not_found_error),
                        color = toColorInt(R.color.cosmos)
                    ),
                    createButtonVisible = true,
                    addButtonVisible = true,
                    isShowControls = true
                )
            }

            is DocumentScannerState.ErrorMaxPositionCount -> {
                // The product is shown with isShowAmount false and an empty amount, styled like a
                // valid field. The error line formats its string with maxPositionCount as the
                // single argument. enableControls is not set, so the controls use whatever default
                // the view model gives them.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_cannot_add_title),
                        color = toColorInt(R.color.red)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortment),
                        isShowAmount = false,
                        amount = "",
                        amountColor = toColorInt(R.color.docTxtBlack),
                        amountBackground = R.drawable.input_field
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = toStringRes(
                            R.string.format_doc_edit_max_positions_scanner_error,
                            t.maxPositionCount
                        ),
                        color = toColorInt(R.color.cosmos)
                    ),
                    isShowControls = true
                )
            }

            is DocumentScannerState.ErrorCannotAdd -> {
                // When the provider has no text for addedType, the error line is an empty string,
                // but an ErrorVM is still attached. addButtonVisible is not set here, unlike in the
                // not-found card.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_cannot_add_title),
                        color = toColorInt(R.color.red)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortment),
                        isShowAmount = false,
                        amount = "",
                        amountColor = toColorInt(R.color.docTxtBlack),
                        amountBackground = R.drawable.input_field
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = t.addedType.toErrorStringOrNull(
                            context
                        ) ?: "",
                        color = toColorInt(R.color.cosmos)
                    ),
                    isShowControls = true
                )
            }

            is DocumentScannerState.AddMarkingPosition -> {
                // Marking positions never show an amount. The amount is empty with neutral
                // styling, and no count check is done, unlike AddPosition.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_add_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                        isShowAmount = false,
                        amount = "",
                        amountColor = toColorInt(R.color.docTxtBlack),
                        amountBackground = R.drawable.input_field
                    ),
                    enableControls = true,
                    isShowControls = true
                )
            }

            is DocumentScannerState.AddMarkingPositionSearching -> {
                // This card is identical to the AddMarkingPosition card.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_add_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                        isShowAmount = false,
                        amount = "",
                        amountColor = toColorInt(R.color.docTxtBlack),
                        amountBackground = R.drawable.input_field
                    ),
                    enableControls = true,
                    isShowControls = true
                )
            }

            is DocumentScannerState.AddNonMarkingPositionByTrackingCode -> {
                // This is the AddPosition card plus an ErrorVM line. The line uses R.color.karry
                // instead of the cosmos color that the error states use, and the title stays in
                // docTxtBlack. Amount validity follows the same count > 0 rule.
                val isValid = t.assortmentBundle.count > BigDecimal.ZERO
                // enableControls is true here, which keeps the add controls usable even though an
                // error line is present.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_add_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                        isShowAmount = true,
                        amount = getInputQuantityText(t.assortmentBundle),
                        amountColor = toColorInt(
                            if (isValid) R.color.docTxtBlack
                            else R.color.red
                        ),
                        amountBackground = if (isValid) R.drawable.input_field
                        else R.drawable.input_field_error
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = toStringRes(R.string.scan_card_tracking_code_nonmarking_assortment),
                        color = toColorInt(R.color.karry)
                    ),
                    enableControls = true,
                    isShowControls = true
                )
            }

            is DocumentScannerState.AddNonMarkingPositionByTrackingCodeSearching -> {
                // The searching variant checks the count of its own bundle in the same way.
                val isValid = t.assortmentBundle.count > BigDecimal.ZERO
                // This card is identical to the AddNonMarkingPositionByTrackingCode card,
                // including the karry notice line.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.scan_card_assortment_add_title),
                        color = toColorInt(R.color.docTxtBlack)
                    ),
                    scanVM = AssortmentScannerCardVM.SingleAssortmentVM(
                        assortmentMapper.apply(t.assortmentBundle.assortmentWithId.assortment),
                        isShowAmount = true,
                        amount = getInputQuantityText(t.assortmentBundle),
                        amountColor = toColorInt(
                            if (isValid) R.color.docTxtBlack
                            else R.color.red
                        ),
                        amountBackground = if (isValid) R.drawable.input_field
                        else R.drawable.input_field_error
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = toStringRes(R.string.scan_card_tracking_code_nonmarking_assortment),
                        color = toColorInt(R.color.karry)
                    ),
                    enableControls = true,
                    isShowControls = true
                )
            }

            is DocumentScannerState.ErrorTrackingCodeFormat -> {
                // The barcode is shown through shortFormat() rather than asSearchString(), which
                // the not-found card uses. The card has no scanVM and sets neither button flag.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.tracking_scanner_title_error),
                        color = toColorInt(R.color.red)
                    ),
                    searchVM = AssortmentScannerCardVM.SearchVM(
                        searchedString = t.scannedBarcode.shortFormat(),
                        searchResultIcon = R.drawable.ic_code_mistake
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = toStringRes(R.string.tracking_scanner_wrong_code_format),
                        color = toColorInt(R.color.cosmos)
                    ),
                    isShowControls = true
                )
            }

            is DocumentScannerState.ErrorUnknownCodeFormat -> {
                // Unlike the tracking-code error above it, this card shows the raw scannedString
                // as it was scanned. It also uses the generic code_scanner_wrong_code_format
                // message instead of the tracking-specific one.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.tracking_scanner_title_error),
                        color = toColorInt(R.color.red)
                    ),
                    searchVM = AssortmentScannerCardVM.SearchVM(
                        searchedString = t.scannedString,
                        searchResultIcon = R.drawable.ic_code_mistake
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = toStringRes(R.string.code_scanner_wrong_code_format),
                        color = toColorInt(R.color.cosmos)
                    ),
                    isShowControls = true
                )
            }

            is DocumentScannerState.ErrorTrackingCodeDuplicate -> {
                // The layout, icon and shortFormat() display are the same as for the tracking-code
                // format error. Only the error message differs.
                AssortmentScannerCardVM(
                    isShowCard = true,
                    title = AssortmentScannerCardVM.TitleVM(
                        text = toStringRes(R.string.tracking_scanner_title_error),
                        color = toColorInt(R.color.red)
                    ),
                    searchVM = AssortmentScannerCardVM.SearchVM(
                        searchedString = t.scannedBarcode.shortFormat(),
                        searchResultIcon = R.drawable.ic_code_mistake
                    ),
                    errorVM = AssortmentScannerCardVM.ErrorVM(
                        errorValue = toStringRes(R.string.tracking_scanner_code_already_presented),
                        color = toColorInt(R.color.cosmos)
                    ),
                    isShowControls = true
                )
            }

            // FinalState, like Searching, produces no card.
            DocumentScannerState.FinalState -> null
        }

        // Every state gives a wrapper, even when it holds null. Callers must therefore check for a
        // missing card rather than expect the wrapper itself to be absent.
        return RxWrapper(r)
    }

    /**
     * Returns a packed ARGB color int, not a resource id. The view model fields receive the
     * resolved color, so callers never touch resources themselves.
     */
    @ColorInt
    private fun toColorInt(@ColorRes colorRes: Int): Int {
        // ContextCompat.getColor resolves the color against the mapper's context.
        return ContextCompat.getColor(context, colorRes)
    }

    /**
     * This overload is for strings that take no format arguments.
     */
    private fun toStringRes(@StringRes stringRes: Int): String {
        // The string comes from the mapper's context, so the text follows that context's
        // configuration.
        return context.getString(stringRes)
    }

    /**
     * args are spread into getString, which formats the resource with them. The max-position error
     * passes one value here, for example a limit of 500 filling the placeholder.
     */
    private fun toStringRes(@StringRes stringRes: Int, vararg args: Any?): String {
        // The spread operator is needed. Without it the whole array would go in as a single format
        // argument.
        return context.getString(stringRes, *args)
    }

    /**
     * Prefers the text the user typed over the numeric count, so partial input stays as entered
     * instead of being reformatted. Only when inputCount is null is the count formatted. For
     * example, a null inputCount with a count of 3.000 shows "3".
     */
    private fun getInputQuantityText(bundle: AssortmentBundle): String {
        // The elvis fallback runs only for null. An empty inputCount string is shown as empty, not
        // replaced by the count.
        return bundle.inputCount
            ?: bundle.count.formatToText()
    }

    /**
     * DecimalFormat() uses the default locale, keeps at most 3 fraction digits and drops trailing
     * zeros. Grouping is turned off, so the comma replacement only touches a decimal comma. For
     * example, 1234.5678 formats as "1234,568" in a comma locale and becomes "1234.568", while
     * 2.50 becomes "2.5". With grouping left on, an English-locale "1,234.5" would turn into
     * "1.234.5".
     */
    private fun BigDecimal.formatToText() = DecimalFormat()
        .also { it.maximumFractionDigits = 3; it.isGroupingUsed = false }
        .format(this)
        .replace(",", ".")
}
