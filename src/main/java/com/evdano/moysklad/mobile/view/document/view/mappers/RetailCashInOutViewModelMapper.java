/*
 * Maps a retail cash-in or cash-out document into a RetailCashViewModel as an RxJava Function.
 * apply picks the title from the document's class and copies the type, date, number, state,
 * description, sum with currency and linked documents. It then switches off every action flag.
 */
package com.evdano.moysklad.mobile.view.document.view.mappers;

import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.AbstractRetailCashInOutDocument;
import com.evdano.moysklad.mobile.domain.model.documents.impl.retail.RetailCashOut;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocumentViewModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.RetailCashViewModel;

import io.reactivex.functions.Function;

import java.util.HashMap;

public class RetailCashInOutViewModelMapper<T extends AbstractRetailCashInOutDocument> implements Function<T, DocumentViewModel> {

    private Context mContext;

    public RetailCashInOutViewModelMapper(Context context) {
        mContext = context;
    }

    @Override
    public RetailCashViewModel apply(T document) throws Exception {
        if (document == null) {
            return null;
        }

        // Defaults to the cash-in title. Any RetailCashOut instance, subclasses included, gets the
        // cash-out title instead.
        String title = mContext.getString(R.string.doc_retail_cash_in_title);

        if (RetailCashOut.class.isAssignableFrom(document.getClass())) {
            title = mContext.getString(R.string.doc_retail_cash_out_title);
        }

        RetailCashViewModel documentViewModel = new RetailCashViewModel(title);
        documentViewModel.setDocType(document.getId().getType());
        // Puts a bullet between date and time, unlike the plain pattern used by the monetary
        // mapper.
        documentViewModel.setDate(DateFormatter.dateFormat(document.getMoment(),
                "dd.MM.yyyy • HH:mm"));
        documentViewModel.setName("№ " + document.getName());
        documentViewModel.setState(document.getState());
        documentViewModel.setDocumentTypeName(StringFormatter.documentTypeToString(document.getId().getType()));
        documentViewModel.description = document.getDescription();
        // A missing currency gives an empty name, so the sum text then ends with the separating
        // space.
        String currencyName = document.getCurrency() == null ? "" : document.getCurrency().getName();
        documentViewModel.sum = StringFormatter.formatJustPriceDividedByHundred(document.getSum()) + " " + currencyName;

        // Both sections are left empty but non-null.
        documentViewModel.setCounterpartySection(new HashMap<>());
        documentViewModel.setOrgSection(new HashMap<>());
        if (document.getOwner() != null) {
            documentViewModel.setOwnerEmployeeName(document.getOwner().getShortFio());
        }
        documentViewModel.linkedDocuments = document.getLinkedDocuments();

        //Не может быть отредактировано, удалено, расшарено, распечатано и переведено в "не черновик"
        documentViewModel.setPrintable(false);
        documentViewModel.setEditable(false);
        documentViewModel.setDeletable(false);
        documentViewModel.setShared(false);
        documentViewModel.setDraft(false);
        documentViewModel.setRevisable(false);

        return documentViewModel;
    }
}
