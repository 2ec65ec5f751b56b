/*
 * Describes one error, with each property bound to a JSON key through Gson's SerializedName, and
 * the message property read from error_message. The nested Fabric object builds errors locally
 * with the fixed codes 0, 1 and 2.
 */
package com.evdano.moysklad.mobile.data.api.dto.error

import com.google.gson.annotations.SerializedName

import kotlin.jvm.JvmStatic

data class Error(
        @SerializedName("error")
        val error: String? = null,
        @SerializedName("code")
        val code: Int? = null,
        @SerializedName("parameter")
        val parameter: String? = null,
        @SerializedName("moreInfo")
        val moreInfo: String? = null,
        @SerializedName("error_message")
        val message: String? = null
) {
    object Fabric{
        /**
         * JvmStatic lets Java callers invoke these factories as static methods on Fabric.
         */
        @JvmStatic
        fun noCurrencyError(): Error {
            // Fills every field and repeats the same text in both error and message.
            return Error(
                error = "Приложение не может работать без валют",
                code = 0,
                parameter = "",
                moreInfo = "",
                message = "Приложение не может работать без валют"
            )
        }

        @JvmStatic
        fun filesError(t: Throwable): Error {
            // Copies the throwable's message into both error and message, while parameter and
            // moreInfo stay null.
            return Error(error = t.message, code = 1, message = t.message)
        }

        @JvmStatic
        fun fileIsTooLargeError(t: Throwable): Error {
            return Error(error = t.message, code = 2, message = t.message)
        }
    }
}
