/*
 * Holds an attribute row's switch and its name label, and lets a SwitchEditWatcher observe the
 * checked state.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import com.evdano.moysklad.mobile.R

class ViewHolderSwitch (view: View) : AttributeViewHolder(view) {

    val switch: SwitchCompat = view.findViewById(R.id.doc_edit_attr_switch)
    val name: TextView = view.findViewById(R.id.doc_edit_attr_name)


    fun setSwitchWatcher(watcher: SwitchEditWatcher){
        // A switch keeps one checked-change listener, so a later call replaces the earlier
        // watcher.
        switch.setOnCheckedChangeListener(watcher)
    }
}
