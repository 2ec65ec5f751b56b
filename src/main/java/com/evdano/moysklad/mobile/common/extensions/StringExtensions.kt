/*
 * Normalises typed quantities by turning commas into dots and removing all whitespace; the Boolean
 * tells whether the default was used instead.
 */
package com.evdano.moysklad.mobile.common.extensions

fun String?.cleanupInputQuantity(
    default: String = ""
): Pair<String, Boolean> {
    val cleaned = this
        ?.replace(",", ".")
        ?.replace(Regex("\\s"), "")
        ?.takeIf { it.isNotEmpty() }
    return cleaned
        ?.let { it to false }
            ?: (default to true)
}

fun String.formatInputQuantity(): String? {
    val cleaned = cleanupInputQuantity()
    // If nothing is left after cleanup, the result is null: " " gives null and " 1,5" gives "1.5".
    return if (cleaned.second) {
        null
    } else {
        cleaned.first
    }
}
