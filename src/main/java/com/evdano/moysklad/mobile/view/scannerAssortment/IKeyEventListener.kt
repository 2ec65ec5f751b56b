/*
 * Lets a fragment handle Enter and Escape, returning true when consumed.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment

interface IKeyEventListener {
    fun onEnterPressed(): Boolean
    fun onEscPressed(): Boolean
}
