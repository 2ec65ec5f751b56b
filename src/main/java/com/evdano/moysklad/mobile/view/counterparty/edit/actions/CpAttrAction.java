/*
 * Extends the edit action with the attribute it targets: its id, its attribute type and a
 * position. The helper's date, dictionary and file factories set that position to 0.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.actions;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;

public class CpAttrAction<T> extends CpEditAction<T> {

    public int position;
    public Id attributeid;
    public AttributeType attributeType;

    public CpAttrAction(CpAction.ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error, int position, Id attributeid, AttributeType attributeType) {
        super(type, fieldType, isRequired, value, error);
        this.position = position;
        this.attributeid = attributeid;
        this.attributeType = attributeType;
    }

}
