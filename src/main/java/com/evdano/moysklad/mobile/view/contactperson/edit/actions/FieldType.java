/*
 * Names the contact-person property that an edit action or a Field refers to.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit.actions;

public enum FieldType {
    NAME,
    PHONE,
    EMAIL,
    POSITION,
    DESCRIPTION,
}
