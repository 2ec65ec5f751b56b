/*
 * Returns nothing, so the host can't learn whether the press was consumed.
 */
package com.evdano.moysklad.mobile.common

/**
 * Implemented by fragments that handle the back button themselves; the host forwards it to them.
 */
interface BackButtonable {
    fun onBackButtonPressed()
}
