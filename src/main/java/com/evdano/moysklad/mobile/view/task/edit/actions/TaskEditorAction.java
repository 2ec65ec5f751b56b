/*
 * A TaskAction that also carries which field changed, a required flag, the new value of any type T
 * and an optional error text, all held in public mutable fields.
 */
package com.evdano.moysklad.mobile.view.task.edit.actions;

import com.evdano.moysklad.mobile.view.task.edit.FieldType;

public class TaskEditorAction<T> extends TaskAction {
    public FieldType fieldType;
    public Boolean isRequired;
    public T value;
    public String error;

    public TaskEditorAction(ActionsType type, FieldType fieldType, Boolean isRequired, T value, String error) {
        super(type);
        this.fieldType = fieldType;
        this.isRequired = isRequired;
        this.value = value;
        this.error = error;
    }


}
