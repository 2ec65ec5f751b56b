/*
 * Applies editor actions to warehouse documents, changing the given document in place and
 * returning it. reduce first lets DocEditorCommonReducer handle the action. It then dispatches on
 * DocAction.type to add, delete or replace positions, to switch the source or target store
 * together with its stock list, or to set a stocking document's overhead. Each case casts to the
 * action class and document interface it expects, so a mismatched pair throws ClassCastException.
 * Actions that are not DocAction, or whose type has no case here, leave the document as the
 * superclass left it.
 */
package com.evdano.moysklad.mobile.view.document.edit.store;

import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.documents.Overhead;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IStocking;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangeAllPositionsAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangePositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocEditorAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocNewPositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocNewStorePositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocStoreAction;
import com.evdano.moysklad.mobile.view.document.edit.common.DocEditorCommonReducer;

import java.math.BigDecimal;
import java.util.LinkedList;
import java.util.List;

public class StoreDocEditorReducer extends DocEditorCommonReducer {

    /**
     * Runs the common field handling first, then handles the two overhead fields, and only for
     * IStocking documents. val must be a String, and for OVERHEAD_VALUE it must parse as a
     * decimal, or the BigDecimal constructor throws NumberFormatException. A missing overhead is
     * created on first use: setting the value gives a PRICE overhead with that sum, and setting
     * the type gives a zero sum with that type.
     */
    protected <T> IDocument changeField(IDocument doc, T val, FieldType field){
        super.changeField(doc, val, field);
        switch (field) {
            case OVERHEAD_VALUE:
                if (doc instanceof IStocking) {
                    IStocking stockingDocument = (IStocking) doc;
                    Overhead overhead = stockingDocument.getOverhead();
                    if (overhead == null) {
                        overhead = new Overhead(new BigDecimal((String) val), Overhead.OverheadType.PRICE);
                        stockingDocument.setOverhead(overhead);
                    } else {
                        overhead.setSum(new BigDecimal((String) val));
                    }
                }
                break;
            case OVERHEAD_TYPE:
                if (doc instanceof IStocking) {
                    IStocking stockingDocument = (IStocking) doc;
                    Overhead overhead = stockingDocument.getOverhead();
                    if (overhead == null) {
                        overhead = new Overhead(BigDecimal.ZERO, Overhead.OverheadType.Companion.getOverhead((String) val));
                        stockingDocument.setOverhead(overhead);
                    } else {
                        overhead.setType(Overhead.OverheadType.Companion.getOverhead((String) val));
                    }
                }
                break;
        }
        return doc;
    }

    /**
     * Replaces the position at index in place; List.set throws if index is not already inside the
     * list.
     */
    private IDocument updatePosition(IStoreDocument doc, GenericPosition position, int index){
        doc.getPositions().set(index, position);
        return doc;
    }


    /**
     * Overwrites positions by index starting at 0. The new list must not be longer than the
     * document's list, since set throws on a missing index. Document positions past the end of the
     * new list stay as they were.
     */
    private IDocument changeAllPositions (IStoreDocument doc, List<GenericPosition> positions) {
        int index = 0;
        for (GenericPosition pos : positions) {
            updatePosition(doc, pos, index);
            index++;
        }
        return doc;
    }

    /**
     * Sets the stock list together with the store, so the document's stock figures belong to the
     * chosen warehouse.
     */
    private IDocument changeStore(IStoreDocument doc, Store store, Store initialStore, List<Stock> stocks) {
        doc.setStocks(stocks);
        doc.setStore(store);
        return doc;
    }

    /**
     * Does the same as changeStore for the receiving side of a move document.
     */
    private IDocument changeStoreTarget(IMove doc, Store store, Store initialStore, List<Stock> stocks) {
        doc.setTargetStocks(stocks);
        doc.setTargetStore(store);
        return doc;
    }

