/*
 * A generic field-change action carrying the field, whether it is required, the new value and an
 * error text. GoodAttrAction extends it with attribute details.
 */
package com.evdano.moysklad.mobile.view.good.common;

public class GoodExAction<T> extends GoodAction {

    public FieldId fieldType;

    public Boolean isRequired;

    public T value;

    public String error;

    public GoodExAction(GoodAction.ActionsType type, FieldId fieldType, Boolean isRequired, T value, String error) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
    }
}
