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

import io.reactivex.functions.Function3

/**
 * Builds the screen model for one tracking code of a marked position. Quantities, diff and status
 * come from the code, not from the position.
 */
class ReviseCodePositionVMMapper(private val context: Context) : Function3<RevisePosition.MarkedRevisePosition, ReviseTrackingCode, Boolean, RevisePositionVM>
{
	override fun apply(position: RevisePosition.MarkedRevisePosition, code: ReviseTrackingCode, isKeyboardInput: Boolean): RevisePositionVM
	{
		val assortment = position.genericPosition.assortment
		val diffStatus = code.diffStatus
		val diff = code.diff
		val signumText = diffStatus.toSignumText(diff)

		// The status picks the sign prefix, title and color. COMPLETE gets an empty prefix, so
		// only the absolute diff is shown.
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
				R.string.revise_status_discrepancy,
				R.color.revise_status_discrepancy
			)
		}

		// A variant shows its product's first miniature. If that is missing, the assortment's own
		// first image is used, else null.
		val imageHref = (assortment as? Variant)?.product?.images?.getOrNull(0)?.miniatureHref ?: assortment.images?.getOrNull(0)?.miniatureHref

		val singleCode = RevisePositionVM.Code.SingleCode(
			code,
			code.actualQuantity,
			code.expectedQuantity,
			code.diffStatus.toSingleCodeStatus()
		)

		// The unit suffix is added only for INotModification assortments. Other assortments get a
		// title with no unit.
		val uom = (assortment as? INotModification)?.uom
		// The sign is carried only by signumPrefix, because diff.abs() drops it. For a diff of
		// -2.5 the text is " <sign> " followed by 2.5.
		return RevisePositionVM(
			position.id,
			assortment.generateTitleString(),
			imageHref,
			assortment.name ?: "",
			context.getString(title) + (uom?.name?.let { " ($it)" } ?: ""),
			format(code.actualQuantity),
			format(code.expectedQuantity),
			formatWithoutSpaces(code.actualQuantity),
			signumPrefix + format(diff.abs()),
			colorId,
			listOf(),
			true,
			false,
			singleCode,
            true,
            isKeyboardInput
		)
	}
}
