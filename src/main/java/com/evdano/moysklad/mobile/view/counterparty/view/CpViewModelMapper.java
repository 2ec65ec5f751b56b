/*
 * Turns a Counterparty into the CounterpartyViewModel that the viewer screens show. It is an
 * RxJava Function, so it can sit in a map step. apply fills four parts: an ordered list of common
 * fields (state, balance, name, contacts, update time and custom attributes), the contact persons,
 * the bank accounts and a single property field built from the legal details. Labels come from the
 * Resources given to the constructor. Values are kept in the form the adapters cast them back to:
 * a colour int for the state, a BigDecimal for the balance, a FileRepresentation for file
 * attributes and strings for most of the rest.
 */
package com.evdano.moysklad.mobile.view.counterparty.view;

import android.content.res.Resources;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile;
import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.providers.PermissionUtils;
import com.evdano.moysklad.mobile.view.counterparty.common.CounterpartyViewModel;
import com.evdano.moysklad.mobile.view.counterparty.common.Field;
import com.evdano.moysklad.mobile.view.counterparty.common.PropertyViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.ACTUAL_ADDRESS;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.ATTRIBUTE;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.ATTRIBUTE_LINK;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.BALANCE;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.BANK_ACCOUNT;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.COMMENT;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.CONTACT_PERSON;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.DATE;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.EMAIL;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.FILE;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.NAME;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.PHONE;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.PROPERTY;
import static com.evdano.moysklad.mobile.view.counterparty.common.FieldType.STATE;

public final class CpViewModelMapper implements Function<Counterparty, CounterpartyViewModel> {

    /**
     * Used only to look up label strings, and held for the mapper's lifetime, so every model it
     * builds uses the labels of these Resources.
     */
    private final Resources resources;

    public CpViewModelMapper(Resources resources) {
        this.resources = resources;
    }

