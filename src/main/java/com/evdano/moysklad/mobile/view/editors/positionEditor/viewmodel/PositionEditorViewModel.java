/*
 * Holds what PositionEditorVMMapper produces for one position: the ordered commonFields, stock
 * fields, availability, the new flag, the field that triggered the update, and the document type
 * fixed at construction.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.viewmodel;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.Field;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.FieldType;

import java.util.List;

public class PositionEditorViewModel {
    public FieldType updateSource;
    public List<Field<?>> commonFields;
    public Field<PositionStockPresenter.StockRepresentation> stocks;
    /**
     * Set only for moves; null otherwise.
     */
    public Field<PositionStockPresenter.StockRepresentation> targetStocks;
    /**
     * Never set for moves, so it stays null there.
     */
    public GenericPosition.Availability productAvailibility;
    public boolean isNew;
    private EntityType mDocumentType;


    public EntityType getDocumentType() {
        return mDocumentType;
    }

    public PositionEditorViewModel(EntityType type) {
        mDocumentType = type;
    }
}
