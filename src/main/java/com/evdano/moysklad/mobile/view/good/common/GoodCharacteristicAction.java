/*
 * An action for a characteristic change. The constructor sets the type, field, value and row
 * position and leaves isRequired and error null.
 */
package com.evdano.moysklad.mobile.view.good.common;

public class GoodCharacteristicAction<T> extends GoodAction {

    public FieldId fieldType;

    public Boolean isRequired;

    public T value;

    public String error;

    public int position;

    public GoodCharacteristicAction(ActionsType type, FieldId fieldType, T value, int position) {
        super(type);
        this.fieldType = fieldType;
        this.position = position;
        this.value = value;
    }
}
