/*
 * Maps the domain revise status one-to-one onto the status used by single code entries in the
 * screen model.
 */
@file:JvmName("RevisePositionVMMapperKt")

package com.evdano.moysklad.mobile.view.revise.reviseposition.mapper

import com.evdano.moysklad.mobile.domain.model.revise.ReviseStatus
import com.evdano.moysklad.mobile.view.revise.reviseposition.viewmodel.RevisePositionVM

fun ReviseStatus.toSingleCodeStatus(): RevisePositionVM.Code.SingleCode.Status
{
	// The when has no else branch, so adding a ReviseStatus value stops compilation until it is
	// mapped here.
	return when (this)
	{
		ReviseStatus.SHORTAGE    -> RevisePositionVM.Code.SingleCode.Status.SHORTAGE
		ReviseStatus.SURPLUS     -> RevisePositionVM.Code.SingleCode.Status.SURPLUS
		ReviseStatus.DISCREPANCY -> RevisePositionVM.Code.SingleCode.Status.DISCREPANCY
		ReviseStatus.COMPLETE    -> RevisePositionVM.Code.SingleCode.Status.COMPLETE
	}
}
