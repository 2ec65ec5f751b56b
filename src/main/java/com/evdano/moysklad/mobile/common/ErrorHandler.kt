/*
 * Routes a failure from a network call or file work to exactly one ErrorHandlerListener callback.
 * For HttpException, the status code picks the path: some codes have their error body parsed with
 * the shared Gson into Errors, 401 depends on the listener type, and any other code is unknown.
 * Network and timeout exceptions map to fixed ErrorType values with no details. App-specific
 * exceptions get an Errors built locally through Error.Fabric. Anything unrecognised, including a
 * body that fails to parse, ends in onUnknownError.
 */
package com.evdano.moysklad.mobile.common

import com.google.gson.GsonBuilder
import com.evdano.moysklad.mobile.common.exception.CurrencyPermissionException
import com.evdano.moysklad.mobile.common.exception.FileIsTooLargeException
import com.evdano.moysklad.mobile.common.exception.FilesException
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.api.dto.error.Error
import com.evdano.moysklad.mobile.data.api.dto.error.Errors
import com.evdano.moysklad.mobile.view.login.LoginPresenter
import java.io.FileNotFoundException
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import retrofit2.HttpException

class ErrorHandler {
    companion object {
        /**
         * One Gson instance reused by every call; handleError keeps no other state between calls.
         */
        private val gson = GsonBuilder().create()

        fun handleError(listener: ErrorHandlerListener, t: Throwable) {
            when (t) {
                is HttpException -> {
                    when (t.code()) {
                        // Condition failures: 400, 409, 412 and 413 all report CONDITION with
                        // whatever Errors the server body parses to.
                        400, 409, 412, 413 -> {
                            try {
                                // If the response or its body is missing, the string is null and
                                // Gson returns null, so the listener can receive null errors; a
                                // malformed body throws instead and falls through to
                                // onUnknownError.
                                val errors = gson.fromJson(t.response()?.errorBody()?.string(), Errors::class.java)
                                listener.onCommonError(ErrorType.CONDITION, errors)
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                                listener.onUnknownError(t)
                            }
                        }
                        // A 404 uses the same parse-then-fallback steps but reports
                        // OBJECT_NOT_FOUND.
                        404 -> {
                            try {
                                val errors = gson.fromJson(t.response()?.errorBody()?.string(), Errors::class.java)
                                listener.onCommonError(ErrorType.OBJECT_NOT_FOUND, errors)
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                                listener.onUnknownError(t)
                            }
                        }
                        // A 403 uses the same parse-then-fallback steps, reported as PERMISSION.
                        403 -> {
                            try {
                                val errors = gson.fromJson(t.response()?.errorBody()?.string(), Errors::class.java)
                                listener.onCommonError(ErrorType.PERMISSION, errors)
                            } catch (ex: java.lang.Exception) {
                                ex.printStackTrace()
                                listener.onUnknownError(t)
                            }
                        }
                        401 -> {
                            // A LoginPresenter gets the server's 401 message as a CONDITION error
                            // so it can show it; every other listener gets onAuthError with no
                            // body read.
                            if (listener is LoginPresenter) {
                                try {
                                    val errors = gson.fromJson(t.response()?.errorBody()?.string(), Errors::class.java)
                                    listener.onCommonError(ErrorType.CONDITION, errors)
                                } catch (ex: java.lang.Exception) {
                                    ex.printStackTrace()
                                    listener.onUnknownError(t)
                                }
                            } else {
                                listener.onAuthError()
                            }
                        }
                        else -> {
                            // Any other status, for example 500, is passed on untouched with no
                            // parsed details.
                            listener.onUnknownError(t)
                        }
                    }
                }
                is UnknownHostException,
                is ConnectException,
                is NoRouteToHostException -> {
                    // DNS, connect and routing failures carry no server details, so errors is
                    // null.
                    listener.onCommonError(ErrorType.INTERNET_CONNECTION, null)
                }
                is SocketTimeoutException -> {
                    listener.onCommonError(ErrorType.TIMEOUT_EXCEPTION, null)
                }
                is CurrencyPermissionException -> {

                    // The analytics event is sent before the listener is told, then a PERMISSION
                    // error is built locally.
                    Analytics.getInstance().sendSimpleEvent("currency_error")

                    listener.onCommonError(ErrorType.PERMISSION,
                            Errors(mutableListOf(Error.Fabric.noCurrencyError()))
                    )
                }
                is FilesException,
                is FileNotFoundException -> {

                    // Both file exception types produce one locally built error derived from the
                    // throwable.
                    listener.onCommonError(ErrorType.CONDITION,
                            Errors(mutableListOf(Error.Fabric.filesError(t)))
                    )
                }
                is FileIsTooLargeException -> {
                    listener.onCommonError(ErrorType.CONDITION,
                            Errors(mutableListOf(Error.Fabric.fileIsTooLargeError(t)))
                    )
                }

                else -> listener.onUnknownError(t)
            }
        }
    }
}
