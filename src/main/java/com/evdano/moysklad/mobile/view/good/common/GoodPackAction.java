/*
 * An action for a change to a pack row. The constructor takes the action type, field, new value
 * and the row's position in the pack list.
 */
package com.evdano.moysklad.mobile.view.good.common;

public class GoodPackAction<T> extends GoodAction {

    public FieldId fieldType;

    public Boolean isRequired;

    public T value;

    public String error;

    public int position;

    public GoodPackAction(GoodAction.ActionsType type, FieldId fieldType, T value, int position) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
        this.position = position;
    }


}
