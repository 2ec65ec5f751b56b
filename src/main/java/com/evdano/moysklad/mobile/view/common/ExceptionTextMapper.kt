/*
 * Picks the string resource id for the message shown when a SmartProException is raised.
 */
@file:JvmName("ExceptionTextMapper")

package com.evdano.moysklad.mobile.view.common

import com.evdano.mobile.atolsmart.pro.InitException
import com.evdano.mobile.atolsmart.pro.NotEnoughPermissionsException
import com.evdano.mobile.atolsmart.pro.ReaderOpenException
import com.evdano.mobile.atolsmart.pro.ScanWedgeIsRunningException
import com.evdano.mobile.atolsmart.pro.SmartProException
import com.evdano.moysklad.mobile.R

/**
 * The when has no else branch, so it compiles only while these branches cover every
 * SmartProException subtype; reader-open and init failures share one message.
 */
fun mapPdtExceptionToStringRes(exception: SmartProException) : Int =
    when(exception) {
        is ScanWedgeIsRunningException -> R.string.error_smart_pro_scanwedge_active
        is NotEnoughPermissionsException -> R.string.error_smart_pro_permissions
        is ReaderOpenException, is InitException -> R.string.error_smart_pro_reader_init
    }
