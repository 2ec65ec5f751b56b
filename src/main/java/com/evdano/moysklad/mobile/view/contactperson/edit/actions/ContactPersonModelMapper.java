/*
 * Rx function that builds the editor's view state from a ContactPerson. Each of the five contact
 * properties is wrapped in a Field, and the model also gets the new-record flag and the current
 * counterparty delete permission. The constructor fixes once whether an empty name gets an error
 * text, and apply uses that choice for every item it maps.
 */
package com.evdano.moysklad.mobile.view.contactperson.edit.actions;

import android.text.TextUtils;

import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.contactperson.edit.viewmodel.ContactPersonEditModel;

import io.reactivex.functions.Function;

public class ContactPersonModelMapper<T> implements Function<T, ContactPersonEditModel> {
    /**
     * Stays null unless withErrors was true, so a mapper built without errors never marks any
     * field, even an empty name.
     */
    private String mFieldError;
    private boolean mWithErrors = false;
    private boolean mNew = false;

    public ContactPersonModelMapper(boolean withErrors, boolean isNew) {
        if (withErrors) {
            mFieldError = "Поле не может быть пустым";
            mWithErrors = true;
        }
        mNew = isNew;
    }

    @Override
    public ContactPersonEditModel apply(T item) {
        if (item == null) {
            return null;
        }

        // Precondition: the stream must emit ContactPerson objects, because any other T fails this
        // cast with ClassCastException.
        ContactPerson contactPerson = (ContactPerson) item;
        ContactPersonEditModel editModel = new ContactPersonEditModel();

        editModel.isNew = mNew;
        editModel.isDeletable = isDeletePermissionGranted();
        // Only the name is checked. With withErrors true, a null or "" name gets the message and
        // any other name gets null; the other four fields always get a null error.
        editModel.name = new Field<>(FieldType.NAME, "name", contactPerson.getName(), TextUtils.isEmpty(contactPerson.getName()) ? mFieldError : null);
        editModel.position = new Field<>(FieldType.POSITION, "position", contactPerson.getPosition(), null);
        editModel.phone = new Field<>(FieldType.PHONE, "phone", contactPerson.getPhone(), null);
        editModel.email = new Field<>(FieldType.EMAIL, "email", contactPerson.getEmail(), null);
        editModel.description = new Field<>(FieldType.DESCRIPTION, "description", contactPerson.getDescription(), null);

        return editModel;
    }

    private boolean isDeletePermissionGranted() {
        return PermissionUtils.checkCounterpartyPermission(EntityPermissionTypes.DELETE);
    }
}
