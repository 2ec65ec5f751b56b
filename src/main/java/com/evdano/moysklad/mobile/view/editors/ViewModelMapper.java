/*
 * Turns an edited position into the screen's view model, combining the unchanged assortment data
 * with the new quantity, discount, price and VAT. Prices are divided by 100 before formatting, and
 * the total applies the discount, where a negative discount acts as a markup.
 */
package com.evdano.moysklad.mobile.view.editors;

import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.assortment.Bundle;
import com.evdano.moysklad.mobile.domain.model.assortment.Product;
import com.evdano.moysklad.mobile.domain.model.assortment.Variant;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import io.reactivex.functions.Function;

import java.math.BigDecimal;

@Deprecated
public class ViewModelMapper implements Function<GenericPosition, PosEditorViewModel> {
    private BigDecimal newQuantity = BigDecimal.ZERO;
    private BigDecimal newDiscount = BigDecimal.ZERO;
    private int newVat = 0;
    private BigDecimal newPrice;

    public ViewModelMapper(BigDecimal newQuantity, BigDecimal newDiscount, BigDecimal newPrice, int vat) {
        this.newQuantity = newQuantity;
        this.newDiscount = newDiscount;
        this.newVat = vat;
        this.newPrice = newPrice;
    }

    @Override
    public PosEditorViewModel apply(GenericPosition genericPosition) throws Exception {
        PosEditorViewModel model = new PosEditorViewModel();

        // Stored without sign, since the mode switch shows whether it is a discount or a markup.
        model.discount = newDiscount.abs();
        model.name = genericPosition.getAssortment().getName();
        model.title = genericPosition.getAssortment().generateTitleString();
        model.price = StringFormatter.formatJustPrice(newPrice.divide(new BigDecimal(100)));
        model.quantity = newQuantity;
        model.needToShip = BigDecimal.ZERO.max(newQuantity.subtract(genericPosition.getShipped()));
        model.uom = getUom(genericPosition);
        if (genericPosition.getAssortment().getImages() != null && !genericPosition.getAssortment().getImages().isEmpty()) {
            model.url = genericPosition.getAssortment().getImages().get(0).getMiniatureHref();
        }
        model.vat = newVat + "";
        // Example: price 15000, discount 10, quantity 2 gives 15000*90/100 = 13500, times 2 =
        // 27000, divided by 100 = 270. A discount of -50 multiplies by 150 instead, raising the
        // total.
        model.totalSum = StringFormatter.formatJustPrice(newPrice.multiply(new BigDecimal(100).subtract(newDiscount)).divide(new BigDecimal(100)).multiply(model.quantity).divide(new BigDecimal(100)));
        return model;
    }

    /**
     * A variant takes its parent product's unit; a missing unit or any other assortment type
     * yields an empty string. The casts need the assortment's class to match its type.
     */
    private String getUom(GenericPosition position) {
        switch (position.getAssortment().getId().getType()) {
            case PRODUCT:
                return ((Product) position.getAssortment()).getUom() != null
                        ? ((Product) position.getAssortment()).getUom().getName() : "";
            case BUNDLE:
                return ((Bundle) position.getAssortment()).getUom() != null
                        ? ((Bundle) position.getAssortment()).getUom().getName() : "";
            case VARIANT:
                return ((Variant) position.getAssortment()).getProduct().getUom() != null
                        ? ((Variant) position.getAssortment()).getProduct().getUom().getName() : "";
            default:
                return "";
        }
    }
}
