/*
 * Turns revise positions into list-row view models as an Rx Function, one row per position, in the
 * same order. For each position it works out the difference between the position quantity and the
 * revised quantity. It picks an image and maps the ReviseStatus to a color, an optional label and
 * an optional background. It then builds the display strings through the context's resources.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist.mapper

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.assortment.proto.INotModification
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus
import com.evdano.moysklad.mobile.view.revise.reviselist.viewmodel.ReviseItemVM

import io.reactivex.functions.Function

class ReviseItemVMMapper(val context: Context) : Function<List<RevisePosition>, List<ReviseItemVM>> {

    override fun apply(t: List<RevisePosition>): List<ReviseItemVM> {
        return t.map { revisePosition ->
            val genericPos = revisePosition.genericPosition
            // Example: quantity 10 and reviseQuantity 7 give diffQuantity 3.
            val diffQuantity = genericPos.quantity.subtract(revisePosition.reviseQuantity)
            val diffStatus = revisePosition.diffStatus
            // The suffix takes its magnitude from diffQuantity but its sign from
            // revisePosition.diff.
            val diffText = diffStatus.toDiffExtraText(diffQuantity, revisePosition.diff)
            // For a Variant, the parent product's first image miniature comes first. Otherwise the
            // assortment's own first image is used, and the result is null if there is neither.
            val imageRef = (genericPos.assortment as? Variant)?.product?.images?.getOrNull(0)?.miniatureHref
                    ?: genericPos.assortment.images?.getOrNull(0)?.miniatureHref
            val reviseQuantityText = format(revisePosition.reviseQuantity)
            // Continuing the example with SHORTAGE, this is the formatted 10 followed by " ∙ - "
            // and the formatted 3.
            val reviseInfo = format(genericPos.quantity) + diffText
            // This is an exhaustive when, so a new ReviseStatus constant will not compile until it
            // gets a triple here. The color is always set, but label and background may be null.
            val (reviseStatusColor, reviseStatusText, reviseStatusBackground) = when (diffStatus) {
                ReviseStatus.SHORTAGE -> Triple(
                        R.color.revise_status_shortage,
                        null,
                        null)
                ReviseStatus.SURPLUS -> Triple(
                        R.color.revise_status_surplus,
                        R.string.revise_status_surplus,
                        R.drawable.revise_state_surplus)
                ReviseStatus.DISCREPANCY -> Triple(
                        R.color.revise_status_discrepancy,
                        R.string.revise_status_discrepancy,
                        R.drawable.revise_state_discrepancy)
                ReviseStatus.COMPLETE -> Triple(
                        R.color.revise_status_complete,
                        R.string.revise_status_complete,
                        R.drawable.revise_state_complete)
            }
            ReviseItemVM(
                    id = genericPos.id,
                    imageRef = imageRef,
                    name = genericPos.assortment.generateTitleString(),
                    title = genericPos.assortment.name ?: "",
                    reviseInfo = context.getString(R.string.revise_position_info, reviseQuantityText, reviseInfo),
                    statusColor = reviseStatusColor,
                    statusText = reviseStatusText?.let{ context.getString(it) },
                    statusBackground = reviseStatusBackground,
                    pack = (genericPos.assortment as? INotModification)?.uom?.name,
                    isMarked = revisePosition is RevisePosition.MarkedRevisePosition)
        }
    }
}
