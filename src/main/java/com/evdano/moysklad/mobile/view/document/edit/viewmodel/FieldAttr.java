/*
 * Extends a form field with the custom attribute it edits, namely the attribute's data type and
 * its Id. Both constructors pass the common parts on to Field. The one without a required flag
 * leaves the field not required, and both leave it editable.
 */
package com.evdano.moysklad.mobile.view.document.edit.viewmodel;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.document.common.FieldType;

public class FieldAttr<T> extends Field<T> {
    public AttributeType attributeType;
    public Id attributeId;

    public FieldAttr(FieldType type, String name, T value, String error, boolean required, AttributeType attributeType, Id attributeId) {
        super(type, name, value, error, required);
        this.attributeType = attributeType;
        this.attributeId = attributeId;
    }

    public FieldAttr(FieldType type, String name, T value, String error, AttributeType attributeType, Id attributeId) {
        super(type, name, value, error);
        this.attributeType = attributeType;
        this.attributeId = attributeId;
    }
}
