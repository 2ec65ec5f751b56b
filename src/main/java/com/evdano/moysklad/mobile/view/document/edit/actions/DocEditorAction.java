/*
 * Generic action for a single editor field: it holds the field type, whether the field is
 * required, the new value of type T and an error text.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.view.document.common.FieldType;

public class DocEditorAction<T> extends DocAction {

    public FieldType fieldType;
    /**
     * Boxed Boolean, so it can be null when no requiredness is given.
     */
    public Boolean isRequired;
    public T value;
    public String error;

    public DocEditorAction(ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
    }

}
