/*
 * Maps a Boolean to View.VISIBLE when true and to View.GONE when false.
 */
@file:JvmName("DocumentAssortmentScannerCardVHKt")

package com.evdano.moysklad.mobile.view.scannerAssortment.document

import android.view.View

fun Boolean.toVisibility(): Int = when (this) {
    true -> View.VISIBLE
    false -> View.GONE
}
