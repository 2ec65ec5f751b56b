/*
 * Turns a GenericPosition into the PositionEditorViewModel that describes the editor screen for
 * one position of one document. apply reads the document's type and computes the line sum. It then
 * fills commonFields in order with fields chosen by document type and assortment type. Finally it
 * attaches stock data and availability, found by the position's index among the document's
 * positions. The document, source field and isNew flag are fixed at construction and shared by
 * every apply call; the optional Context is used only for the need-to-ship hint.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.viewmodel;

import android.content.Context;

import androidx.core.util.Pair;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.Product;
import com.evdano.moysklad.mobile.domain.model.assortment.Variant;
import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IOrder;
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ISalesReturn;
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider;
import com.evdano.moysklad.mobile.view.document.common.PositionStockPresenter;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.Field;
import com.evdano.moysklad.mobile.view.editors.positionEditor.actions.FieldType;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;

public class PositionEditorVMMapper implements Function<GenericPosition, PositionEditorViewModel> {

    /**
     * Must also implement IDocument, since apply casts it. Moves must implement IMove and sales
     * returns ISalesReturn, because helpers cast to those too.
     */
    private IPositionable mDocument;
    /**
     * Copied unchanged into the view model's updateSource.
     */
    private FieldType mSource;
    /**
     * When true, the position is taken to be the last one in the document's positions instead of
     * being looked up by id.
     */
    private boolean isNew;
    private Context mContext;

    /**
     * Without a Context, an order's need-to-ship field gets a null title.
     */
    public PositionEditorVMMapper(IPositionable document, FieldType source, boolean isNew) {
        mDocument = document;
        mSource = source;
        this.isNew = isNew;
    }

    public PositionEditorVMMapper(IPositionable document, FieldType source, boolean isNew, Context context) {
        mDocument = document;
        mSource = source;
        this.isNew = isNew;
        mContext = context;
    }

    @Override
    public PositionEditorViewModel apply(GenericPosition position) throws Exception {
        EntityType type = ((IDocument) mDocument).getId().getType();
        PositionEditorViewModel model = new PositionEditorViewModel(type);
        // The line sum is price × (100 − discount) ÷ 100 × quantity. divide(BigDecimal, int)
        // treats 2 as the rounding mode ROUND_CEILING and keeps the dividend's scale. For price
        // 1000, discount 10 and quantity 3: 1000 × 90 = 90000, ÷ 100 = 900, × 3 = 2700.
        BigDecimal sum = position
                .getPrice()
                .multiply(new BigDecimal(100).subtract(position.getDiscount()))
                .divide(new BigDecimal(100), 2)
                .multiply(position.getQuantity());
        String name = position.getAssortment().getName();
        // Uses the first image's miniature link, or null when the assortment has no images; it is
        // shown alongside the name in the IMAGE field.
        String image = position.getAssortment().getImages() != null && !position.getAssortment().getImages().isEmpty() ? ((Image) position.getAssortment().getImages().get(0)).getMiniatureHref() : null;

        model.isNew = isNew;
        model.commonFields = new ArrayList<>();
        model.commonFields.add(new Field<>(FieldType.NAME, "name", position.getAssortment().generateTitleString(), null));
        model.commonFields.add(new Field<>(FieldType.QUANTITY, "quanity", position.getQuantity().toString(), null));
        // Price, VAT and sum are editable for every document type except a sales return; for a
        // sales return they are editable only when it is not based on another document.
        model.commonFields.add(new Field<>(FieldType.PRICE, "price", providePrice(type, position), null, type != EntityType.SALES_RETURN || isSalesReturnNotBasedOn(type)));

        // VAT and the discount fields are added only for document types outside the supported
        // store document types.
        if (!MsSupportedTypesProvider.getSupportedStoreDocumentTypes().contains(model.getDocumentType())) {
            model.commonFields.add(new Field<>(FieldType.VAT, "vat", position.getVat(), null, type != EntityType.SALES_RETURN || isSalesReturnNotBasedOn(type)));

            // Neither kind of return gets the discount switch or amount. The amount is shown as an
            // absolute value, so discounts and markups display unsigned.
            if (type != EntityType.SALES_RETURN && type != EntityType.PURCHASE_RETURN) {
                model.commonFields.add(new Field<>(FieldType.DISCOUNT_SWITCH, "discount switch", position.isDiscount(), null));
                model.commonFields.add(new Field<>(FieldType.DISCOUNT_MARKUP_SUM, "discount", position.getDiscount().abs().toString(), null));
            }

        }
        model.commonFields.add(new Field<>(FieldType.UOM, "UOM", getUom(position), null));
        model.commonFields.add(new Field<>(FieldType.SUMM, "Sum", StringFormatter.formatJustPriceDividedByHundred(sum), null, type != EntityType.SALES_RETURN || isSalesReturnNotBasedOn(type)));
        model.commonFields.add(new Field<>(FieldType.IMAGE, "image", new Pair<>(image, name), null));

        // Services get no country or GTD, and in a sales return a bundle gets a country but no
        // GTD. ENTER always gets country, GTD and a reason, and LOSS gets a reason only.
        switch (type) {
            case MOVE:
                if (position.getAssortment().getId().getType() != EntityType.SERVICE) {
                    model.commonFields.add(new Field<>(FieldType.COUNTRY, "country", position.getCountry() != null ? position.getCountry().getName() : null, null));
                    model.commonFields.add(new Field<>(FieldType.GTD, "gtd", position.getGtd() != null ? position.getGtd().getName() : null, null));
                }
                break;

            case SALES_RETURN:
                if (position.getAssortment().getId().getType() != EntityType.SERVICE) {
                    model.commonFields.add(new Field<>(FieldType.COUNTRY, "country", position.getCountry() != null ? position.getCountry().getName() : null, null));

                    if (position.getAssortment().getId().getType() != EntityType.BUNDLE) {
                        model.commonFields.add(new Field<>(FieldType.GTD, "gtd", position.getGtd() != null ? position.getGtd().getName() : null, null));
                    }
                }
                break;

            case SUPPLY:
                if (position.getAssortment().getId().getType() != EntityType.SERVICE) {
                    model.commonFields.add(new Field<>(FieldType.COUNTRY, "country", position.getCountry() != null ? position.getCountry().getName() : null, null));
                    model.commonFields.add(new Field<>(FieldType.GTD, "gtd", position.getGtd() != null ? position.getGtd().getName() : null, null));
                }
				// Supply and demand positions whose tracking type is a marking type get add and
				// delete entries plus a TRACKING_LIST field. That field's value is the number of
				// tracking codes as text, for example "3".
				if(position.getAssortment().getTrackingType().isMarkingType()){
					model.commonFields.add(new Field<>(FieldType.MARKING_ADD, "", null, null));
					model.commonFields.add(new Field<>(FieldType.MARKING_DELETE, "", null, null));
					model.commonFields.add(new Field<>(FieldType.TRACKING_LIST, "", String.valueOf(position.getTrackingCodes().size()), null));
				}
                break;
            case ENTER:
                model.commonFields.add(new Field<>(FieldType.COUNTRY, "country", position.getCountry() != null ? position.getCountry().getName() : null, null));
                model.commonFields.add(new Field<>(FieldType.GTD, "gtd", position.getGtd() != null ? position.getGtd().getName() : null, null));
                model.commonFields.add(new Field<>(FieldType.REASON, "reason", position.getReason(), null));
                break;
            case LOSS:
                model.commonFields.add(new Field<>(FieldType.REASON, "reason", position.getReason(), null));
                break;
            case DEMAND:
				if(position.getAssortment().getTrackingType().isMarkingType()){
					model.commonFields.add(new Field<>(FieldType.MARKING_ADD, "", null, null));
					model.commonFields.add(new Field<>(FieldType.MARKING_DELETE, "", null, null));
					model.commonFields.add(new Field<>(FieldType.TRACKING_LIST, "", String.valueOf(position.getTrackingCodes().size()), null));
				}
		}


        // Orders also show the quantity still to ship. Its title is a string resource picked by
        // order type, or null for other order types.
        if (mDocument instanceof IOrder) {
            String hint;
            if (mContext != null) {
                switch (model.getDocumentType()) {
                    case CUSTOMER_ORDER:
                        hint = mContext.getString(R.string.doc_edit_customer_ship_hint);
                        break;
                    case PURCHASE_ORDER:
                        hint = mContext.getString(R.string.doc_edit_purchase_ship_hint);
                        break;
                    default:
                        hint = null;
                        break;
                }
            } else {
                hint = null;
            }
            model.commonFields.add(new Field<>(FieldType.NEED_TO_SHIP, hint, position.needToShip().toString(), null));
        }

        // Stock data is read at the position's index: the last index for a new position, otherwise
        // the index found by id.
        switch (type) {
            case LOSS:
            case ENTER:
                // Loss and enter documents use store stock, from which availability is then
                // derived.
                model.stocks = new Field<>(FieldType.STOCKS, "stocks", calculateStoreStockItems(isNew ? mDocument.getPositions().size() - 1 : positionIndex(position)), null);
                model.productAvailibility = getAvailibility(position.needToShip(), model.stocks.value.getStockVal(), model.stocks.value.getReserveVal(), model.stocks.value.getInTransitVal());
                break;
            case MOVE:
                // A move takes source and target stock from one pair and gets no availability.
                Pair<PositionStockPresenter.StockRepresentation, PositionStockPresenter.StockRepresentation> pair = calculateStocksItems(isNew ? mDocument.getPositions().size() - 1 : positionIndex(position));
                model.stocks = new Field<>(FieldType.STOCKS, "stocks", pair.first, null);
                model.targetStocks = new Field<>(FieldType.STOCKS, "stocks", pair.second, null);
                break;
            default:
                // Other types use presentStock with a DocumentInfo whose first argument is true.
                // Availability is then derived from need-to-ship, stock, reserve and in-transit
                // amounts.
                model.stocks = new Field<>(FieldType.STOCKS, "stocks", calculateStockItems(isNew ? mDocument.getPositions().size() - 1 : positionIndex(position)), null);
                model.productAvailibility = getAvailibility(position.needToShip(), model.stocks.value.getStockVal(), model.stocks.value.getReserveVal(), model.stocks.value.getInTransitVal());
                break;
        }
        model.updateSource = mSource;

        // Cost goes last in commonFields, after the order field when there is one.
        if (shouldMapCost(position, type)) {
            model.commonFields.add(new Field<>(FieldType.COST, "cost", StringFormatter.formatJustPriceDividedByHundred(position.getCost()), null));
        }

        return model;
    }

    /**
     * True for a service in a demand, or for any non-bundle in a sales return that is not based on
     * another document.
     */
    private boolean shouldMapCost(GenericPosition position, EntityType type) {
        return (type == EntityType.DEMAND && position.getAssortment().getId().getType() == EntityType.SERVICE
                || isSalesReturnNotBasedOn(type) && position.getAssortment().getId().getType() != EntityType.BUNDLE);
    }

    /**
     * A sales return shows the discounted unit price, using the same formula and rounding as the
     * line sum; other types show the plain price.
     */
    private String providePrice(EntityType entityType, GenericPosition position) {
        if (entityType != EntityType.SALES_RETURN) {
            return StringFormatter.formatJustPriceDividedByHundred(position.getPrice());
        }
        return StringFormatter.formatJustPriceDividedByHundred(
                position.getPrice()
                        .multiply(new BigDecimal(100).subtract(position.getDiscount()))
                        .divide(new BigDecimal(100), 2)
        );
    }

    private boolean isSalesReturnNotBasedOn(EntityType type) {
        // The cast to ISalesReturn runs only when the type is SALES_RETURN, because &&
        // short-circuits.
        return type == EntityType.SALES_RETURN && !((ISalesReturn) mDocument).isDocumentBasedOn();
    }

    /**
     * Products and bundles give their own unit's name, and a variant gives its parent product's.
     * Other assortment types, and a missing unit, give an empty string.
     */
    private String getUom(GenericPosition position) {
        String uom = "";
        switch (position.getAssortment().getId().getType()) {
            case PRODUCT:
                if (((Product) position.getAssortment()).getUom() != null) {
                    uom = ((Product) position.getAssortment()).getUom().getName();
                }
                break;
            case BUNDLE:
                if (((Bundle) position.getAssortment()).getUom() != null) {
                    uom = ((Bundle) position.getAssortment()).getUom().getName();
                }
                break;
            case VARIANT:
                if (((Variant) position.getAssortment()).getProduct().getUom() != null) {
                    uom = ((Variant) position.getAssortment()).getProduct().getUom().getName();
                }
                break;
        }
        return uom;
    }

    private BigDecimal needToShip(BigDecimal required, BigDecimal inStock) {
        return BigDecimal.ZERO.max(required.subtract(inStock));
    }

    private GenericPosition.Availability getAvailibility(BigDecimal required, BigDecimal inStock, BigDecimal reserved, BigDecimal inTransit) {
        return calculateAvailability(required, inStock, reserved, inTransit);
    }


    /**
     * Presents stock for all of the document's positions and keeps the one at the given index, so
     * the index must fall within the positions list.
     */
    private PositionStockPresenter.StockRepresentation calculateStockItems(int position) {
        return PositionStockPresenter.Companion.presentStock(new PositionStockPresenter.DocumentInfo(true, ((IDocument) mDocument).getId().getType()), mDocument.getPositions(), mDocument.getStocks()).get(position);
    }

    private PositionStockPresenter.StockRepresentation calculateStoreStockItems(int position) {
        return PositionStockPresenter.Companion.presentStoreStock(mDocument.getPositions(), mDocument.getStocks()).get(position);
    }


    private Pair<PositionStockPresenter.StockRepresentation, PositionStockPresenter.StockRepresentation> calculateStocksItems(int position) {
        return PositionStockPresenter.Companion.presentMoveStock(mDocument.getPositions(), mDocument.getStocks(), ((IMove) mDocument).getTargetStocks()).get(position);
    }

    /**
     * Walks the positions in order, calling equals on each stored position's id. With no match it
     * returns the list's size.
     */
    private int positionIndex(GenericPosition position) {
        int i = 0;
        for (GenericPosition pos : mDocument.getPositions()) {
            if (pos.getId().equals(position.getId())) {
                return i;
            }
            i++;
        }
        return i;
    }


    /**
     * First compares the needed amount with free stock (stock − reserved), then with free stock
     * plus in-transit. For needed 5, stock 4, reserved 1 and in-transit 3: 5 > 3 but 5 ≤ 6, so the
     * result is AVAILIBALE_TRANSIT.
     */
    private GenericPosition.Availability calculateAvailability(BigDecimal neededRaw, BigDecimal stockRaw, BigDecimal reservedRaw, BigDecimal inTransitRaw) {
        return neededRaw.compareTo(stockRaw.subtract(reservedRaw)) <= 0
                ? GenericPosition.Availability.AVAILIBALE
                : (neededRaw.compareTo(stockRaw.add(inTransitRaw).subtract(reservedRaw)) <= 0
                ? GenericPosition.Availability.AVAILIBALE_TRANSIT
                : GenericPosition.Availability.NOT_AVAILIBALE);

    }
}