    private IDocument deletePosition(IStoreDocument doc, GenericPosition position, int index) {
        /*здесь проверяет по msid - у одной позиции (со скидкой) в разных единицах он одинаков*/
        List<GenericPosition> positions = doc.getPositions();
        // The position is removed only when the one at index has the same id, so a stale index
        // leaves the positions untouched; the stocks are cleaned up either way.
        if (positions.get(index).getId().equals(position.getId())) {
            positions.remove(index);
        }
        // Matches are collected first and removed afterwards, because removing from
        // doc.getStocks() while iterating over it would throw ConcurrentModificationException.
        List<Stock> stocksToDelete = new LinkedList<>();
        for (Stock stock : doc.getStocks()) {
            // Stocks are matched by the assortment's msId, so every stock row of that product is
            // removed, whatever its unit.
            if (stock.getProductId().getMsId().equals(position.getAssortment().getId().getMsId())) {
                stocksToDelete.add(stock);
            }
        }
        doc.getStocks().removeAll(stocksToDelete);
        // For a move, the same Stock objects are removed from the target stocks. removeAll matches
        // by equals, so a target entry is removed only if it equals one of the source matches.
        if (doc instanceof IMove) {
            ((IMove)doc).getTargetStocks().removeAll(stocksToDelete);
        }
        return doc;
    }

    /**
     * Replaces the stock lists with those carried by the action, then appends the position; target
     * stocks are set only for moves.
     */
    private IDocument addPosition(IStoreDocument doc, GenericPosition position, List<Stock> stocks, List<Stock> stocksTarget) {
        doc.setStocks(stocks);
        if (doc instanceof IMove) {
            ((IMove) doc).setTargetStocks(stocksTarget);
        }
        doc.getPositions().add(position);
        return doc;
    }

    private IDocument addPosition(IStoreDocument doc, GenericPosition position, List<Stock> stocks) {
        doc.setStocks(stocks);
        doc.getPositions().add(position);
        return doc;
    }



    @Override
    public IDocument reduce(IDocument doc, Object o) {
        super.reduce(doc, o);
        if (o instanceof DocAction){
            DocAction action = (DocAction)o;
            switch (action.type){
                // Both add types are handled alike. An action that is not a
                // DocNewStorePositionAction, which also carries target stocks, must be a
                // DocNewPositionAction, or the cast throws.
                case ADD_GOOD_AND_ANOTHER:
                case ADD_GOOD:
                    if (o instanceof DocNewStorePositionAction) {
                        DocNewStorePositionAction action1 = (DocNewStorePositionAction) o;
                        return addPosition((IStoreDocument) doc, action1.position, action1.newstocks, action1.newTargetStocks);
                    }
                    else {
                        DocNewPositionAction action1 = (DocNewPositionAction) o;
                        return addPosition((IStoreDocument) doc, action1.position, action1.newstock);
                    }

                case DELETE_GOOD:
                    DocChangePositionAction docChangePositionAction = (DocChangePositionAction) o;
                    return deletePosition((IStoreDocument) doc, docChangePositionAction.position, docChangePositionAction.index);
                case UPDATE_GOOD:
                    DocChangePositionAction docUpdatePositionAction = (DocChangePositionAction) o;
                    return updatePosition((IStoreDocument) doc, docUpdatePositionAction.position, docUpdatePositionAction.index);
                case UPDATE_ALL_GOODS:
                    DocChangeAllPositionsAction positionsAction  = (DocChangeAllPositionsAction) o;
                    return changeAllPositions((IStoreDocument) doc, positionsAction.positions);
                case CHANGE_STORE_TARGET:
                    DocStoreAction storeReceiptAction = (DocStoreAction) o;
                    return changeStoreTarget((IMove) doc, storeReceiptAction.getStore(), storeReceiptAction.getInitialStore(), storeReceiptAction.getStocks());
                case CHANGE_STORE:
                    DocStoreAction docStoreAction = (DocStoreAction) o;
                    return changeStore((IStoreDocument) doc, docStoreAction.getStore(), docStoreAction.getInitialStore(), docStoreAction.getStocks());
                // Only the overhead fields are handled here; other field types leave the switch
                // and return doc as super.reduce left it.
                case CHANGE_ET_FIELD:
                    DocEditorAction docEditorAction = (DocEditorAction) o;
                    switch (docEditorAction.fieldType) {
                        case OVERHEAD_TYPE:
                        case OVERHEAD_VALUE:
                            return changeField(doc, docEditorAction.value, docEditorAction.fieldType);
                    }
            }
        }
        return doc;
    }

}
