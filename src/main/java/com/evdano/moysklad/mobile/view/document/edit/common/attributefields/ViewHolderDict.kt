/*
 * Keeps the row's doc_edit_attr_value view as a DictionaryFieldWidget and forwards clicks on it to
 * a listener.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.view.View
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget

class ViewHolderDict (view: View) : AttributeViewHolder(view) {

    /**
     * The listener stays on whichever widget this held when it was set, even if the var is
     * reassigned later.
     */
    var dictionaryFieldWidget: DictionaryFieldWidget = view.findViewById(R.id.doc_edit_attr_value)


    fun setDictionaryFieldListener(listener: DictionaryFieldWidget.DictionaryFieldListener) {
        dictionaryFieldWidget.setOnClickListener(listener)
    }
}
