/*
 * Turns an ErrorType into a user-facing message from string resources, using the given Context.
 */
@file:JvmName("ErrorHandlerUtils")

package com.evdano.moysklad.mobile.common

import android.content.Context
import com.evdano.moysklad.mobile.R

fun ErrorType.toString(context: Context): String {
    return when (this) {
        ErrorType.INTERNET_CONNECTION -> {
            context.getString(R.string.error_no_connection)
        }
        ErrorType.TIMEOUT_EXCEPTION -> {
            context.getString(R.string.error_connection_timeout)
        }
        // CONDITION and PERMISSION share one message, so the two are indistinguishable to the user
        // here.
        ErrorType.CONDITION,
        ErrorType.PERMISSION -> {
            context.getString(R.string.error_missing_view_permission)
        }
        ErrorType.OBJECT_NOT_FOUND -> {
            context.getString(R.string.error_object_not_found)
        }
    }
}
