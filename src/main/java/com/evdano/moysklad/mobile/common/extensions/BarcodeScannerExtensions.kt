/*
 * Builds a Completable that finishes once the fragment's permission request for the scanner is
 * done. It completes at once when nothing needs asking.
 */
package com.evdano.moysklad.mobile.common.extensions

import android.Manifest
import com.evdano.mobile.barcodescanner.BarcodeScanner
import com.evdano.moysklad.mobile.view.base.BaseFragment
import io.reactivex.Completable

fun BarcodeScanner.ensurePermissionsGranted(fragment: BaseFragment, requestCode: Int, isCameraAlwaysRequired: Boolean = true): Completable {
    val lackingPermissions = processAndGetLackingPermissions().toMutableList()

    if (isCameraAlwaysRequired) {
        // With the default true, CAMERA is appended even when the scanner did not report it
        // missing, so the request path is always taken.
        lackingPermissions.add(Manifest.permission.CAMERA)
    }

    return lackingPermissions
            .takeIf { it.isNotEmpty() }
            ?.let {
                // requestPermissions may return null, and then the elvis falls through to an
                // already-completed Completable.
                fragment.requestPermissions(requestCode, lackingPermissions)
                ?.doOnComplete {
                    // The scanner is checked again after the grant, but the result is discarded,
                    // so only its side effects count.
                    processAndGetLackingPermissions()
                }
            } ?: Completable.complete()
}
