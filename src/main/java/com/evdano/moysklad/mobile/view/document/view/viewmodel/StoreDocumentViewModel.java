/*
 * Public-field holder for a store document screen, marked deprecated. It carries position rows,
 * linked documents, a separate position count and total, and field lists for the document, goods
 * and ttn sections plus attributes.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.domain.model.Attribute;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase;
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field;

import java.math.BigDecimal;
import java.util.List;

@Deprecated
public class StoreDocumentViewModel extends DocumentViewModel {
    public List<DocPositionViewModel> positions;
    public List<IDocBase> linkedDocuments;
    /**
     * This count is stored independently of positions, and nothing here keeps the two in step.
     */
    public int positionsCount;
    public BigDecimal total;

    public List<Field> documentSection;

    public List<Field> goodsSection;

    public List<Attribute<?>> documentAttributes;

    public List<Field> ttnSection;

}
