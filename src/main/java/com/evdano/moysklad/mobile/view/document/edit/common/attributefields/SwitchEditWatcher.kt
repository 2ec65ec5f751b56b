/*
 * Forwards each toggle of a boolean row to the listener with the row position and attribute id.
 * Setting isActive to false mutes it without detaching it.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.widget.CompoundButton

import com.evdano.moysklad.mobile.domain.model.common.Id

class SwitchEditWatcher(
        private val listener: DocEditAttrListener?,
        private val id: Id
) : CompoundButton.OnCheckedChangeListener {

    var position = 0
    var isActive = true

    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (listener != null && isActive) {
            listener.onAttrSwitchPressed(position, id, isChecked)
        }
    }

}
