/*
 * Applies counterparty-editor actions to a Counterparty as a Redux-style reducer. reduce reads the
 * action's type, casts the action to the edit or attribute action class, and passes its payload to
 * a private helper. Every helper changes the given Counterparty in place and returns that same
 * object, so the state passed in is the state returned. Plain fields go through changeField or
 * switchField, and custom attributes go through the changeAttr* helpers, which find entries by id
 * and add, replace or remove them. Contact persons and bank accounts go through add/delete/update
 * pairs, and any list that is null is created on first insert.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit;

import android.text.TextUtils;

import com.evdano.moysklad.mobile.common.DocumentAttributeHelper;
import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.domain.model.common.Project;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CompanyType;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CounterpartyProperty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;
import com.evdano.moysklad.mobile.view.counterparty.edit.actions.CpAction;
import com.evdano.moysklad.mobile.view.counterparty.edit.actions.CpAttrAction;
import com.evdano.moysklad.mobile.view.counterparty.edit.actions.CpEditAction;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import redux.api.Reducer;

/**
 * Holds no fields, so one instance can serve any number of dispatches; all state lives in the
 * Counterparty passed to reduce.
 */
public class CpEditorReducer implements Reducer<Counterparty> {

    /**
     * Writes one plain field chosen by fieldType, using an unchecked cast of value to that
     * setter's type. A caller must send a String for text fields, a Date for PROPERTY_CERT_DATE,
     * and the matching entity for STATE, OWNER, GROUP and PROPERTY_COMPANY_TYPE, or the cast
     * throws ClassCastException. A null value casts without error and is passed to the setter. A
     * field type with no case here leaves cp untouched.
     */
    private <T> Counterparty changeField(Counterparty cp, T value, FieldType fieldType) {
        switch (fieldType) {
            case NAME: {
                cp.setName((String) value);
                break;
            }
            case PHONE: {
                cp.setPhone((String) value);
                break;
            }
            case EMAIL: {
                cp.setEmail((String) value);
                break;
            }
            case ACTUAL_ADDRESS: {
                cp.setActualAddress((String) value);
                break;
            }
            case STATE: {
                cp.setState((State) value);
                break;
            }
            case OWNER: {
                cp.setOwner((Employee) value);
                break;
            }
            case GROUP: {
                cp.setGroup((Group) value);
                break;
            }
            case CODE: {
                cp.setCode((String) value);
                break;
            }
            case PROPERTY_COMPANY_TYPE: {
                cp.setCompanyType((CompanyType) value);
                break;
            }
            case PROPERTY_INN: {
                cp.setInn((String) value);
                break;
            }
            case PROPERTY_KPP: {
                cp.setKpp((String) value);
                break;
            }
            case PROPERTY_OGRN: {
                cp.setOgrn((String) value);
                break;
            }
            case PROPERTY_OGRNIP: {
                cp.setOgrnip((String) value);
                break;
            }
            case PROPERTY_LEGAL_ADDRESS: {
                cp.setLegalAddress((String) value);
                break;
            }
            case PROPERTY_LEGAL_TITLE: {
                cp.setLegalTitle((String) value);
                break;
            }
            case PROPERTY_OKPO: {
                cp.setOkpo((String) value);
                break;
            }
            case PROPERTY_CERT_NUM: {
                cp.setCertificateNumber((String) value);
                break;
            }
            case PROPERTY_CERT_DATE: {
                cp.setCertificateDate((Date) value);
                break;
            }
            case COMMENT: {
                cp.setDescription((String) value);
                break;
            }
            default:
                break;
        }
        return cp;
    }

    /**
     * Handles only the two boolean flags. Any other fieldType falls to default and returns cp
     * unchanged.
     */
    private Counterparty switchField(Counterparty cp, Boolean value, FieldType fieldType) {
        switch (fieldType) {
            case ARCHIVED: {
                cp.setArchived(value);
                break;
            }
            case SHARED: {
                cp.setShared(value);
                break;
            }
            default:
                break;
        }
        return cp;
    }

