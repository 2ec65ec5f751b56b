/*
 * Action for adding a position: it carries the position, the assortment it was built from, its
 * index and a stock list.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import java.util.List;

public class DocNewPositionAction extends DocAction {
    public GenericPosition position;
    public Assortment assortment;
    public int index;
    /**
     * A single stock list; the store variant of this action holds a second list for the target
     * store.
     */
    public List<Stock> newstock;

    public DocNewPositionAction(ActionsType type, GenericPosition position, Assortment assortment, int index, List<Stock> newstock) {
        super(type);
        this.position = position;
        this.assortment = assortment;
        this.index = index;
        this.newstock = newstock;
    }
}
