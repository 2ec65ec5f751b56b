/*
 * Lets a scanner screen close with success or cancellation, or open login.
 */
package com.evdano.moysklad.mobile.view.scannertrackingcode

interface IScannerActivity {
    fun closeScreenSuccess()
    fun closeScreenCanceled()
    fun openLoginScreen()
}