    /**
     * Sets a scalar or file custom attribute identified by attrId, adding a new Attribute when
     * none is present and updating the matching one otherwise. Both the CHANGE_ATTR_ET_FIELD and
     * CHANGE_ATTR_SWITCH_FIELD actions land here, as does CHANGE_ATTR_FILE_FIELD, so the branch is
     * chosen by attrType rather than by action type.
     */
    private <T> Counterparty changeAttrTextField(Counterparty cp, T _value, AttributeType attrType, Id attrId) {

        // Finds the attribute's metadata in the current user's entity metadata map, keyed by the
        // string form of the counterparty id's type. The metadata supplies the display name for
        // new attributes and the id used for presence checks below.
        AttributeMetadata metadata = DocumentAttributeHelper
                .getAttributeMetadata(
                        attrId,
                        ((EntityMetadata) CurrentUser.INSTANCE
                                .getEntityMetadataMap()
                                .get(cp.getId().getType().toString()))
                                .getAttributes()
                );
        switch (attrType) {
            // For string types presence is checked by attrId. Other types check presence by the
            // metadata id, while the update loop matches on attrId, and a null stored value counts
            // as absent and takes the add branch.
            case STRING: case TEXT: case LINK: {
                if (cp.getAttributes() == null || !hasAttr(cp.getAttributes(), attrId)) {
                    Attribute attribute = new Attribute(attrId, attrType, _value, metadata.getName());
                    if (cp.getAttributes() == null) cp.setAttributes(new ArrayList<>());
                    cp.getAttributes().add(attribute);
                } else {
                    for (Attribute attr : cp.getAttributes()) {
                        if (attr.getId().equals(attrId)) {
                            attr.setValue(_value);
                        }
                    }
                }
                break;
            }
            case INT: case LONG: {
                // The stored value is read back as a Long for both INT and LONG, so whatever is
                // already stored under this metadata id must be a Long for the cast to succeed.
                Long value = (Long) DocumentAttributeHelper.getAttributeValue(metadata.getId(), cp.getAttributes());
                if (value == null) {
                    Attribute attribute = new Attribute(attrId, attrType, _value, metadata.getName());
                    if (cp.getAttributes() == null) cp.setAttributes(new ArrayList<>());
                    cp.getAttributes().add(attribute);
                } else {
                    for (Attribute attr : cp.getAttributes()) {
                        if (attr.getId().equals(attrId)) {
                            attr.setValue(_value);
                        }
                    }
                }
                break;
            }
            case DOUBLE: {
                Double value = (Double) DocumentAttributeHelper.getAttributeValue(metadata.getId(), cp.getAttributes());
                if (value == null) {
                    Attribute attribute = new Attribute(attrId, attrType, _value, metadata.getName());
                    if (cp.getAttributes() == null) cp.setAttributes(new ArrayList<>());
                    cp.getAttributes().add(attribute);
                } else {
                    for (Attribute attr : cp.getAttributes()) {
                        if (attr.getId().equals(attrId)) {
                            attr.setValue(_value);
                        }
                    }
                }
                break;
            }
            case BOOLEAN: {
                // A stored null is treated the same as a missing attribute, so that case takes the
                // add branch.
                Boolean value = (Boolean) DocumentAttributeHelper.getAttributeValue(metadata.getId(), cp.getAttributes());
                if (value == null) {
                    Attribute attribute = new Attribute(attrId, attrType, _value, metadata.getName());
                    if (cp.getAttributes() == null) cp.setAttributes(new ArrayList<>());
                    cp.getAttributes().add(attribute);
                } else if (value != null && !value.equals(_value)) {
                    for (Attribute attr : cp.getAttributes()) {
                        if (attr.getId().equals(attrId)) {
                            attr.setValue(_value);
                        }
                    }
                }

                break;
            }
            case FILE: {
                // Without metadata there is no id to look the file attribute up by, so the state
                // is returned as is.
                if (metadata == null) break;
                Attribute fileAttr = DocumentAttributeHelper
                        .getAttribute(
                                metadata.getId(),
                                cp.getAttributes()
                        );
                // The attribute's value is the file name, and a null payload clears it. Passing
                // null also makes the update branch below drop the stored FileRepresentation.
                String newValue = _value != null ? ((FileRepresentation) _value).getFileName() : null;
                if (fileAttr == null) {
                    // The new entry is an AttributeWithFile, so later updates can cast it back and
                    // replace its FileRepresentation.
                    Attribute attribute = new AttributeWithFile(attrId, newValue, newValue, (FileRepresentation) _value);
                    if (cp.getAttributes() == null) cp.setAttributes(new ArrayList<>());
                    cp.getAttributes().add(attribute);
                } else {
                    for (Attribute attr : cp.getAttributes()) {
                        if (attr.getId().equals(attrId)) {
                            attr.setValue(newValue);
                            ((AttributeWithFile) attr).setFileRepresentation(newValue != null ? (FileRepresentation) _value : null);
                        }
                    }
                }
                break;
            }
        }

        return cp;
    }

