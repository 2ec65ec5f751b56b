/*
 * Failure categories that ErrorHandler reports and toString(context) turns into messages.
 */
package com.evdano.moysklad.mobile.common

enum class ErrorType {
    INTERNET_CONNECTION,
    TIMEOUT_EXCEPTION,
    CONDITION,
    PERMISSION,
    OBJECT_NOT_FOUND
}
