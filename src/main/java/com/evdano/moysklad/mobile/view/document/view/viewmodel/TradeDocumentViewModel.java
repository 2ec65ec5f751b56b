/*
 * Public-field holder for a trade document screen: position rows, linked documents, and field
 * lists for the document, goods and ttn sections plus attributes. Every field stays null until a
 * caller assigns it.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;

import java.util.List;

public class TradeDocumentViewModel extends DocumentViewModel {
    public List<DocPositionViewModel> positions;
    public List<IDocBase> linkedDocuments;


    public List<Field> documentSection;
    public List<Field> goodsSection;
    public List<Attribute<?>> documentAttributes;
    public List<Field> ttnSection;

}