    /**
     * Stores a reference-type attribute (a product, contract, counterparty, employee and so on) as
     * an AttributeEntityValue holding only the chosen entity's id and name. A non-null selection
     * adds or replaces the entry, while a null selection removes an existing entry. When the
     * selection is null and nothing is stored, the state is left alone.
     */
    private <T> Counterparty changeAttrDictField(Counterparty cp, T _value, AttributeType attrType, Id attrId) {
        // The current value is looked up by attrId and cast to AttributeEntityValue, and a null
        // result means no entry is stored yet.
        AttributeEntityValue attr = (AttributeEntityValue) DocumentAttributeHelper.getAttributeValue(attrId, cp.getAttributes());
        AttributeEntityValue _attr = null;

        // An attrType not listed here leaves _attr null, so the branches below treat it the same
        // as a cleared selection.
        switch (attrType) {
            case PRODUCT:
            case SERVICE:
            case BUNDLE:
            case PRODUCT_FOLDER:
                _attr = _value != null ? new AttributeEntityValue(((Assortment) _value).getId(), ((Assortment) _value).getName()) : null;
                break;
            case CONTRACT:
                _attr = _value != null ? new AttributeEntityValue(((Contract) _value).getId(), ((Contract) _value).getName()) : null;
                break;
            case COUNTERPARTY:
                _attr = _value != null ? new AttributeEntityValue(((Counterparty) _value).getId(), ((Counterparty) _value).getName()) : null;
                break;
            case CUSTOM_ENTITY:
                _attr = _value != null ? new AttributeEntityValue(((CustomEntity) _value).getId(), ((CustomEntity) _value).getName()) : null;
                break;
            case EMPLOYEE:
                _attr = _value != null ? new AttributeEntityValue(((Employee) _value).getId(), ((Employee) _value).getName()) : null;
                break;
            case PROJECT:
                _attr = _value != null ? new AttributeEntityValue(((Project) _value).getId(), ((Project) _value).getName()) : null;
                break;
            case STORE:
                _attr = _value != null ? new AttributeEntityValue(((Store) _value).getId(), ((Store) _value).getName()) : null;
                break;
        }
        // The three branches are add (new value, nothing stored), replace (both present) and
        // remove (value cleared, something stored).
        if (_attr != null && attr == null) {
            Attribute attribute = new Attribute(attrId, attrType, _attr, "AttrEntityValue");
            if (cp.getAttributes() == null) cp.setAttributes(new ArrayList<>());
            cp.getAttributes().add(attribute);
        } else if (_attr != null && attr != null) {
            for (Attribute _attribute : cp.getAttributes()) {
                if (_attribute.getId().equals(attrId)) {
                    _attribute.setValue(_attr);
                }
            }
        } else if (_attr == null && attr != null) {
            for (Attribute _attribute : cp.getAttributes()) {
                if (_attribute.getId().equals(attrId)) {
                    cp.getAttributes().remove(_attribute);
                    // Stopping right after remove keeps the for-each loop from advancing over a
                    // list it has just changed, which for an ArrayList would throw
                    // ConcurrentModificationException. Only the first match is removed.
                    break;
                }
            }
        }
        return cp;
    }



