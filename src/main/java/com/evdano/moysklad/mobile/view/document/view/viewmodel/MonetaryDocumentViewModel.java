/*
 * Adds to DocumentViewModel the field lists for a monetary document's document and money sections,
 * the paid-documents sum fields, the linked paid documents and the attributes. All are public and
 * null until assigned.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;

import java.util.List;

public class MonetaryDocumentViewModel extends DocumentViewModel {

    public List<Field<?>> documentSection;
    public List<Field<?>> moneySection;
    public List<Field<?>> paidDocsSumm;
    public List<LinkedDocViewModel> paidDocuments;
    public List<Attribute<?>> documentAttributes;
}
