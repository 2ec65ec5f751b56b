/*
 * Declares the callbacks through which an editor screen reports user actions: closing or going
 * back, saving, and toggling a switch. It also covers opening, clearing and picking a dictionary
 * value for a standard field, and opening and picking one for a custom attribute. Standard fields
 * are told apart by FieldType and custom attributes by Id.
 */
package com.evdano.moysklad.mobile.view.document.edit.common;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.document.common.FieldType;

public interface CommonDocumentEditorPresenter extends IPresenter {
	void onCloseOrBackPressed();
	void onSavePressed();
	void onDictionaryPressed(FieldType fieldType);
    void onDictionaryCleared(FieldType fieldType);
	void onAttributeDictionaryPressed(int attrIndex, Id attrId, Id id, AttributeType attributeType, String currentDocumentType);
	<T> void onDictionarySelected(T dictionary, FieldType fieldType);
	<T> void onAttrDictionarySelected(T dictionary, Id attrId);
	void onSwitchSelected(Boolean isChecked, FieldType fieldType);
}
