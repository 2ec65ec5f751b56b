/*
 * Replaces the last occurrence of a one-character string, returning the input unchanged when it is
 * absent.
 */
@file:JvmName("VariantKt")

package com.evdano.moysklad.mobile.domain.model.assortment

internal fun String.replaceLast(oldValue: String, newValue: String): String {
    val index = lastIndexOf(oldValue)
    return if (index < 0) this
    else this.replaceRange(index, index + 1, newValue)
}
