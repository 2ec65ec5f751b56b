/*
 * Lets a screen be asked to close itself through one call.
 */
package com.evdano.moysklad.mobile.common

interface CloseFragmentInterface {
    fun closeScreen()
}
