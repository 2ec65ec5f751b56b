package com.evdano.moysklad.mobile.common.utils

import kotlin.text.Regex

/**
 * Removes only CR and LF. Other whitespace and control characters are kept.
 */
fun cleanRawBarcode(result: String): String =
    result.replace("\r", "").replace("\n", "")

fun String.trimAndRemoveAsciiControlCharacters() =
    // Remove literal "\u001D" escape text
    trim().replace("\\u001D", "").replace("\\u001d", "")
        // then remove all ASCII control characters
        .replace(Regex("\\p{Cntrl}"), "")
