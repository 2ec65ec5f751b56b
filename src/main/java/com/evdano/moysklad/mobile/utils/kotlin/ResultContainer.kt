/*
 * Models an outcome as either a success value or an error cause, and perform dispatches to the
 * matching callback.
 */
package com.evdano.moysklad.mobile.utils.kotlin

sealed class ResultContainer<T> {
    fun perform(onSuccess: (T) -> Unit, onError: (Throwable) -> Unit) {
        when (this) {
            is Success -> onSuccess(value)
            is Error -> onError(cause)
        }
    }

    data class Success<T>(val value: T): ResultContainer<T>()
    data class Error<T>(val cause: Throwable): ResultContainer<T>()

    companion object {
        @JvmStatic
        fun <T> create(value: T) = Success(value)

        /**
         * An argument typed as Throwable resolves to this overload, not the generic one, and
         * yields Error.
         */
        @JvmStatic
        fun <T> create(t: Throwable) = Error<T>(t)
    }
}
