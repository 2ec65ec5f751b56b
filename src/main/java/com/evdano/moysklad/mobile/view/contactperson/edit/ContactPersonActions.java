/*
 * Factory for editor actions: changeText packs a field type, the required-check flag, the new text
 * and an optional error message into a CHANGE_ET_FIELD action that carries a String value.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit;

import com.evdano.moysklad.mobile.view.contactperson.edit.actions.ContactPersonAction;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.ContactPersonEditorAction;
import com.evdano.moysklad.mobile.view.contactperson.edit.actions.FieldType;

public class ContactPersonActions {


    public static ContactPersonAction changeText(FieldType fieldType, Boolean checkRequired, String value, String errorMessage) {
        return new ContactPersonEditorAction<String>(ContactPersonAction.ActionsType.CHANGE_ET_FIELD, fieldType, checkRequired, value, errorMessage);
    }

}
