/*
 * Takes no arguments, so each implementer decides what to reload.
 */
package com.evdano.moysklad.mobile.common

/**
 * Implemented by fragments that reload their content when the host asks for it.
 */
interface Updatable {
    fun onUpdate()
}
