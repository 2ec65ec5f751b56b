/*
 * Holds the row's MaterialEditText value field and attaches text watchers to it.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.view.View
import com.evdano.moysklad.mobile.R
import com.rengwuxian.materialedittext.MaterialEditText

class ViewHolderInput(view: View) : AttributeViewHolder(view) {

    val editText: MaterialEditText = view.findViewById(R.id.doc_edit_attr_value)

    fun setTextEditWatcher(watcher: TextEditWatcher) {
        // Watchers add up: each call attaches one more, and earlier ones stay attached.
        editText.addTextChangedListener(watcher)
    }
}
