/*
 * Looks up the row's doc_edit_attr_value view as a DictionaryFieldWidget when the holder is
 * created, and hands clicks on that widget to a supplied dictionary field listener.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.view.View
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget

class ViewHolderClickable(view: View) : AttributeViewHolder(view) {

    val dictionaryFieldWidget: DictionaryFieldWidget = view.findViewById(R.id.doc_edit_attr_value)

    fun setDictionaryFieldListener(listener: DictionaryFieldWidget.DictionaryFieldListener) {
        dictionaryFieldWidget.setOnClickListener(listener)
    }
}
