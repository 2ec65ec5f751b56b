/*
 * A Field tied to a document attribute, holding its AttributeType and Id next to the base field
 * data. It does not override equals or hashCode, so two instances that differ only in attribute
 * type or id compare equal.
 */
package com.evdano.moysklad.mobile.view.good.common;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;

public class FieldAttr<T> extends Field<T> {
    public AttributeType attributeType;
    public Id attributeId;

    public FieldAttr(FieldId type, String name, T value, String error, boolean required, AttributeType attributeType, Id attributeId) {
        super(type, name, value, error, required);
        this.attributeType = attributeType;
        this.attributeId = attributeId;
    }

    /**
     * Leaves required at the base default of false and editable at true.
     */
    public FieldAttr(FieldId type, String name, T value, String error, AttributeType attributeType, Id attributeId) {
        super(type, name, value, error);
        this.attributeType = attributeType;
        this.attributeId = attributeId;
    }
}
