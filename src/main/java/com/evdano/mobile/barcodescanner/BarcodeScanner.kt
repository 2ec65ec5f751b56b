/*
 * Lifecycle-observing scanner contract: each result arrives on barcodeSubject as a success string
 * or an error. Show, hide, pause and resume calls and settings listeners control the scanner; the
 * permission and format hooks do nothing by default.
 */
package com.evdano.mobile.barcodescanner

import androidx.lifecycle.LifecycleObserver
import com.google.zxing.BarcodeFormat
import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import io.reactivex.Observable

interface BarcodeScanner : LifecycleObserver {
    val barcodeSubject: Observable<ResultContainer<String>>
    var vibrateSettingListener: ((Boolean) -> Unit)?
    var soundSettingListener: ((Boolean) -> Unit)?

    fun hideScanner()
    fun pauseScanner()
    fun resumeCameraPreview()
    fun showScanner()

    fun processAndGetLackingPermissions(): List<String> = emptyList()
    fun setBarcodeFormats(formatSet: Set<BarcodeFormat>) = Unit
}
