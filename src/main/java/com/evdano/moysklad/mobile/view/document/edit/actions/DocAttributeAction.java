/*
 * Editor action for a custom attribute field. Besides the field data inherited from
 * DocEditorAction, it carries the attribute's Id, its AttributeType and an int position, so a
 * handler can locate the attribute being changed.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.document.common.FieldType;

public class DocAttributeAction<T> extends DocEditorAction<T> {
    public AttributeType attributeType;
    public int position;
    public Id attributeid;
    public DocAttributeAction(ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error, int position, Id attributeid, AttributeType attributeType) {
        super(type, fieldType, isRequired, value, error);
        this.position = position;
        this.attributeid = attributeid;
        this.attributeType = attributeType;
    }
}
