/*
 * Builds the editor's CounterpartyViewModel from a Counterparty and splits its data into sections.
 * These are common info followed by custom attributes, contact persons, bank accounts, legal
 * properties that depend on company type, and owner, group and access settings. Entity metadata
 * from the current user decides whether a status field appears and which custom attribute fields
 * follow; AttributeModelMapper builds the attribute fields. Error texts are filled only when the
 * mapper was created with showError true; otherwise every field's error is null.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.common.EntityMetadata;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewModel;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldAttr;
import com.evdano.moysklad.mobile.view.counterparty.common.FieldType;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CounterpartyEditorVmMapper implements Function<Counterparty, CounterpartyViewModel> {

    /**
     * Loaded once in the constructor; it is null unless showError is true, so validation messages
     * appear only in that mode.
     */
    private String mFieldError;

    private final Resources resources;

    private boolean mShowError = false;

    public CounterpartyEditorVmMapper(Resources resources) {
        this.resources = resources;
    }

    public CounterpartyEditorVmMapper(Resources resources, boolean showError) {
        this.resources = resources;
        this.mShowError = showError;

        if (mShowError) {
            mFieldError = resources.getString(R.string.counterparty_edit_field_cannot_be_empty);
        }
    }

    @Override
    public CounterpartyViewModel apply(Counterparty counterparty) throws Exception {

        // A null counterparty yields a null model.
        CounterpartyViewModel model = null;

        if (counterparty != null) {

            model = new CounterpartyViewModel();

            List<Field<?>> fields;

            fields = new ArrayList<>();

            // May be null before metadata is loaded; the status and attribute sections are then
            // skipped.
            Map<String, EntityMetadata> metaMap = CurrentUser.INSTANCE.getEntityMetadataMap();

            // The archived flag comes first and is never validated.
            fields.add(new Field<>(FieldType.ARCHIVED, resources.getString(R.string.counterparty_edit_archived), counterparty.getArchived(), null));

            if (metaMap != null) {
                // Status is offered only when the counterparty metadata lists at least one state.
                if (!metaMap.isEmpty() && metaMap.get(EntityType.COUNTERPARTY.toString()).getStates() != null && metaMap.get(EntityType.COUNTERPARTY.toString()).getStates().size() > 0) {
                    fields.add(new Field<>(FieldType.STATE, resources.getString(R.string.counterparty_edit_status), counterparty.getState(), null));
                }
            }

            // Name is always marked required, but it carries an error only when it is empty and
            // errors are enabled.
            fields.add(new Field<>(FieldType.NAME, resources.getString(R.string.counterparty_edit_name), counterparty.getName(), TextUtils.isEmpty(counterparty.getName()) ? mFieldError : null, true));

            // Code, phone, email, address and comment are optional and carry no error.
            fields.add(new Field<>(FieldType.CODE, resources.getString(R.string.counterparty_edit_code), counterparty.getCode(), null));

            //контакт телефон

            fields.add(new Field<>(FieldType.PHONE, resources.getString(R.string.counterparty_edit_phone), counterparty.getPhone(), null));

            fields.add(new Field<>(FieldType.EMAIL, resources.getString(R.string.counterparty_edit_email), counterparty.getEmail(), null));

            fields.add(new Field<>(FieldType.ACTUAL_ADDRESS, resources.getString(R.string.counterparty_edit_actual_address), counterparty.getActualAddress(), null));
            fields.add(new Field<>(FieldType.COMMENT, resources.getString(R.string.counterparty_edit_comment), counterparty.getDescription(), null));

            // The list is stored before attributes are appended, so the addAll below extends this
            // same commonCpInfo list.
            model.commonCpInfo = fields;

            //прогоняем пользовательские поля (attribute) через мапер, чтобы получить их vm
            AttributeModelMapper attributeMapper = new AttributeModelMapper(counterparty.getAttributes(), mShowError);
            // Skipped while metaMap is not loaded; otherwise requires an entry for the counterparty's
            // own type. Attribute fields are appended after the fixed common fields, in metadata order.
            List<Field<?>> attributeFields = metaMap != null ? attributeMapper.apply(metaMap.get(counterparty.getId().getType().toString()).getAttributes()) : null;

            if (attributeFields != null) {
                model.commonCpInfo.addAll(attributeFields);
            }

            // Each section gets a fresh list, so no two sections share one list object.
            fields = new ArrayList<>();
            if (counterparty.getContactPersons() != null && counterparty.getContactPersons().size() > 0) {
                for (ContactPerson person: counterparty.getContactPersons()) {
                    // The field's name holds the person's name and its value holds the whole
                    // ContactPerson, which CounterpartyViewerPersonsAdapter casts and reads.
                    fields.add(new Field<>(FieldType.CONTACT_PERSON, person.getName(), person, null));
                }
            }
            model.contactPersons = fields;

            fields = new ArrayList<>();
            if (counterparty.getAccounts() != null && counterparty.getAccounts().size() > 0) {
                for (BankAccount bankAccount: counterparty.getAccounts()) {
                    // Accounts are labelled by account number and keep the BankAccount as their
                    // value.
                    fields.add(new Field<>(FieldType.BANK_ACCOUNT, bankAccount.getAccountNumber(), bankAccount, null));
                }
            }
            model.accounts = fields;

            fields = new ArrayList<>();

            fields.add(new Field<>(FieldType.PROPERTY_COMPANY_TYPE, resources.getString(R.string.counterparty_edit_company_type), counterparty.getCompanyType(), null));
            fields.add(new Field<>(FieldType.PROPERTY_LEGAL_TITLE, resources.getString(R.string.counterparty_edit_legal_title), counterparty.getLegalTitle(), null));
            fields.add(new Field<>(FieldType.PROPERTY_LEGAL_ADDRESS, resources.getString(R.string.counterparty_edit_legal_address), counterparty.getLegalAddress(), null));
            fields.add(new Field<>(FieldType.PROPERTY_INN, resources.getString(R.string.counterparty_edit_tax_id), counterparty.getInn(), null));

            // Extra identifiers depend on company type. A legal entity ends with seven property
            // fields: the four common ones plus KPP, OGRN and OKPO. An entrepreneur ends with
            // eight: the four common ones plus OGRNIP, OKPO, certificate number and certificate
            // date. Any other type keeps only the four common ones.
            switch (counterparty.getCompanyType()) {

                case LEGAL:
                    fields.add(new Field<>(FieldType.PROPERTY_KPP, resources.getString(R.string.counterparty_edit_kpp), counterparty.getKpp(), null));
                    fields.add(new Field<>(FieldType.PROPERTY_OGRN, resources.getString(R.string.counterparty_edit_ogrn), counterparty.getOgrn(), null));
                    fields.add(new Field<>(FieldType.PROPERTY_OKPO, resources.getString(R.string.counterparty_edit_okpo), counterparty.getOkpo(), null));
                    break;
                case ENTERPRENEUR:
                    fields.add(new Field<>(FieldType.PROPERTY_OGRNIP, resources.getString(R.string.counterparty_edit_orgnip), counterparty.getOgrnip(), null));
                    fields.add(new Field<>(FieldType.PROPERTY_OKPO, resources.getString(R.string.counterparty_edit_okpo), counterparty.getOkpo(), null));
                    fields.add(new Field<>(FieldType.PROPERTY_CERT_NUM, resources.getString(R.string.counterparty_edit_cert_number), counterparty.getCertificateNumber(), null));
                    fields.add(new Field<>(FieldType.PROPERTY_CERT_DATE, resources.getString(R.string.counterparty_edit_cert_date), counterparty.getCertificateDate(), null));
                    break;
            }

            model.properties = fields;

            model.group = new ArrayList<>();
            model.group.add(new Field<>(FieldType.OWNER, resources.getString(R.string.counterparty_edit_owner_person), counterparty.getOwner(), null));
            // Group is required and gets an error only when no group is set; owner and access have
            // no validation.
            model.group.add(new Field<>(FieldType.GROUP, resources.getString(R.string.counterparty_edit_owner_department), counterparty.getGroup(), counterparty.getGroup() == null ? mFieldError : null, true));
            model.group.add(new Field<>(FieldType.SHARED, resources.getString(R.string.counterparty_edit_access), counterparty.getShared(), null));

        }
        return model;
    }

    /**
     * Исключает аттрибуты, которые не могут быть использованы в мобилке
     * @param attributeFields - список аттрибутов, полученных с сервера
     * @return соответствующий список аттрибутов
     */
    @Deprecated
    private List<Field<?>> deleteUnsupportedAttributeFields(List<Field<?>> attributeFields) {
        // Builds a new list and leaves the input unchanged.
        List<Field<?>> res = new ArrayList<>();

        for (Field<?> field : attributeFields) {
            // Every field must be a FieldAttr, as AttributeModelMapper produces; all fields except
            // FILE-typed attributes are kept.
            if (((FieldAttr) field).attributeType != AttributeType.FILE) {
                res.add(field);
            }
        }

        return res;
    }
}
