/*
 * Applies editor actions to a monetary document in place and returns that same document. reduce
 * first lets the common reducer handle the action, then sends money-specific field edits to
 * changeField and bound-document actions to the add, change-sum and delete helpers. Amount fields
 * arrive as decimal strings and are stored multiplied by 100. Setting the total also spreads it
 * over the paid operations through applySum2Operations, which, like changeBindDocSum, goes through
 * linkOp, so each operation's paid sum moves by exactly the change in its linked sum.
 */
package com.evdano.moysklad.mobile.view.document.edit.monetary;

import com.evdano.moysklad.mobile.domain.model.CurrentUser;
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IOutgoing;
import com.evdano.moysklad.mobile.domain.providers.sum.SumModel;
import com.evdano.moysklad.mobile.domain.providers.sum.SumProvider;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangeBindDocSumAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocDeleteBindDocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocEditorAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocNewBindDocAction;
import com.evdano.moysklad.mobile.view.document.edit.common.DocEditorCommonReducer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class MonetaryDocEditorReducer extends DocEditorCommonReducer {

    /**
     * Runs the common handling first, then casts to IMonetaryDocument, so a non-monetary document
     * throws ClassCastException. The incoming-number, incoming-date and expense-item cases do
     * nothing unless the document implements the matching interface.
     */
    @Override
    protected <T> IDocument changeField(IDocument dbDoc, T value, FieldType fieldType) {
        super.changeField(dbDoc, value, fieldType);

        IMonetaryDocument doc = (IMonetaryDocument) dbDoc;
        switch (fieldType) {
            case GOODS_TOTAL:
                // A value of "12.50" is stored as 1250.00; a non-numeric string makes the
                // BigDecimal constructor throw NumberFormatException.
                doc.setSum(new BigDecimal((String) value).multiply(new BigDecimal(100)));
                // Every total edit redistributes the sum, so it overwrites per-operation amounts
                // set earlier through changeBindDocSum on operations that still owe money.
                applySum2Operations(doc, doc.getSum());
                break;
            case GOODS_VAT_SUM:
                doc.setVatSum(new BigDecimal((String) value).multiply(new BigDecimal(100)));
                break;
            case MONEY_PURPOSE:
                doc.setPaymentPurpose((String) value);
                break;
            case MONEY_DOC_INCOMING_NUM:
                if(doc instanceof IIncoming) ((IIncoming)doc).setIncomeNumber((String) value);
                break;
            case MONEY_DOC_INCOMING_DATE:
                if(doc instanceof IIncoming) ((IIncoming)doc).setIncomeDate((Date) value);
                break;
            case MONEY_EXPENCE_ITEM:
                if(doc instanceof IOutgoing) ((IOutgoing)doc).setExpenseItem((ExpenseItem) value);
                break;
        }

        return doc;
    }

    // Spreads the document sum over the paid operations in order; once the sum is used up, the rest are linked with zero
    private void applySum2Operations(IMonetaryDocument doc, BigDecimal value) {
        // A zero or negative sum, or no paid list, leaves every linked sum as it was.
        if(value.compareTo(BigDecimal.ZERO) > 0 && doc.getPaidDocuments() != null) {
            BigDecimal docSum = value;
            for(IOperation operation : doc.getPaidDocuments()) {
                // The amount owed is recalculated for each operation from the document currency
                // and the company currency in the current user's settings.
                SumModel sumModel = SumProvider.recalculateSumForOperation(
                    doc.getCurrency(), CurrentUser.INSTANCE.getSettings().getCompanyCurrency(), operation);
                // Operations with nothing left to pay are skipped and keep their linked sum. For
                // example, a sum of 1000 over operations owing 600 and 700 links 600 (leaving
                // 400), then 400 (leaving 0), and any later operation gets 0.
                if(sumModel.totalToPayForOp().compareTo(BigDecimal.ZERO) > 0) {
                    if(docSum.compareTo(BigDecimal.ZERO) == 0) {
                        linkOp(operation, BigDecimal.ZERO);
                    }
                    if(docSum.compareTo(sumModel.totalToPayForOp()) >= 0) {
                        linkOp(operation, sumModel.totalToPayForOp());
                        docSum = docSum.subtract(sumModel.totalToPayForOp());
                    } else {
                        linkOp(operation, docSum);
                        docSum = BigDecimal.ZERO;
                    }
                }
            }
        }
    }

    @Override
    protected IDocument switchField(IDocument dbDoc, Boolean bool, FieldType fieldType) {
        super.switchField(dbDoc, bool, fieldType);

        switch (fieldType) {
        }

        return dbDoc;
    }

    /**
     * Creates the paid list on first use even when operation is null. Duplicates are not checked,
     * and a bound document that is not an IOperation throws ClassCastException.
     */
    private IDocument addPosition(IMonetaryDocument doc, IDocSlim operation) {
        if(doc.getPaidDocuments() == null) {
            doc.setPaidDocuments(new ArrayList<>());
        }
        if(operation != null) {
            doc.getPaidDocuments().add((IOperation) operation);
        }
        return doc;
    }

    /**
     * The new amount is scaled by 100 like the total field and applied to every paid operation
     * whose id equals the action's docId; an unknown id or a null list changes nothing.
     */
    private IDocument changeBindDocSum(IMonetaryDocument dbDoc, DocChangeBindDocSumAction action) {
        BigDecimal newValue = action.sum.multiply(new BigDecimal(100));
        if(dbDoc.getPaidDocuments() != null) {
            for(IOperation operation : dbDoc.getPaidDocuments()) {
                if (operation.getId().equals(action.docId)) {
                    linkOp(operation, newValue);
                }
            }
        }
        return dbDoc;
    }

    /**
     * Keeps the paid sum in step with the link: with linked 300, paid 500 and a new value of 400,
     * the difference of 100 raises paid to 600. Both sums must be non-null.
     */
    private void linkOp(IOperation operation, BigDecimal newValue) {
        BigDecimal diffSum = newValue.subtract(operation.getLinkedSum());
        operation.setLinkedSum(newValue);
        operation.setPayedSum(operation.getPayedSum().add(diffSum));
    }


    /**
     * The base reducer always sees the action first, but its return value is dropped and dbDoc is
     * returned, so only the in-place changes it makes survive. Objects that are not a DocAction,
     * and field types not listed, fall through to returning dbDoc.
     */
    @Override
    public IDocument reduce(IDocument dbDoc, Object action) {
        super.reduce(dbDoc, action);

        if (action instanceof DocAction) {
            DocAction doAction = (DocAction) action;
            switch (doAction.type) {
                case CHANGE_ET_FIELD:
                    DocEditorAction editAction = (DocEditorAction) action;
                    switch (editAction.fieldType) {
                        // Text edits are routed here; the incoming date and expense item arrive as
                        // dictionary picks instead, so this class does not apply a CHANGE_ET_FIELD
                        // for them.
                        case GOODS_TOTAL:
                        case GOODS_VAT_SUM:
                        case MONEY_PURPOSE:
                        case MONEY_DOC_INCOMING_NUM:
                            return this.changeField(dbDoc, editAction.value, editAction.fieldType);
                    }
                    break;

                case CHANGE_DICTIONARY_FIELD:
                    editAction = (DocEditorAction) action;
                    switch (editAction.fieldType) {
                        case MONEY_DOC_INCOMING_DATE:
                        case MONEY_EXPENCE_ITEM:
                            return this.changeField(dbDoc, editAction.value, editAction.fieldType);
                    }
                    break;

                case CHANGE_SWITCH_FIELD:
                    editAction = (DocEditorAction) action;
                    switch (editAction.fieldType) {
                    }
                    break;

                case ADD_BIND_DOC:
                    DocNewBindDocAction newBindDocAction = (DocNewBindDocAction) action;
                    return this.addPosition((IMonetaryDocument) dbDoc, newBindDocAction.doc);

                case CHANGE_BIND_DOC_SUM:
                    DocChangeBindDocSumAction changeBindDocSumAction = (DocChangeBindDocSumAction) action;
                    return this.changeBindDocSum((IMonetaryDocument) dbDoc, changeBindDocSumAction);
                case DELETE_BIND_DOC:
                    DocDeleteBindDocAction deleteBindDocAction = (DocDeleteBindDocAction) action;
                    return this.deleteBindDocSum((IMonetaryDocument) dbDoc, deleteBindDocAction);
            }
        }

        return dbDoc;
    }

    /**
     * Matches on id against the action's docId; a null paid list leaves the document unchanged.
     */
    private IDocument deleteBindDocSum(IMonetaryDocument dbDoc, DocDeleteBindDocAction deleteBindDocAction) {
        if(dbDoc.getPaidDocuments() != null) {
            for(int i = 0; i < dbDoc.getPaidDocuments().size(); i++) {
                if(dbDoc.getPaidDocuments().get(i).getId().equals(deleteBindDocAction.docId)) {
                    dbDoc.getPaidDocuments().remove(i);
                }
            }
        }
        return dbDoc;
    }
}
