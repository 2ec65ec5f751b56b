/*
 * Builds linked-document rows, one LinkedDocViewModel per slim document. Each row copies the
 * document's id, moment, name, applicability and state, picks a counterparty, and computes a sum
 * model against the given currency and the company currency from the current user's settings. The
 * mapper is static and holds no state.
 */
package com.evdano.moysklad.mobile.view.document.edit.mappers;

import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.providers.sum.SumProvider;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class LinkedDocViewModelMapper {
    public static List<LinkedDocViewModel> apply(Currency docCurrency,
                                                 List<? extends IDocSlim> docs, EntityType entityType) {

        // A null input yields an empty list, so callers can loop over the result without a null
        // check.
        if (docs == null) {
            return Collections.emptyList();
        }

        List<LinkedDocViewModel> result = new ArrayList<>();
        for (IDocSlim doc : docs) {

            LinkedDocViewModel dest = new LinkedDocViewModel();
            dest.docId = doc.getId();
            dest.docMoment = doc.getMoment();
            dest.docName = doc.getName();
            dest.isApplicable = doc.isApplicable();

            // Retail shifts show their organization in the counterparty slot, which requires such
            // documents to implement IOperation.
            if (doc.getId().getType() != EntityType.RETAIL_SHIFT) {
                dest.counterparty = (Counterparty) doc.getCounterparty();
            } else {
                dest.counterparty = ((IOperation) doc).getOrganization();
            }
            dest.state = doc.getState();
            // Every element is cast to IOperation here, so all documents passed in must implement
            // it.
            dest.sumModel = SumProvider.recalculateSumForOperation(
                    docCurrency,
                    CurrentUser.INSTANCE.getSettings().getCompanyCurrency(),
                    (IOperation) doc);

            result.add(dest);
        }

        return result;
    }

}
