/*
 * Applies position editor actions to a GenericPosition in redux style. reduce dispatches first on
 * the action kind and then on the target field, and changeField writes the value into the
 * position. Most changes mutate the given position and return that same instance. A NAME change
 * instead returns a new GenericPosition built from the old one and the chosen assortment. Toggling
 * the discount switch also passes through verifyDiscount, so the stored amount fits the new mode.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions;

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.domain.model.common.Gtd;
import com.evdano.moysklad.mobile.domain.model.common.Price;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;

import java.math.BigDecimal;

import redux.api.Reducer;

public class PositiondEditorReducer implements Reducer<GenericPosition> {
    /**
     * The value's runtime class must match the field (Vat, Country, Price or NewPrice, BigDecimal,
     * String or Assortment), or the cast throws ClassCastException. Field types without a case,
     * such as SUMM, leave the position as it was.
     */
    private <T> GenericPosition changeField(GenericPosition oldPosition, T value, FieldType type) {
        switch (type) {
            case VAT:
                // intValue drops any fraction, so a VAT value of 18.5 is stored as 18.
                oldPosition.setVat(((Vat) value).getValue().intValue());
                break;
            case COUNTRY:
                oldPosition.setCountry((Country) value);
                break;
            case PRICE:
                // A price value of any other class is silently ignored.
                if (value instanceof Price) {
                    oldPosition.setPrice(((Price) value).getValue());
                } else if (value instanceof NewPrice) {
                    oldPosition.setPrice(((NewPrice) value).getValue());
                }
                break;
            case DISCOUNT_MARKUP_SUM:
                oldPosition.setDiscount((BigDecimal) value);
                break;
            case QUANTITY:
                oldPosition.setQuantity((BigDecimal) value);
                break;
            case GTD:
                oldPosition.setGtd(new Gtd((String) value));
                break;
            case NAME:
                GenericPosition newPos = new GenericPosition(oldPosition, (Assortment) value);
                return newPos;
            case REASON:
                oldPosition.setReason((String) value);
                break;
            case COST:
                oldPosition.setCost(((BigDecimal) value));
                break;
        }
        return oldPosition;
    }

    /**
     * Takes the absolute value, then caps it at 100 in discount mode and at 1000 in markup mode.
     * For example, -150 becomes 100 as a discount, while as a markup 1500 becomes 1000 and 120
     * stays 120.
     */
    private GenericPosition verifyDiscount(GenericPosition position) {
        BigDecimal discount = position.getDiscount().abs();
        if (position.isDiscount() && discount.compareTo(new BigDecimal(100)) > 0) {
            discount = new BigDecimal(100);
        }
        discount = position.isDiscount() || discount.compareTo(new BigDecimal(1000)) <= 0
                ? discount
                : new BigDecimal(1000);
        position.setDiscount(discount);
        return position;
    }

    @Override
    public GenericPosition reduce(GenericPosition position, Object action) {

        if (action instanceof PosEdAction) {

            PosEdAction typed = (PosEdAction) action;

            // Dict and text edits accept only the fields listed under them. Any other field,
            // BUTTON_CLICKED, UNKNOWN and objects that are not a PosEdAction return the position
            // unchanged.
            switch (typed.type) {
                case CHANGE_DICT_FIELD:
                    PosEdExtendedAction casted = (PosEdExtendedAction) action;
                    switch (casted.fieldType) {
                        case NAME:
                        case COUNTRY:
                        case PRICE:
                        case VAT:
                            return changeField(position, casted.value, casted.fieldType);
                    }
                    break;

                case CHANGE_ET_FIELD:
                    casted = (PosEdExtendedAction) action;
                    switch (casted.fieldType) {
                        case REASON:
                        case QUANTITY:
                        case COST:
                        case GTD:
                        case DISCOUNT_MARKUP_SUM:
                        case SUMM:
                            return changeField(position, casted.value, casted.fieldType);
                    }
                    break;
                case DISCOUNT_MARKUP_SWITCH:
                    // The flag flips before verification, so the cap applied is the one for the
                    // new mode.
                    position.setDiscount(!position.isDiscount());
                    return verifyDiscount(position);

                case CHANGE_TRAKING_CODE_LIST:
                    // The action must be a PosEdTrackingCodeListAction; its code list replaces the
                    // position's tracking codes.
                    PosEdTrackingCodeListAction codeListAction = (PosEdTrackingCodeListAction) action;
                    position.setTrackingCodes(codeListAction.getCodes());
                    break;
            }
        }
        return position;
    }
}