    /**
     * Linear scan comparing ids with equals. The list must be non-null, which every caller checks
     * or ensures first.
     */
    private boolean hasAttr(List<Attribute<?>> list, Id attrID) {
        for (Attribute _attribute : list) {
            if (_attribute.getId().equals(attrID)) return true;
        }
        return false;
    }

    /**
     * Sets a date attribute, first creating the attribute list if it is null and adding an entry
     * holding the date when attrId is missing. A null _value is stored as a null date rather than
     * removing the entry.
     */
    private <T> Counterparty changeAttrDateField(Counterparty cp, T _value, AttributeType attrType, Id attrId) {
        Date attr = (Date) DocumentAttributeHelper.getAttributeValue(attrId, cp.getAttributes());
        Date date = (Date) _value;

        List<Attribute<?>> attrsOfDoc = cp.getAttributes();
        if (attrsOfDoc == null) {
            cp.setAttributes(new ArrayList<>());
            attrsOfDoc = cp.getAttributes();
        }

        if (!hasAttr(attrsOfDoc, attrId)) {
            attrsOfDoc.add(new Attribute(attrId, attrType, date, "Date"));
        }
        // Runs even right after an add, when it simply writes the same date again. It stops at the
        // first entry whose id matches.
        for (Attribute attribute : attrsOfDoc) {
            if (attribute.getId().equals(attrId)) {
                attribute.setValue(date);
                break;
            }
        }
        return cp;
    }

    /**
     * Appends the person, creating the list on first use, and does not check for an existing
     * person with the same id.
     */
    private Counterparty addPerson(Counterparty cp, ContactPerson person) {
        if (cp.getContactPersons() != null) {
            cp.getContactPersons().add(person);
        } else {
            cp.setContactPersons(new ArrayList<>());
            cp.getContactPersons().add(person);
        }
        return cp;
    }

    /**
     * Removal relies on ContactPerson equality, and a person not in the list, or a null list,
     * leaves the state unchanged.
     */
    private Counterparty deletePerson(Counterparty cp, ContactPerson person) {
        if (cp.getContactPersons() != null) {
            cp.getContactPersons().remove(person);
        }
        return cp;
    }

    /**
     * Replaces the first person whose id equals the incoming person's id. If no id matches,
     * nothing is added.
     */
    private Counterparty updatePerson(Counterparty cp, ContactPerson person) {
        if (cp.getContactPersons() != null) {
            for (ContactPerson pers : cp.getContactPersons()) {
                if (pers.getId().equals(person.getId())) {
                    // Remove-then-add moves the updated person to the end of the list. For
                    // example, [A, B, C] updated with B' becomes [A, C, B']. The break after the
                    // add prevents ConcurrentModificationException.
                    cp.getContactPersons().remove(pers);
                    cp.getContactPersons().add(person);
                    break;
                }
            }
        }
        return cp;
    }

    private Counterparty addAccount(Counterparty cp, BankAccount account) {
        // Clearing other default flags before inserting means that if the new account is default,
        // it ends up as the only default in the list.
        checkAccoutIsDefault(cp, account);
        if (cp.getAccounts() != null) {
            cp.getAccounts().add(account);
        } else {
            cp.setAccounts(new ArrayList<>());
            cp.getAccounts().add(account);
        }
        return cp;
    }

    /**
     * Removes the account by equality, and a null list or an unknown account leaves the state
     * unchanged.
     */
    private Counterparty deleteAccount(Counterparty cp, BankAccount account) {
        if (cp.getAccounts() != null) {
            cp.getAccounts().remove(account);
        }
        return cp;
    }

