/*
 * Public-field holder for a retail document screen. It carries field lists for the document and
 * goods sections, the counterparty name and contact, position rows, document attributes and linked
 * documents. Nothing is initialised here.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;

import java.util.List;

public class RetailDocumentViewModel extends DocumentViewModel {
    public String description;
    public List<Field> documentSection;

    public String counterpartyName;
    public String counterpartyContact;

    public List<DocPositionViewModel> positions;
    public List<Field> goodsSection;
    public List<Attribute<?>> documentAttributes;
    public List<IDocBase> linkedDocuments;
}
