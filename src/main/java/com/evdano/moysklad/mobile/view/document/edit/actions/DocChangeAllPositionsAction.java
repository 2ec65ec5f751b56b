/*
 * Carries a full position list in one action, instead of a single position with its index as in
 * DocChangePositionAction.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import java.util.List;

public class DocChangeAllPositionsAction extends DocAction {
    public List<GenericPosition> positions;
    public int index;

    public DocChangeAllPositionsAction(ActionsType type, List<GenericPosition> positions) {
        super(type);
        this.positions = positions;
        this.index = index;
    }
}
