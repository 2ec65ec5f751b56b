/*
 * Field that also carries the custom attribute's type and id, so a user-defined field can be
 * matched back to its attribute definition.
 */
package com.evdano.moysklad.mobile.view.counterparty.common;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;

public class FieldAttr<T> extends Field<T> {

    public final AttributeType attributeType;

    public final Id attributeId;

    public FieldAttr(FieldType type, String name, T value, String error, boolean required, AttributeType attrType, Id id) {
        super(type, name, value, error, required);

        attributeType = attrType;
        attributeId = id;
    }

    /**
     * Without a required argument, the field is not required.
     */
    public FieldAttr(FieldType type, String name, T value, String error, AttributeType attrType, Id id) {
        super(type, name, value, error);

        attributeType = attrType;
        attributeId = id;
    }
}
