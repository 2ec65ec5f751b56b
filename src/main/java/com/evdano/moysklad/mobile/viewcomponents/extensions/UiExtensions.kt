/*
 * Extension helpers that show a long Snackbar from a string resource and let its message text wrap
 * to five lines.
 */
@file:JvmName("UiExtensions")

package com.evdano.moysklad.mobile.viewcomponents.extensions

import android.widget.TextView

import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.google.android.material.R
import com.google.android.material.snackbar.Snackbar

fun AppCompatActivity.showStandardSnackBar(@StringRes messageRes: Int) {
    // Anchored to the activity's content root, so it needs no particular view from the caller.
    Snackbar.make(findViewById(android.R.id.content), messageRes, Snackbar.LENGTH_LONG).also {
        it.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
        it.show()
    }
}

fun Fragment.showFragmentSnackBar(@StringRes messageRes: Int) {
    // Nothing is shown while the fragment has no view; otherwise the keyboard is hidden first so
    // it does not cover the Snackbar.
    view?.let {
        KeyboardUtils.hideKeyboard(it)
        Snackbar.make(it, messageRes, Snackbar.LENGTH_LONG).also { snackBar ->
            snackBar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 5
            snackBar.show()
        }
    }
}
