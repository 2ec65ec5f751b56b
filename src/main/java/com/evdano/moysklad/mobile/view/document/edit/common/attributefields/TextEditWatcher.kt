/*
 * After every edit, passes the field's whole current text to the listener with the row position
 * and attribute id, so an emptied field reports an empty string. Setting isActive to false mutes
 * it, and a null listener does nothing.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.text.Editable
import android.text.TextWatcher

import com.evdano.moysklad.mobile.domain.model.common.Id

class TextEditWatcher(
        private val listener: DocEditAttrListener?,
        private val id: Id
) : TextWatcher {

    var position = 0
    var isActive = true

    override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
        // NOOP
    }

    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
        // NOOP
    }

    override fun afterTextChanged(editable: Editable) {
        if (listener != null && isActive) {
            listener.onAttrTextChanged(position, id, editable.toString())
        }
    }
}
