/*
 * Receives what handleError chose: a categorised error, an auth failure, or an unknown throwable.
 */
package com.evdano.moysklad.mobile.common

import com.evdano.moysklad.mobile.data.api.dto.error.Errors

interface ErrorHandlerListener {
    fun onCommonError(type: ErrorType, errors: Errors?)
    fun onAuthError()
    fun onUnknownError(t: Throwable)
}
