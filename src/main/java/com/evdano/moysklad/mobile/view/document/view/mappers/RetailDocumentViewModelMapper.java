/*
 * Builds a read-only RetailDocumentViewModel from a retail document. Every action flag is cleared,
 * and the header fields are copied: type, formatted moment, numbered name, state and type caption.
 * All section containers start empty. From the counterparty, only its display name and a one-line
 * contact string joined from phone and email are kept.
 */
package com.evdano.moysklad.mobile.view.document.view.mappers;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IRetailPositionableDocument;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.RetailDocumentViewModel;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;

public class RetailDocumentViewModelMapper<T extends IRetailPositionableDocument> implements Function<T, DocumentViewModel> {

    private Context mContext;

    public RetailDocumentViewModelMapper(Context context) {
        mContext = context;
    }

    @Override
    public RetailDocumentViewModel apply(T document) throws Exception {
        if (document == null) {
            return null;
        }
        RetailDocumentViewModel vm = new RetailDocumentViewModel();
        // The flags are cleared outright rather than read from permissions. A retail document
        // shown through this mapper therefore offers no print, edit, delete, share, draft or
        // revise state.
        vm.setPrintable(false);
        vm.setEditable(false);
        vm.setDeletable(false);
        vm.setShared(false);
        vm.setDraft(false);
        vm.setRevisable(false);

        vm.setDocType(document.getId().getType());
        vm.setDate(DateFormatter.dateFormat(document.getMoment(), "dd.MM.yyyy • HH:mm"));
        // A char plus a String concatenates as text, so a name of "00017" becomes "№ 00017".
        vm.setName('№' + " " + document.getName());
        vm.setState(document.getState());
        vm.setDocumentTypeName(StringFormatter.documentTypeToString(document.getId().getType()));

        // Each section gets a fresh empty container so consumers can iterate without null checks.
        // This mapper adds nothing to any of them afterwards.
        vm.setCounterpartySection(new HashMap<>());

        vm.documentSection = new ArrayList<>();
        vm.documentAttributes = new ArrayList<>();
        vm.goodsSection = new ArrayList<>();
        vm.setOrgSection(new HashMap<>());

        if (document.getOwner() != null) {
            vm.setOwnerEmployeeName(document.getOwner().getShortFio());
        }
        vm.linkedDocuments = document.getLinkedDocuments();

        // The string stays "" when there is no counterparty, or when it is not a Counterparty
        // (only the display name is set then). It also stays "" when the Counterparty has neither
        // a phone nor an email.
        String counterparty = "";
        if (document.getCounterparty() != null) {
            vm.counterpartyName = document.getCounterparty().getDisplayName();
            if (document.getCounterparty() instanceof Counterparty) {
                Counterparty partner = (Counterparty) document.getCounterparty();
                String email = partner.getEmail();
                String phone = partner.getPhone();

                // The separator is added only when both values exist. Phone "123" with email "a@b"
                // gives "123 • a@b"; phone alone gives "123"; email alone gives "a@b".
                if (!TextUtils.isEmpty(phone)) {
                    if (!TextUtils.isEmpty(email)) {
                        counterparty = phone + " • ";
                    } else {
                        counterparty = phone;
                    }
                }
                if (!TextUtils.isEmpty(email)) {
                    counterparty = counterparty + email;
                }
            }
        }
        vm.counterpartyContact = counterparty;
        vm.description = document.getDescription();

        return vm;
    }
}
