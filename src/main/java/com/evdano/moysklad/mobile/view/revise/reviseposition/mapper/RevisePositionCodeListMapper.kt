/*
 * Flattens a position's code view model into adapter rows: a single code becomes one row, and a
 * nested code becomes its main code row followed by one row per subcode.
 */
package com.evdano.moysklad.mobile.view.revise.reviseposition.mapper

import com.evdano.moysklad.mobile.view.revise.reviseposition.RevisePositionCodeListAdapter
import com.evdano.moysklad.mobile.view.revise.reviseposition.viewmodel.RevisePositionVM

class RevisePositionCodeListMapper
{
	fun apply(codes: RevisePositionVM.Code): List<RevisePositionCodeListAdapter.Item>
	{
		return when (codes)
		{
			is RevisePositionVM.Code.SingleCode -> listOf(
				RevisePositionCodeListAdapter.Item(
					codes.code,
					false,
					codes.actualQuantity,
					codes.expectedQuantity,
					codes.status
				)
			)
			is RevisePositionVM.Code.NestedCodes ->
			{
				listOf(
					RevisePositionCodeListAdapter.Item(
						codes.mainCode.code,
						false,
						codes.mainCode.actualQuantity,
						codes.mainCode.expectedQuantity,
						codes.mainCode.status
					)
				) + codes.subcodes.map {
					// Only subcode rows pass true as the second Item argument; for example, a pack
					// with two subcodes yields three rows, the first marked false.
					RevisePositionCodeListAdapter.Item(
						it.code,
						true,
						it.actualQuantity,
						it.expectedQuantity,
						it.status
					)
				}
			}
		}
	}
}
