/*
 * An attribute change action that adds the list position, the attribute's Id and its AttributeType
 * to GoodExAction. A receiver uses these to find which attribute and row the new value belongs to.
 */
package com.evdano.moysklad.mobile.view.good.common;

import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;

public class GoodAttrAction<T> extends GoodExAction<T> {

    public int position;
    public Id attributeid;
    public AttributeType attributeType;

    /**
     * isRequired is a Boolean, so a primitive boolean from the factories is boxed here.
     */
    public GoodAttrAction(GoodAction.ActionsType type, FieldId fieldType, Boolean isRequired, T value, String error, int position, Id attributeid, AttributeType attributeType) {
        super(type, fieldType, isRequired, value, error);
        this.position = position;
        this.attributeid = attributeid;
        this.attributeType = attributeType;
    }
}
