/*
 * View state for the contact-person editor: one Field for each editable property, plus flags for a
 * new record and for delete permission.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit.viewmodel;

import com.evdano.moysklad.mobile.view.contactperson.edit.actions.Field;

public class ContactPersonEditModel {
    public Field<String> name;
    public Field<String> position;
    public Field<String> phone;
    public Field<String> email;
    public Field<String> description;

    public boolean isNew = false;
    public boolean isDeletable = false;

}
