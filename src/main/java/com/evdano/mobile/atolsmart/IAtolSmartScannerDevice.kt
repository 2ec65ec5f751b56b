/*
 * Contract for a hardware scanner: subscribe starts barcode delivery, onScanBarcode emits codes,
 * unsubscribe stops it; lifecycle and permission hooks default to no-ops or empty lists.
 */
package com.evdano.mobile.atolsmart

import com.evdano.moysklad.mobile.utils.kotlin.ResultContainer
import io.reactivex.Observable

interface IAtolSmartScannerDevice {

    fun onResume() {}

    fun onPause() {}

    fun onScanBarcode(): Observable<ResultContainer<String>>

    fun getRequiredPermissions(): List<String> = emptyList()

    fun processAndGetLackingPermissions(): List<String> = emptyList()

    fun completeScan()

    fun subscribe()

    fun unsubscribe()

    fun changeToDefaultOutputType()
}