    private Counterparty updateAccount(Counterparty cp, BankAccount account) {
        // The flags are cleared before the matching account is swapped out, so an incoming default
        // account ends up as the sole default.
        checkAccoutIsDefault(cp, account);
        if (cp.getAccounts() != null) {
            for (BankAccount acc : cp.getAccounts()) {
                // Accounts are matched by id. As with persons, the replacement moves to the end of
                // the list and the loop breaks at once.
                if (acc.getId().equals(account.getId())) {
                    cp.getAccounts().remove(acc);
                    cp.getAccounts().add(account);
                    break;
                }
            }
        }
        return cp;
    }

    /**
     * Only acts when the incoming account is default: it then sets the default flag to false on
     * every account already in the list. A non-default incoming account leaves the existing flags
     * unchanged.
     */
    private void checkAccoutIsDefault(Counterparty cp, BankAccount account) {
        boolean isDefault = account.isDefault();
        if (cp.getAccounts() != null) {
            for (BankAccount acc : cp.getAccounts()) {
                if (isDefault && acc.isDefault()) {
                    acc.setDefault(false);
                }
            }
        }
    }


    @Override
    public Counterparty reduce(Counterparty counterparty, Object action) {

        // Anything that is not a CpAction, or a CpAction whose type or field type matches no case,
        // falls through and returns the counterparty as received.
        if (action instanceof CpAction) {

            CpAction cpAction = (CpAction) action;

            // Each case casts the action to CpEditAction or CpAttrAction according to its type, so
            // a producer must pair each type with the matching action class or the cast fails.
            switch (cpAction.type) {
                // Only text fields are accepted for this action type. A field type such as STATE
                // arriving here reaches the inner default and returns the state unchanged.
                case CHANGE_ET_FIELD:
                    switch (((CpEditAction) action).fieldType) {
                        case NAME:
                        case PHONE:
                        case EMAIL:
                        case ACTUAL_ADDRESS:
                        case CODE:
                        case COMMENT:
                        case PROPERTY_INN:
                        case PROPERTY_KPP:
                        case PROPERTY_OGRN:
                        case PROPERTY_OGRNIP:
                        case PROPERTY_LEGAL_ADDRESS:
                        case PROPERTY_LEGAL_TITLE:
                        case PROPERTY_OKPO:
                        case PROPERTY_CERT_NUM: {
                            return changeField(counterparty, ((CpEditAction) action).value, ((CpEditAction) action).fieldType);
                        }
                        default:
                            break;
                    }
                    break;
                // Entity-valued fields and the certificate date are routed through the same
                // changeField, which performs the cast for each field type.
                case CHANGE_DICTIONARY_FIELD:
                    switch (((CpEditAction) action).fieldType) {
                        case STATE:
                        case OWNER:
                        case GROUP:
                        case PROPERTY_COMPANY_TYPE:
                        case PROPERTY_CERT_DATE:
                        case DATE: {
                            return changeField(counterparty, ((CpEditAction) action).value, ((CpEditAction) action).fieldType);
                        }
                        default:
                            break;
                    }
                    break;
                case CHANGE_SWITCH_FIELD:
                    switch (((CpEditAction) action).fieldType) {
                        case ARCHIVED:
                        case SHARED: {
                            return switchField(counterparty, (Boolean) ((CpEditAction) action).value, ((CpEditAction) action).fieldType);
                        }
                        default:
                            break;

                    }
                    break;
                // Dictionary attributes take their own path because their payload is an entity
                // whose id and name are copied into an AttributeEntityValue.
                case CHANGE_ATTR_DICTIONARY_FIELD: {
                    CpAttrAction attrAction = (CpAttrAction) action;
                    return changeAttrDictField(counterparty, attrAction.value, attrAction.attributeType, attrAction.attributeid);
                }
                case CHANGE_ATTR_ET_FIELD: {
                    CpAttrAction attrAction = (CpAttrAction) action;
                    return changeAttrTextField(counterparty, attrAction.value, attrAction.attributeType, attrAction.attributeid);
                }
                // Switch and file attribute changes share changeAttrTextField, where attrType
                // selects the BOOLEAN or FILE branch.
                case CHANGE_ATTR_SWITCH_FIELD: {
                    CpAttrAction attrAction = (CpAttrAction) action;
                    return changeAttrTextField(counterparty, attrAction.value, attrAction.attributeType, attrAction.attributeid);
                }
                case CHANGE_ATTR_DATE_FIELD: {
                    CpAttrAction attrAction = (CpAttrAction) action;
                    return changeAttrDateField(counterparty, attrAction.value, attrAction.attributeType, attrAction.attributeid);
                }
                case CHANGE_ATTR_FILE_FIELD: {
                    CpAttrAction attrAction = (CpAttrAction) action;
                    return changeAttrTextField(counterparty, attrAction.value, attrAction.attributeType, attrAction.attributeid);
                }
                // Person and account actions carry the whole ContactPerson or BankAccount in the
                // CpEditAction value.
                case CHANGE_PERSON_CREATE:
                    return addPerson(counterparty, ((ContactPerson) ((CpEditAction) action).value));
                case CHANGE_PERSON_DELETE:
                    return deletePerson(counterparty, ((ContactPerson) ((CpEditAction) action).value));
                case CHANGE_PERSON_UPDATE:
                    return updatePerson(counterparty, ((ContactPerson) ((CpEditAction) action).value));
                case CHANGE_ACCOUNT_CREATE:
                    return addAccount(counterparty, ((BankAccount) ((CpEditAction) action).value));
                case CHANGE_ACCOUNT_DELETE:
                    return deleteAccount(counterparty, ((BankAccount) ((CpEditAction) action).value));
                case CHANGE_ACCOUNT_UPDATE:
                    return updateAccount(counterparty, ((BankAccount) ((CpEditAction) action).value));
                // Merges company details loaded by INN into the form being edited.
                case LOAD_BY_INN:
                    return fillAfterLoading(counterparty, ((CounterpartyProperty) ((CpEditAction) action).value));
            }
        }

        return counterparty;
    }

