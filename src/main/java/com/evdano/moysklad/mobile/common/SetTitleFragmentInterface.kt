/*
 * Lets a caller hand a title string to the implementer.
 */
package com.evdano.moysklad.mobile.common

interface SetTitleFragmentInterface {
    fun setTitle(title: String)
}
