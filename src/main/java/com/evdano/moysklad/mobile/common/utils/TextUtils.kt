/*
 * String helpers for whitespace-only checks, null-tolerant comparison, and percent-encoding of
 * characters in search text that would otherwise disturb a query.
 */
@file:JvmName("TextUtils")

package com.evdano.moysklad.mobile.common.utils

fun String.isBlankNotEmpty() = this.isNotEmpty() && this.isBlank()

infix fun String?.isNullOrNotEquals(other: String): Boolean {
    return this == null || this != other
}

const val ENCODE_SEARCH_TEXT_SYMBOLS = "#%^&`=\\|<>[]{}"

fun mustBeEncoded(c: Char) = ENCODE_SEARCH_TEXT_SYMBOLS.contains(c)

fun String.encodeToSearchString(): String {
    val result = StringBuilder()
    toCharArray().forEach { c ->
        if (mustBeEncoded(c))
            // Writes the character code as two lowercase hex digits, so '#' (code 35) becomes %23.
            result.append(('%' + "%02x".format(c.code.toByte())))
        else
            result.append(c)
    }
    return result.toString()
}
