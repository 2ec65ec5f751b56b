/*
 * Binds the row's doc_edit_attr_value view as a DictionaryFieldWidget and routes clicks on it to
 * the given listener.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.view.View
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.widgets.DictionaryFieldWidget

class ViewHolderDate (view: View) : AttributeViewHolder(view) {

    /**
     * Reassigning this var does not move a listener already set on the earlier widget.
     */
    var dictionaryFieldWidget: DictionaryFieldWidget = view.findViewById(R.id.doc_edit_attr_value)


    fun setDictionaryFieldListener(listener: DictionaryFieldWidget.DictionaryFieldListener) {
        dictionaryFieldWidget.setOnClickListener(listener)
    }
}
