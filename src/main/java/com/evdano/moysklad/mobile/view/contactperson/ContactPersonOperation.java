/*
 * Tells the contact person screen whether to create a new contact or edit an existing one.
 */
package com.evdano.moysklad.mobile.view.contactperson;

public enum ContactPersonOperation {
    NEW,
    EDIT
}
