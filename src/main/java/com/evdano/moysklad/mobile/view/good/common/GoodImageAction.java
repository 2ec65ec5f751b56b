/*
 * An action for an image change, built by AssortmentEditorActions with a Uri value. The
 * constructor sets only the type, field and value, so position stays 0.
 */
package com.evdano.moysklad.mobile.view.good.common;

public class GoodImageAction<T> extends GoodAction {

    public FieldId fieldType;

    public Boolean isRequired;

    public T value;

    public String error;

    public int position;

    public GoodImageAction(GoodAction.ActionsType type, FieldId fieldType, T value) {
        super(type);
        this.fieldType = fieldType;
        this.value = value;
    }
}
