/*
 * Compares with equals and scans oldList for each item; removals or reordering alone return false.
 */
package com.evdano.moysklad.mobile.common.utils

object ListUtils {

    /**
     * True when newList holds an item that oldList does not contain.
     */
    @JvmStatic
    fun <T> anyItemsAdded(oldList: List<T>, newList: List<T>): Boolean = newList.any { it !in oldList }
}
