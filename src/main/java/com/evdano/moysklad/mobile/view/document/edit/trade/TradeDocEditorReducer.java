/*
 * Applies editor actions to trade documents by changing fields and positions in place and
 * returning the same document object. reduce first passes every action to the common reducer. It
 * then routes trade-specific field edits to changeField and the reserve and in-transit switches to
 * switchField. Position adds, updates, bulk updates and deletes go to their own helpers. Depending
 * on the document type, those helpers keep the document's stock, reserve or in-transit counters in
 * step with position quantities. Bundles are handled by spreading every change over their
 * components, scaled by each component's quantity.
 */
package com.evdano.moysklad.mobile.view.document.edit.trade;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.BundleComponent;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.documents.Overhead;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IDemand;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IInvoice;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IOrder;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IStocking;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument;
import com.evdano.moysklad.mobile.view.document.common.FieldType;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangeAllPositionsAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocChangePositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocEditorAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocNewPositionAction;
import com.evdano.moysklad.mobile.view.document.edit.actions.DocStoreAction;
import com.evdano.moysklad.mobile.view.document.edit.common.DocEditorCommonReducer;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * The shared document fields are left to DocEditorCommonReducer. This subclass handles only the
 * fields and position actions specific to trade documents.
 */
public class TradeDocEditorReducer extends DocEditorCommonReducer {

    /**
     * Lets the common reducer handle the field first, then sets the trade-specific one. Apart from
     * the planned-delivery case, each case checks the document's interface first, so a field that
     * does not apply to the document type is silently ignored.
     */
    @Override
    protected <T> IDocument changeField(IDocument changedDocument, T value, FieldType field) {
        super.changeField(changedDocument, value, field);


        switch (field) {

            case MOMENT_DELIVERY_PLANNED:
                ((IOrder)changedDocument).setDeliveryPlannedMoment((Date) value);
                break;

            case MOMENT_PAYMENT_PLANNED:
                if (changedDocument instanceof IInvoice) {
                    ((IInvoice) changedDocument).setPaymentPlannedMoment((Date) value);
                }
                break;

            case TTN_CARRIER:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setCarrier((Counterparty) value);
                }
                break;

            case TTN_CONSIGNEE:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setConsignee((Counterparty) value);
                }
                break;

