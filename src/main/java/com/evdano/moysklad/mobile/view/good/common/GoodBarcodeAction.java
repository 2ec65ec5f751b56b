/*
 * An action for a change to a barcode row. The constructor takes the action type, field, new value
 * and row position.
 */
package com.evdano.moysklad.mobile.view.good.common;

public class GoodBarcodeAction<T> extends GoodAction {

    public FieldId fieldType;

    public Boolean isRequired;

    public T value;

    public String error;

    /**
     * Index of the affected barcode row in its list.
     */
    public int position;

    public GoodBarcodeAction(GoodAction.ActionsType type, FieldId fieldType, T value, int position) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
        this.position = position;
    }
}
