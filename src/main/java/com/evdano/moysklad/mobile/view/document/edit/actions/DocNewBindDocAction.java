/*
 * Action carrying the slim form of a newly bound document.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;

public class DocNewBindDocAction extends DocAction {
    public IDocSlim doc;

    public DocNewBindDocAction(ActionsType type, IDocSlim doc) {
        super(type);
        this.doc = doc;
    }
}
