/*
 * Fragment helpers for picking a local file: check the read permission, request it or show a
 * rationale, then launch a system chooser for an openable item. The permission depends on API
 * level: READ_MEDIA_IMAGES from TIRAMISU (Android 13) on, READ_EXTERNAL_STORAGE before it.
 * Failures are not thrown to the caller but passed to the showErrorMessage callback as
 * FilesException subtypes. Results arrive later in the fragment's permission or activity-result
 * callbacks, matched by requestCode.
 */
@file:JvmName("FilesRelatedExtensions")

package com.evdano.moysklad.mobile.common.file

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.exception.FilesException
import com.evdano.moysklad.mobile.common.exception.NoFilesBrowserFoundException
import com.evdano.moysklad.mobile.common.exception.NoReadFilesPermissionException
import com.evdano.moysklad.mobile.view.base.BaseFragment

const val REQUEST_CODE_CHOOSE_IMAGE = 10001
const val REQUEST_CODE_CHOOSE_DOCUMENT = 10002
const val REQUEST_PERMISSIONS_WRITE_EXTERNAL_STORAGE = 10003

/**
 * Only reports the current grant state and never prompts; it checks the same per-API permission
 * that requestExternalStoragePermission asks for.
 */
fun Context.checkExternalStoragePermission(): Boolean {
    val externalStorageReadPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }

    return ContextCompat.checkSelfPermission(this, externalStorageReadPermission) == PackageManager.PERMISSION_GRANTED
}

/**
 * Both branches follow the same flow and differ only in the permission name.
 */
fun BaseFragment.requestExternalStoragePermission(requestCode: Int, showErrorMessage: (FilesException) -> Unit) {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        requestPermissions(requestCode, showErrorMessage)
    } else {
        requestPermissionsLegacy(requestCode, showErrorMessage)
    }
}

private fun BaseFragment.requestPermissionsLegacy(requestCode: Int, showErrorMessage: (FilesException) -> Unit) {
    // With no attached activity nothing happens and no callback fires. When a rationale is due,
    // the user gets the message instead of a system dialog.
    activity?.let { activity ->
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_EXTERNAL_STORAGE)) {
            // Show an explanation to the user
            context?.getString(R.string.permissions_read_external_rationale)?.let { errorString ->
                showErrorMessage(NoReadFilesPermissionException(errorString))
            }
        } else {
            // Resolves to the array-and-code overload, not to the private helper of the same name,
            // because the arguments differ.
            requestPermissions(arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE), requestCode)
        }
    }
}

private fun BaseFragment.requestPermissions(requestCode: Int, showErrorMessage: (FilesException) -> Unit) {
    activity?.let { activity ->
        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.READ_MEDIA_IMAGES)) {
            // Show an explanation to the user
            context?.getString(R.string.permissions_read_external_rationale)?.let { errorString ->
                showErrorMessage(NoReadFilesPermissionException(errorString))
            }
        } else {
            requestPermissions(arrayOf(Manifest.permission.READ_MEDIA_IMAGES), requestCode)
        }
    }
}

/**
 * Starts a system picker for one item of mimeType; the chosen Uri comes back in the fragment's
 * activity result under requestCode.
 */
fun BaseFragment.openFileChooser(
    intentAction: String,
    mimeType: String,
    requestCode: Int,
    showErrorMessage: (FilesException) -> Unit
) {
    val intent = Intent(intentAction)
    // Asks pickers to offer only data already on the device.
    intent.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
    // Limits results to Uris that can be opened as streams, which the size check in MSFileUtils
    // reads.
    intent.addCategory(Intent.CATEGORY_OPENABLE)
    intent.type = mimeType
    try {
        startActivityForResult(intent, requestCode)
    } catch (e: ActivityNotFoundException) {
        // No app handles the intent. If the context is null, nothing is reported.
        context?.getString(R.string.good_edit_error_text_on_edit_pic)?.let { errorString ->
            showErrorMessage(NoFilesBrowserFoundException(errorString))
        }
    }
}
