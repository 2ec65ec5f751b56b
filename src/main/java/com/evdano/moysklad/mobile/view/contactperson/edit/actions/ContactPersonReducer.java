/*
 * Redux reducer that applies editor edits to a ContactPerson. A CHANGE_ET_FIELD action writes its
 * value through the setter that matches its fieldType. Any other action type, or an object that is
 * not a ContactPersonAction, returns the source untouched. The same instance is changed in place
 * and returned, not a copy.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit.actions;

import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;

import redux.api.Reducer;

public class ContactPersonReducer implements Reducer<ContactPerson> {

    /**
     * Every branch casts the value to String, so an action carrying a non-String value throws
     * ClassCastException here.
     */
    private <T> ContactPerson changeField(ContactPerson source, T value, FieldType fieldType) {

            switch (fieldType) {
                case NAME:
                    source.setName((String) value);
                    break;
                case POSITION:
                    source.setPosition((String) value);
                    break;
                case PHONE:
                    source.setPhone((String) value);
                    break;
                case EMAIL:
                    source.setEmail((String) value);
                    break;
                case DESCRIPTION:
                    source.setDescription((String) value);
                    break;
            }

            return source;
    }

    @Override
    public ContactPerson reduce(ContactPerson source, Object action) {

        if (action instanceof ContactPersonAction) {
            ContactPersonAction contactPersonAction = (ContactPersonAction) action;

            switch (contactPersonAction.type) {
                case CHANGE_ET_FIELD:
                    // Rule: any action tagged CHANGE_ET_FIELD must be a ContactPersonEditorAction
                    // instance, or this cast throws.
                    ContactPersonEditorAction mAction = (ContactPersonEditorAction)action;
                    switch (mAction.fieldType) {
                        case NAME:
                        case POSITION:
                        case PHONE:
                        case EMAIL:
                        case DESCRIPTION:
                            source = changeField(source, mAction.value, mAction.fieldType);
                            break;
                    }

                    break;
            }
        }

        return source;
    }
}
