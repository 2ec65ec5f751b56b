/*
 * Action naming the bound document to remove by its Id alone.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.common.Id;

public class DocDeleteBindDocAction extends DocAction {
    public Id docId;

    public DocDeleteBindDocAction(ActionsType type, Id docId) {
        super(type);
        this.docId = docId;
    }
}
