/*
 * Edit-screen model for a money document: the field type marking its source, field lists for the
 * money section and the paid-document sums, and the linked paid documents.
 */
package com.evdano.moysklad.mobile.view.document.edit.viewmodel;

import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel;
import com.evdano.moysklad.mobile.view.document.view.viewmodel.LinkedDocViewModel;

import java.util.List;

public class MonetaryDocumentEditModel extends AbstractEditCommonModel {
    public FieldType source;
    public List<Field> moneySection;
    public List<Field> paidDocsSumm;
    public List<LinkedDocViewModel> paidDocuments;
}
