/*
 * Hides the navigation bar of the activity's window while the activity is resumed.
 */
package com.evdano.moysklad.mobile.common.utils

import androidx.fragment.app.FragmentActivity

fun FragmentActivity.bindAutoNavBarCloser() =
        AutoNavBarCloser(window.decorView).also { lifecycle.addObserver(it) }
