/*
 * Builds the screen model for one revise position from the domain position and a keyboard-input
 * flag, as an RxJava BiFunction. The diff status picks a sign prefix, title string and color, and
 * the first image of the variant's product, else of the assortment, gives the thumbnail. Tracking
 * codes of a marked position become single or nested code entries. Quantities are formatted for
 * display, and the title gets the unit of measure appended in parentheses.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition.mapper

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.format
import com.evdano.moysklad.mobile.common.formatters.formatWithoutSpaces
import com.evdano.moysklad.mobile.domain.model.assortment.Variant
import com.evdano.moysklad.mobile.domain.model.assortment.proto.INotModification
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.view.revise.reviselist.mapper.toSignumText
import com.evdano.moysklad.mobile.view.revise.reviseposition.viewmodel.RevisePositionVM

import io.reactivex.functions.BiFunction

class RevisePositionVMMapper(private val context: Context) : BiFunction<RevisePosition, Boolean, RevisePositionVM>
{
	override fun apply(t: RevisePosition, isKeyboardInput: Boolean): RevisePositionVM
	{
		val genericPosition = t.genericPosition
		val diffStatus = t.diffStatus
		val diff = t.diff
		val signumText = diffStatus.toSignumText(diff)

		// COMPLETE gets no prefix, so only the absolute diff is shown; every other status puts the
		// sign text, padded by a space on each side, before it, so a SHORTAGE diff of -3 shows as
		// that padded text followed by formatted 3.
		val (signumPrefix, title, colorId) = when (diffStatus)
		{
			// x (хотя один код/набор кодов в шку проведен с ошибками), позиция оприходована полностью
			ReviseStatus.COMPLETE -> Triple(
				"",
				R.string.revise_position_complete,
				R.color.green
			)

			// x (хотя один код/набор кодов в шку проведен с ошибками), позиция оприходована излишками
			ReviseStatus.SURPLUS -> Triple(
				" $signumText ",
				R.string.revise_position_surplus,
				R.color.orange
			)

			// x (хотя один код/набор кодов в шку проведен с ошибками), позиция оприходована недостачей
			ReviseStatus.SHORTAGE -> Triple(
				" $signumText ",
				R.string.revise_position_shortage,
				R.color.stock_red
			)

			//1. вы можете отсканировать больше одного кода, в из-за этого разница между фактическом и ожидаемом кол-ом кодов не равна разнице количеств
			//2. вы можете отсканировать код и ввести вручную количество
			ReviseStatus.DISCREPANCY -> Triple(
				" $signumText ",
				R.string.revise_position_discrepancy,
				R.color.revise_status_discrepancy
			)
		}

		// The product's first miniature wins for variants; otherwise the assortment's own first
		// image is used, and the result is null if neither exists.
		val imageHref = (genericPosition.assortment as? Variant)?.product?.images?.getOrNull(0)?.miniatureHref ?: genericPosition.assortment.images?.getOrNull(0)?.miniatureHref

		// Positions that are not marked have no tracking codes, so they end with an empty code
		// list.
		val markedRevisePosition = t as? RevisePosition.MarkedRevisePosition
		val codes = markedRevisePosition?.trackingCodes?.map { code ->
			when (code)
			{
				is ReviseTrackingCode.ReviseUnitTrackingCode ->
				{
					val singleCode = RevisePositionVM.Code.SingleCode(
						code,
						code.actualQuantity,
						code.expectedQuantity,
						code.diffStatus.toSingleCodeStatus()
					)

					singleCode
				}
				is ReviseTrackingCode.RevisePackTrackingCode ->
				{
					val singleCode = RevisePositionVM.Code.SingleCode(
						code,
						code.actualQuantity,
						code.expectedQuantity,
						code.diffStatus.toSingleCodeStatus()
					)

					// An empty nested list becomes null so a pack without subcodes shows as a
					// plain single code rather than a NestedCodes with no children.
					val subcodes = (if (code.nestedTrackingCode.isEmpty()) null else code.nestedTrackingCode)?.map { subCode ->
						RevisePositionVM.Code.SingleCode(subCode, subCode.actualQuantity, subCode.expectedQuantity, subCode.diffStatus.toSingleCodeStatus())
					}

					val nestedCodes = if (subcodes != null) RevisePositionVM.Code.NestedCodes(singleCode, subcodes) else singleCode

					nestedCodes
				}
			}
		} ?: listOf()

		// The unit name comes from the variant's product first, then from an INotModification
		// assortment, and becomes " (name)" or an empty string.
		val uom = ((genericPosition.assortment as? Variant)?.product?.uom?.name?.let { " ($it)" } ?: (genericPosition.assortment as? INotModification)?.uom?.name?.let { " ($it)" } ?: "")
		// Revise quantity is shown as actual and document quantity as expected. An empty code list
		// sets the first flag true and the second false, a non-empty one the reverse; the
		// single-code slot stays null, and the next flag reports whether t is a
		// MarkedRevisePosition.
		return RevisePositionVM(
			genericPosition.id,
			genericPosition.assortment.generateTitleString(),
			imageHref,
			genericPosition.assortment.name ?: "",
			context.getString(title) + uom,
			format(t.reviseQuantity),
			format(t.documentQuantity),
			formatWithoutSpaces(t.reviseQuantity),
			signumPrefix + format(diff.abs()),
			colorId,
			codes,
			codes.isEmpty(),
			codes.isNotEmpty(),
			null,
            t is RevisePosition.MarkedRevisePosition,
            isKeyboardInput
		)
	}
}
