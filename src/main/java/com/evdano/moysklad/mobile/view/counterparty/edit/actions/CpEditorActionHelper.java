/*
 * Builds each edit action the editor sends, with one static factory per action kind, so callers
 * never pick an ActionsType themselves. Person, account, plain-field and INN factories return a
 * CpEditAction with the value stored as given. Attribute factories return a CpAttrAction that also
 * carries the attribute id and type. Every factory returns the base CpAction type, so a receiver
 * must check the type and downcast to read the value.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit.actions;

import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CounterpartyProperty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;

/**
 * Create actions for edit counterparty
 */

public class CpEditorActionHelper {

    /**
     * Person actions accept a boxed Boolean, so isRequired may be null here, unlike the account
     * and attribute factories, which take a primitive and box it.
     */
    public static CpAction addPerson(FieldType fieldType, Boolean isRequired, ContactPerson value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_PERSON_CREATE, fieldType, isRequired, value, error);
    }

    public static CpAction deletePerson(FieldType fieldType, Boolean isRequired, ContactPerson value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_PERSON_DELETE, fieldType, isRequired, value, error);
    }

    public static CpAction updatePerson(FieldType fieldType, Boolean isRequired, ContactPerson value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_PERSON_UPDATE, fieldType, isRequired, value, error);
    }

    /**
     * Generic so that any dictionary entry type can be passed; a receiver gets the value's type
     * back only by casting based on CHANGE_DICTIONARY_FIELD.
     */
    public static <T> CpAction changeDictionary(FieldType fieldType, Boolean isRequired, T value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_DICTIONARY_FIELD, fieldType, isRequired, value, error);
    }

    public static CpAction changeText(FieldType fieldType, Boolean isRequired, String value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_ET_FIELD, fieldType, isRequired, value, error);
    }

    public static CpAction changeBoolean(FieldType fieldType, Boolean isRequired,Boolean value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_SWITCH_FIELD, fieldType, isRequired, value, error);
    }

    /**
     * Dictionary, date and file attribute actions always get position 0, while the text and switch
     * attribute factories take the position from the caller.
     */
    public static <T> CpAction changeAttributeDict(FieldType fieldType, boolean isRequired, T value,
                                                   String error, Id attId, AttributeType type) {
        return new CpAttrAction<>(CpAction.ActionsType.CHANGE_ATTR_DICTIONARY_FIELD, fieldType, isRequired, value, error, 0, attId, type);
    }

    /**
     * The caller's position is stored unchecked in CpAttrAction.position; this and
     * changeAttributeSwitch are the only factories that set a position other than 0.
     */
    public static <T> CpAction changeAttributeText(FieldType fieldType, boolean isRequired, T value, String error,
                                                   int position, Id attId, AttributeType type) {
        return new CpAttrAction<>(CpAction.ActionsType.CHANGE_ATTR_ET_FIELD, fieldType, isRequired, value, error, position, attId, type);
    }

    public static <T> CpAction changeAttributeDate(FieldType fieldType, boolean isRequired, T value, String error,
                                                   Id attId, AttributeType type) {
        return new CpAttrAction<>(CpAction.ActionsType.CHANGE_ATTR_DATE_FIELD, fieldType, isRequired, value, error, 0, attId, type);
    }

    public static CpAction changeAttributeSwitch(FieldType fieldType, boolean isRequired, Boolean value,
                                                 String error, int position, Id attId, AttributeType type) {
        return new CpAttrAction<>(CpAction.ActionsType.CHANGE_ATTR_SWITCH_FIELD, fieldType, isRequired, value, error, position, attId, type);
    }

    public static <T> CpAction changeAttributeFile(FieldType fieldType, boolean isRequired, T value, String error,
                                                   Id attId, AttributeType type) {
        return new CpAttrAction<>(CpAction.ActionsType.CHANGE_ATTR_FILE_FIELD, fieldType, isRequired, value, error, 0, attId, type);
    }

    /**
     * The delete, create and update account factories share one argument list and differ only in
     * the kind, so picking a different one changes what the receiver does with the same
     * BankAccount.
     */
    public static CpAction deleteAccount(FieldType fieldType, boolean isRequired, BankAccount value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_ACCOUNT_DELETE, fieldType, isRequired, value, error);
    }

    public static CpAction addAccount(FieldType fieldType, boolean isRequired, BankAccount value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_ACCOUNT_CREATE, fieldType, isRequired, value, error);
    }

    public static CpAction updateAccount(FieldType fieldType, boolean isRequired, BankAccount value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.CHANGE_ACCOUNT_UPDATE, fieldType, isRequired, value, error);
    }

    /**
     * Wraps a CounterpartyProperty under the LOAD_BY_INN kind as a plain CpEditAction with no
     * attribute data.
     */
    public static CpAction loadAccountByINN(FieldType fieldType, boolean isRequired, CounterpartyProperty value, String error) {
        return new CpEditAction<>(CpAction.ActionsType.LOAD_BY_INN, fieldType, isRequired, value, error);
    }

}
