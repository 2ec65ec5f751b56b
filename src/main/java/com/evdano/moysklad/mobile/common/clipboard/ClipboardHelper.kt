/*
 * Each call replaces the system clipboard's clip with one plain-text item; CLIP_LABEL describes
 * the clip and is not part of the pasted text.
 */
package com.evdano.moysklad.mobile.common.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Puts plain text on the system clipboard.
 */
class ClipboardHelper(private val context: Context) {

    fun clip(text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(CLIP_LABEL, text))
    }

    companion object {
        private const val CLIP_LABEL = "text"
    }
}