    /**
     * Copies company details from a loaded CounterpartyProperty. A field is written only when its
     * string is non-empty (TextUtils.isEmpty is true for null and ""), so blank loaded values
     * never overwrite what the user already has.
     */
    private Counterparty fillAfterLoading(Counterparty counterparty, CounterpartyProperty property) {
        // The company type arrives as a string and is mapped to a CompanyType through
        // CompanyType.Companion.getType.
        if (!TextUtils.isEmpty(property.getCompanyType())) {
            counterparty.setCompanyType(CompanyType.Companion.getType(property.getCompanyType()));
        }

        if (!TextUtils.isEmpty(property.getName())) {
            counterparty.setName(property.getName());
        }

        if (!TextUtils.isEmpty(property.getLegalAddress())) {
            counterparty.setLegalAddress(property.getLegalAddress());
        }

        if (!TextUtils.isEmpty(property.getLegalTitle())) {
            counterparty.setLegalTitle(property.getLegalTitle());
        }

        if (!TextUtils.isEmpty(property.getOgrn())) {
            counterparty.setOgrn(property.getOgrn());
        }

        if (!TextUtils.isEmpty(property.getInn())) {
            counterparty.setInn(property.getInn());
        }

        if (!TextUtils.isEmpty(property.getKpp())) {
            counterparty.setKpp(property.getKpp());
        }

        if (!TextUtils.isEmpty(property.getOkpo())) {
            counterparty.setOkpo(property.getOkpo());
        }

        if (!TextUtils.isEmpty(property.getOgrnip())) {
            counterparty.setOgrnip(property.getOgrnip());
        }

        return counterparty;
    }
}
