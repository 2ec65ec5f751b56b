/*
 * Keeps both lists by reference, so changing them while DiffUtil compares would make the sizes and
 * positions it reads disagree.
 */
package com.evdano.moysklad.mobile.common.utils

import androidx.recyclerview.widget.DiffUtil

/**
 * Holds both lists and reports their sizes; subclasses decide item identity and content equality.
 */
abstract class BaseDiffCallback<T>(protected val oldList: List<T>, protected val newList: List<T>) : DiffUtil.Callback() {

    override fun getOldListSize(): Int = oldList.size

    override fun getNewListSize(): Int = newList.size
}