    @Override
    public CounterpartyViewModel apply(Counterparty cp) throws Exception {

        // A null counterparty yields null, not an empty model, so callers must handle a null
        // result.
        if (cp == null) return null;

        final CounterpartyViewModel viewModel = new CounterpartyViewModel();

        // общая информация
        final List<Field<?>> commonCpInfo = new ArrayList<>();

        // The state goes in first so it lands at index 0, where the common adapter draws a STATE
        // field as the coloured header; its value is the masked colour int, not a label.
        if (cp.getState() != null) {
            commonCpInfo.add(new Field<>(STATE, cp.getState().getName(), cp.getState().getMaskedColor()));
        }

        // The balance is added whenever it is present, zero included; the adapter colours the row
        // by its sign.
        if (cp.getBalance() != null) {
            commonCpInfo.add(new Field<>(BALANCE, resources.getString(R.string.counterparty_view_balance), cp.getBalance()));
        }

        // The name is added unconditionally, even when null or empty, unlike the text fields
        // below, which TextUtils.isEmpty skips for both null and "".
        commonCpInfo.add(new Field<>(NAME, resources.getString(R.string.counterparty_view_name), cp.getName()));

        if (!TextUtils.isEmpty(cp.getPhone())) {
            commonCpInfo.add(new Field<>(PHONE, resources.getString(R.string.counterparty_view_phone), cp.getPhone()));
        }

        if (!TextUtils.isEmpty(cp.getEmail())) {
            commonCpInfo.add(new Field<>(EMAIL, resources.getString(R.string.counterparty_view_email), cp.getEmail()));
        }

        if (!TextUtils.isEmpty(cp.getActualAddress())) {
            commonCpInfo.add(new Field<>(ACTUAL_ADDRESS, resources.getString(R.string.counterparty_view_actual_address), cp.getActualAddress()));
        }

        if (!TextUtils.isEmpty(cp.getDescription())) {
            commonCpInfo.add(new Field<>(COMMENT, resources.getString(R.string.counterparty_view_comment), cp.getDescription()));
        }

        if (cp.getUpdated() != null) {
            // The update time is shown through Date.toString, not through the DateFormatter used
            // for attribute dates.
            commonCpInfo.add(new Field<>(DATE, resources.getString(R.string.counterparty_view_date), cp.getUpdated().toString()));
        }

        // Custom attributes follow the fixed fields in their original order; each becomes one row,
        // and its FieldType decides how the common adapter draws it.
        if (cp.getAttributes() != null && cp.getAttributes().size() > 0) {
            for (Attribute attr : cp.getAttributes()) {
                switch (attr.getType()) {
                    case FILE: {
                        // A FILE attribute must be an AttributeWithFile; its FileRepresentation
                        // becomes the value, so the adapter can show the file name and pass on its
                        // href.
                        final AttributeWithFile attribute = (AttributeWithFile) attr;
                        commonCpInfo.add(new Field<>(FILE, attribute.getName(), attribute.getFileRepresentation()));
                    }
                    break;

                    case BOOLEAN: {
                        // A missing boolean value shows the false label, so null and false look
                        // the same.
                        final Boolean booleanValue = (Boolean) attr.getValue();
                        commonCpInfo.add(new Field<>(ATTRIBUTE, attr.getName(),
                                booleanValue != null && booleanValue ? resources.getString(R.string.counterparty_view_bool_attribute_true) : resources.getString(R.string.counterparty_view_bool_attribute_false)));
                    }
                    break;

                    case DATE: {
                        final Date dateValue = (Date) attr.getValue();
                        // Date attributes are formatted with the dash-separated pattern dd-MM-yyyy
                        // HH:mm.
                        commonCpInfo.add(new Field<>(ATTRIBUTE, attr.getName(), DateFormatter.dateFormat(dateValue, "dd-MM-yyyy HH:mm")));
                    }
                    break;

                    case LINK: {
                        // Links use ATTRIBUTE_LINK so the adapter makes them clickable. A null
                        // value becomes an empty string, which still passes the adapter's String
                        // cast.
                        commonCpInfo.add(new Field<>(ATTRIBUTE_LINK, attr.getName(), attr.getValue() != null ? attr.getValue().toString() : ""));
                    }
                    break;

                    default:
                        // Any other attribute type is shown as plain text through toString, with
                        // null mapped to an empty string.
                        commonCpInfo.add(new Field<>(ATTRIBUTE, attr.getName(), attr.getValue() != null ? attr.getValue().toString() : ""));
                }
            }
        }

        viewModel.commonCpInfo = commonCpInfo;

        // State field must be first
        if (cp.getState() != null && !commonCpInfo.isEmpty() && commonCpInfo.get(0).type != STATE) {
            throw new IllegalArgumentException("State field must be first");
        }

        // Контактные лица
        final List<Field<?>> contactPersons = new ArrayList<>();

        // Contact persons are listed only when PermissionUtils.checkHasViewBalancePermission
        // passes. If it does not, the list stays empty but is still assigned, so this part of the
        // model is never null.
        if (PermissionUtils.checkHasViewBalancePermission() && cp.getContactPersons() != null && cp.getContactPersons().size() > 0) {
            for (ContactPerson contactPerson : cp.getContactPersons()) {
                contactPersons.add(new Field<>(CONTACT_PERSON, contactPerson.getName(), contactPerson));
            }
        }

        viewModel.contactPersons = contactPersons;

        // Информация о юр. лице
        final List<Field<?>> accounts = new ArrayList<>();
        PropertyViewModel pvm = null;

        // Property info is built when at least one of these six legal fields is non-null. The
        // ogrnip and certificate details are attached only inside this branch, so a counterparty
        // that has nothing but an ogrnip gets no property field.
        if (cp.getLegalTitle() != null
                || cp.getLegalAddress() != null
                || cp.getInn() != null
                || cp.getOkpo() != null
                || cp.getKpp() != null
                || cp.getOgrn() != null) {
            pvm = new PropertyViewModel(
                    cp.getLegalTitle(),
                    cp.getLegalAddress(),
                    cp.getInn(),
                    cp.getOkpo(),
                    cp.getKpp(),
                    cp.getOgrn());
            pvm.setOgrnip(cp.getOgrnip());
            pvm.setCertificateNumber(cp.getCertificateNumber());
            // The certificate date uses the dot-separated dd.MM.yyyy pattern, unlike the dash
            // pattern used for attribute dates.
            pvm.setCertificateDate(DateFormatter.dateFormat(cp.getCertificateDate(), "dd.MM.yyyy"));
        }

        if (cp.getAccounts() != null && cp.getAccounts().size() > 0) {
            for (BankAccount account : cp.getAccounts()) {
                // Every account row gets the same label; the BankAccount itself is the value,
                // which the accounts adapter casts back.
                accounts.add(new Field<>(BANK_ACCOUNT, resources.getString(R.string.counterparty_view_bank_account), account));
            }
        }

        // propertyInfo is left unset when there is no legal data, so consumers must handle its
        // absence; the three lists, by contrast, are always assigned.
        if (pvm != null) {
            viewModel.propertyInfo = new Field<>(PROPERTY, resources.getString(R.string.counterparty_view_property_info), pvm);
        }


        // аккаунты
        viewModel.accounts = accounts;

        return viewModel;
    }
}
