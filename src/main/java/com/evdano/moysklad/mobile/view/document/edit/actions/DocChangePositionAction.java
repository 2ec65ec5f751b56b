/*
 * Action carrying one changed position together with its int index among the document's positions.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

public class DocChangePositionAction extends DocAction {
    public GenericPosition position;
    public int index;

    public DocChangePositionAction(ActionsType type, GenericPosition position, int index) {
        super(type);
        this.position = position;
        this.index = index;
    }
}
