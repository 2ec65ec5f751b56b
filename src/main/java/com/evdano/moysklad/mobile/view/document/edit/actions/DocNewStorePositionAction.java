/*
 * Store-document variant of the new-position action that carries stocks for both the source and
 * the target store, alongside the position, the assortment and the index.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import java.util.List;

public class DocNewStorePositionAction extends DocAction {
    public GenericPosition position;
    public Assortment assortment;
    public int index;
    public List<Stock> newstocks;
    public List<Stock> newTargetStocks;

    public DocNewStorePositionAction(ActionsType type, GenericPosition position, Assortment assortment, int row, List<Stock> newstocks, List<Stock> newTargetStocks) {
        super(type);
        this.position = position;
        this.assortment = assortment;
        // The constructor's row parameter is stored as index, the same field name the other
        // position actions use.
        this.index = row;
        this.newTargetStocks = newTargetStocks;
        this.newstocks = newstocks;
    }
}
