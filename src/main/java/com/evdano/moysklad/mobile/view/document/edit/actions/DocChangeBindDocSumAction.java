/*
 * Action carrying the new sum for one bound document, identified by its Id and given as a
 * BigDecimal.
 */
package com.evdano.moysklad.mobile.view.document.edit.actions;

import com.evdano.moysklad.mobile.domain.model.common.Id;

import java.math.BigDecimal;

public class DocChangeBindDocSumAction extends DocAction {
    public Id docId;
    public BigDecimal sum;
    public DocChangeBindDocSumAction(ActionsType type, Id docId, BigDecimal sum) {
        super(type);
        this.docId = docId;
        this.sum = sum;
    }
}