            case TTN_PARCEL_NAME:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setCargoName((String) value);
                }
                break;

            case TTN_TRANSPORT_NUMBER:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setTransportFacilityNumber((String) value);
                }
                break;

            case TTN_TRANSPORT:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setTransportFacility((String) value);
                }
                break;

            case TTN_SHIPPING_INSTRUCTIONS:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setShippingInstructions((String) value);
                }
                break;

            // The value arrives as text from an edit field. null clears the count, and any
            // non-numeric string makes Long.valueOf throw NumberFormatException.
            case TTN_GOODPACK_QUANTITY:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setGoodPackQuantity(value != null ? Long.valueOf((String) value) : null);
                }
                break;

            case GOSCONTRACT_ID:
                if (changedDocument instanceof IDemand) {
                    ((IDemand) changedDocument).setStateContractId((String) value);
                }
                break;

            case INPUT_NUMBER:
                if (changedDocument instanceof IIncoming) {
                    ((IIncoming) changedDocument).setIncomeNumber((String) value);
                }
                break;

            case INPUT_DATE:
                if (changedDocument instanceof IIncoming) {
                    ((IIncoming) changedDocument).setIncomeDate((Date) value);
                }
                break;

            // Creates an overhead with a zero sum on first use, so choosing a type before entering
            // an amount still leaves a complete Overhead on the document.
            case OVERHEAD_TYPE:
                if (changedDocument instanceof IStocking) {
                    IStocking document = (IStocking) changedDocument;

                    Overhead overhead = document.getOverhead();
                    if (overhead == null) {
                        overhead = new Overhead(BigDecimal.ZERO, Overhead.OverheadType.Companion.getOverhead((String) value));
                        document.setOverhead(overhead);
                    } else {
                        overhead.setType(Overhead.OverheadType.Companion.getOverhead((String) value));
                    }
                }
                break;

            // new BigDecimal needs a decimal string and throws NumberFormatException otherwise.
            case OVERHEAD_VALUE:
                if (changedDocument instanceof IStocking) {
                    IStocking document = (IStocking) changedDocument;

                    Overhead overhead = document.getOverhead();
                    if (overhead == null) {
                        // When the sum is entered before any type, the new overhead defaults to
                        // PRICE.
                        overhead = new Overhead(new BigDecimal((String) value), Overhead.OverheadType.PRICE);
                        document.setOverhead(overhead);
                    } else {
                        overhead.setSum(new BigDecimal((String) value));
                    }
                }

                break;
        }

        return changedDocument;
    }

    /**
     * Turns reserve or in-transit on or off for every position at once and moves the document's
     * stock counters by the same amounts. The cast means the document must be an ITradeDocument
     * for any field, even one this method ignores.
     */
    @Override
    protected IDocument switchField(IDocument changedDocument, Boolean value, FieldType field) {
        super.switchField(changedDocument, value, field);

        ITradeDocument document = (ITradeDocument) changedDocument;

        switch (field) {

            // Switching on sets each position's reserve to its full quantity and adds that to the
            // reserved stock. Switching off sets it to zero and subtracts the current quantity.
            case GOODS_RESERV:
                for (GenericPosition position : document.getPositions()) {
                    if (value) {
                        position.setReserve(position.getQuantity());

                        // A plain product is counted under its own id, with no check that a stock
                        // entry exists for it.
                        if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                            document.incrementReserveInStock(position.getAssortment().getId(), position.getQuantity());
                        } else {
                            // A bundle counts against each component that has a matching entry in
                            // the document's stocks. For example, 3 bundles whose component
                            // quantity is 2 reserve 6 of that component. The increment runs once
                            // for each stock entry that matches.
                            for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                                for (Stock stock : document.getStocks()) {
                                    if (component.getAssortmentId().equals(stock.getProductId())) {
                                        document.incrementReserveInStock(component.getAssortmentId(),
                                                position.getQuantity().multiply(component.getQuantity()));
                                    }
                                }
                            }

                        }
                    } else {

                        // Switching off subtracts the current quantity rather than the previously
                        // stored reserve, so the two match only if the quantity has not changed
                        // since reserving.
                        position.setReserve(BigDecimal.ZERO);

                        if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                            document.decrementReserveInStock(position.getAssortment().getId(), position.getQuantity());
                        } else {
                            for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                                for (Stock stock : document.getStocks()) {
                                    if (component.getAssortmentId().equals(stock.getProductId())) {
                                        document.decrementReserveInStock(component.getAssortmentId(),
                                                position.getQuantity().multiply(component.getQuantity()));
                                    }
                                }
                            }
                        }
                    }
                }
                break;

            // Same pattern as the reserve switch, applied to the in-transit counter and the
            // position's in-transit amount.
            case GOODS_IN_TRANSIT:
                for (GenericPosition position : document.getPositions()) {
                    if (value) {

                        position.setInTrasnit(position.getQuantity());

                        if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                            document.incrementTransitInStock(position.getAssortment().getId(), position.getQuantity());
                        } else {
                            for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                                for (Stock stock : document.getStocks()) {
                                    if (component.getAssortmentId().equals(stock.getProductId())) {
                                        document.incrementTransitInStock(component.getAssortmentId(),
                                                position.getQuantity().multiply(component.getQuantity()));
                                    }
                                }
                            }

                        }
                    } else {

                        // Components are matched against getStocks() again, so a component with no
                        // stock entry is left untouched here as well.
                        position.setInTrasnit(BigDecimal.ZERO);

                        if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                            document.decrementTransitInStock(position.getAssortment().getId(), position.getQuantity());
                        } else {
                            for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                                for (Stock stock : document.getStocks()) {
                                    if (component.getAssortmentId().equals(stock.getProductId())) {
                                        document.decrementTransitInStock(component.getAssortmentId(),
                                                position.getQuantity().multiply(component.getQuantity()));
                                    }
                                }
                            }
                        }
                    }
                }
                break;

        }

        return changedDocument;
    }

    /**
     * Replaces the position at positionIndex and shifts the document's counters by the change in
     * quantity. positionIndex must be valid for the current list, or get throws
     * IndexOutOfBoundsException. The old quantity is read before set replaces the position. Doing
     * it the other way round would make the difference zero.
     */
    private IDocument updatePosition(ITradeDocument document, GenericPosition position, int positionIndex) {

        // Difference between the old and the new quantity of the position
        BigDecimal counterQuantity = document.getPositions().get(positionIndex).getQuantity().subtract(position.getQuantity());

        // A positive counterQuantity means the quantity went down, a negative one that it went up,
        // and zero changes no counter. Document types other than the four listed change no
        // counter, but the position is still replaced.
        switch (document.getId().getType()) {
            case PURCHASE_ORDER:

                // Only a purchase order marked in transit tracks in-transit amounts, so for the
                // others just the position is replaced.
                if (document.isInTransit()) {
                    if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                        if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                            document.decrementTransitInStock(position.getAssortment().getId(), counterQuantity);
                        } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                            // Old 5 and new 8 give -3, so 3 is added to in-transit.
                            document.incrementTransitInStock(position.getAssortment().getId(), counterQuantity.abs());
                        }
                    } else {
                        // Bundle changes are scaled by each component's quantity, taken from the
                        // new position's assortment. Unlike switchField, this path does not filter
                        // by the document's stocks.
                        for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                            if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                                document.decrementTransitInStock(component.getAssortmentId(), counterQuantity.multiply(component.getQuantity()));
                            } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                                document.incrementTransitInStock(component.getAssortmentId(), counterQuantity.abs().multiply(component.getQuantity()));
                            }
                        }
                    }
                }
                break;
            case CUSTOMER_ORDER:

                // Only a reserved customer order moves the reserve counter.
                if (document.isReserved()) {
                    if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                        if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                            document.decrementReserveInStock(position.getAssortment().getId(), counterQuantity);
                        } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                            document.incrementReserveInStock(position.getAssortment().getId(), counterQuantity.abs());
                        }
                    } else {
                        for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                            if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                                document.decrementReserveInStock(component.getAssortmentId(), counterQuantity.multiply(component.getQuantity()));
                            } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                                document.incrementReserveInStock(component.getAssortmentId(), counterQuantity.abs().multiply(component.getQuantity()));
                            }
                        }
                    }
                }
                break;
            // For a demand the stock counter moves against the quantity. Lowering the shipped
            // quantity from 10 to 7 gives 3, which goes back to stock, and raising it takes more
            // out.
            case DEMAND:

                if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                    if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                        document.incrementStock(position.getAssortment().getId(), counterQuantity, false, false);
                    } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                        document.decrementStock(position.getAssortment().getId(), counterQuantity.abs(), false, false);
                    }
                } else {
                    for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                        if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                            document.incrementStock(component.getAssortmentId(), counterQuantity.multiply(component.getQuantity()), false, false);
                        } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                            document.decrementStock(component.getAssortmentId(), counterQuantity.abs().multiply(component.getQuantity()), false, false);
                        }
                    }
                }
                break;
            // A supply moves stock with the quantity, the reverse of a demand. Lowering the
            // received quantity from 10 to 7 removes 3 from stock.
            case SUPPLY:
                if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                    if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                        document.decrementStock(position.getAssortment().getId(), counterQuantity, false, false);
                    } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                        document.incrementStock(position.getAssortment().getId(), counterQuantity.abs(), false, false);
                    }

                } else {
                    for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                        if (counterQuantity.compareTo(BigDecimal.ZERO) > 0) {
                            document.decrementStock(component.getAssortmentId(), counterQuantity.multiply(component.getQuantity()), false, false);
                        } else if (counterQuantity.compareTo(BigDecimal.ZERO) < 0) {
                            document.incrementStock(component.getAssortmentId(), counterQuantity.abs().multiply(component.getQuantity()), false, false);
                        }
                    }
                }
                break;
        }

        // The document's list is changed in place, and the returned document is the same object.
        document.getPositions().set(positionIndex, position);

        return document;
    }

    /**
     * The i-th supplied position replaces the i-th document position, each through updatePosition,
     * so every counter shifts as for a single update. The supplied list must be in document order
     * and no longer than the document's list.
     */
    private IDocument changeAllPositions(ITradeDocument document, List<GenericPosition> positions) {
        int i = 0;

        for (GenericPosition position : positions) {
            updatePosition(document,position,i);
            i++;
        }

        return document;
    }

    /**
     * The new store's stock figures come ready-made from the action, so no counter is recalculated
     * here.
     */
    private IDocument changeStore(ITradeDocument document, Store newStore, Store oldStore, List<Stock> newStocks) {

        document.setStocks(newStocks);
        document.setStore(newStore);

        return document;

    }



    /**
     * Undoes the counter effect of a position before removing it. Purchase and customer orders
     * subtract the position's stored in-transit or reserve amount, not its quantity. If
     * switchField left that amount at zero when switching off, nothing is subtracted.
     */
    private IDocument deletePosition(ITradeDocument document, GenericPosition position, int positionIndex) {

        switch (document.getId().getType()) {
            case PURCHASE_ORDER:
                if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                    document.decrementTransitInStock(position.getAssortment().getId(), position.getInTrasnit());
                } else {
                    for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                        document.decrementTransitInStock(component.getAssortmentId(), position.getInTrasnit().multiply(component.getQuantity()));
                    }
                }
                break;
            case CUSTOMER_ORDER:
                if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                    document.decrementReserveInStock(position.getAssortment().getId(), position.getReserve());
                } else {
                    for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                        document.decrementReserveInStock(component.getAssortmentId(), position.getReserve().multiply(component.getQuantity()));
                    }
                }
                break;
            // Deleting a position from a demand returns its whole quantity to stock. For a bundle,
            // each component gets quantity times component quantity.
            case DEMAND:
                if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                    document.incrementStock(position.getAssortment().getId(), position.getQuantity(), false, false);
                } else {
                    for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                        document.incrementStock(component.getAssortmentId(), position.getQuantity().multiply(component.getQuantity()), false, false);
                    }
                }
                break;
            // Deleting a position from a supply removes its whole quantity from stock.
            case SUPPLY:
                if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                    document.decrementStock(position.getAssortment().getId(), position.getQuantity(), false, false);
                } else {
                    for (BundleComponent component : ((Bundle) position.getAssortment()).getComponents()) {
                        document.decrementStock(component.getAssortmentId(), position.getQuantity().multiply(component.getQuantity()), false, false);
                    }
                }
                break;
        }

        // The entry is removed only when the id at that index matches the position's id, so a
        // stale index cannot delete a different position.
        if (document.getPositions().get(positionIndex).getId().equals(position.getId())) {
            document.getPositions().remove(positionIndex);
        }


        return document;
    }

    /**
     * The stocks come from the action and replace the document's list before the position is
     * appended. No counter is changed here.
     */
    private IDocument addPosition(ITradeDocument document, GenericPosition newPosition, List<Stock> stocks) {

        document.setStocks(stocks);

        document.getPositions().add(newPosition);

        return document;
    }


    /**
     * The common reducer always runs first. Trade-specific handling applies only to DocAction
     * objects, and other objects pass through after the common step.
     */
    @Override
    public IDocument reduce(IDocument document, Object actionObject) {

        super.reduce(document, actionObject);

        if (actionObject instanceof DocAction) {

            switch (((DocAction) actionObject).type) {
                // Only these picker-chosen fields are handled here. The result is assigned and
                // reaches the final return through the break, while other field types are left to
                // the common reducer.
                case CHANGE_DICTIONARY_FIELD:
                    DocEditorAction action = (DocEditorAction) actionObject;

                    switch (action.fieldType) {

                        case MOMENT_DELIVERY_PLANNED:
                        case MOMENT_PAYMENT_PLANNED:
                        case TTN_CARRIER:
                        case TTN_CONSIGNEE:
                        case INPUT_DATE:
                            document = changeField(document, action.value, action.fieldType);

                            break;
                    }

                    break;
                // The initial store in the action is passed in, but changeStore only applies the
                // new store and stocks.
                case CHANGE_STORE:
                    DocStoreAction changeStoreAction = (DocStoreAction) actionObject;

                    return changeStore(((ITradeDocument) document),
                            changeStoreAction.getStore(),
                            changeStoreAction.getInitialStore(), changeStoreAction.getStocks());

                // Text-entered fields arrive as strings, which is why changeField parses the pack
                // count and overhead sum from String.
                case CHANGE_ET_FIELD:
                    DocEditorAction action1 = (DocEditorAction) actionObject;

                    switch (action1.fieldType) {
                        case TTN_PARCEL_NAME:
                        case TTN_TRANSPORT_NUMBER:
                        case TTN_TRANSPORT:
                        case TTN_SHIPPING_INSTRUCTIONS:
                        case TTN_GOODPACK_QUANTITY:
                        case GOSCONTRACT_ID:
                        case INPUT_NUMBER:
                        case OVERHEAD_TYPE:
                        case OVERHEAD_VALUE:

                            return changeField(document, action1.value, action1.fieldType);

                    }

                    break;

                // The value must be a non-null Boolean, because switchField unboxes it in its if.
                case CHANGE_SWITCH_FIELD:
                    DocEditorAction action2 = (DocEditorAction) actionObject;

                    switch (action2.fieldType) {

                        case GOODS_RESERV:
                        case GOODS_IN_TRANSIT:

                            return switchField(document, (Boolean) action2.value, action2.fieldType);
                    }

                    break;
                // Both add actions append the position and stocks the same way. Any difference
                // between them lies outside this reducer.
                case ADD_GOOD:
                case ADD_GOOD_AND_ANOTHER:
                    DocNewPositionAction action3 = (DocNewPositionAction) actionObject;

                    return addPosition(((ITradeDocument)document), action3.position, action3.newstock);


                // index refers to the position's place in the document's current list.
                case UPDATE_GOOD:
                    DocChangePositionAction action4 = (DocChangePositionAction) actionObject;

                    return updatePosition(((ITradeDocument)document), action4.position,action4.index);

                case UPDATE_ALL_GOODS:
                    DocChangeAllPositionsAction action5 = (DocChangeAllPositionsAction) actionObject;

                    return changeAllPositions(((ITradeDocument)document), action5.positions);

                // Uses the same action class as an update. The position carries the amounts to
                // undo, and index marks the entry to remove.
                case DELETE_GOOD:
                    DocChangePositionAction action6 = (DocChangePositionAction) actionObject;

                    return deletePosition((ITradeDocument)document,action6.position,action6.index);

            }

        }
        // Reached by non-DocAction objects, by unhandled action or field types, and by the
        // dictionary-field case after its break.
        return document;
    }
}
