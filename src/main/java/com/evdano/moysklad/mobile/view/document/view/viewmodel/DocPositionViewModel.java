/*
 * Holds the display values for one line of a document's position list; every field is final and
 * set once by a constructor. Price, sum and currency arrive already formatted as strings and are
 * stored as given. Discount is the only value converted here: it comes in as a BigDecimal and goes
 * through StringFormatter. The two constructors differ only in the marking flag: the shorter one
 * fixes it to false, and the longer one takes it as a Boolean.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.common.formatters.StringFormatter;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import java.math.BigDecimal;

public class DocPositionViewModel {
    public final String title;
    public final EntityType type;
    public final String name;
    public final String price;
    /**
     * This field holds the formatted discount text, not the number; the raw BigDecimal passed in
     * is not kept.
     */
    public final String discount;
    public final String sum;
    public final String currency;
    public final BigDecimal quantity;
    public final String imageUrl;
    public final BigDecimal needToShip;
    public final BigDecimal availQuantity;
    public final BigDecimal inTransit;
    public final BigDecimal reserve;
    public final BigDecimal stock;
    public final GenericPosition.Availability availability;
    public final boolean isMarkingAssortment;

    /**
     * The parameter order stock, reserve, inTransit differs from the field order, and
     * DocMovePositionViewModel depends on it. All three are BigDecimal, so swapping them still
     * compiles and silently shows wrong quantities.
     */
    public DocPositionViewModel(String title,
            EntityType type,
            String name,
            String price,
            BigDecimal discountNumber,
            String sum,
            String currency,
            BigDecimal quantity,
            String imageUrl,
            BigDecimal needToShip,
            BigDecimal availQuantity,
            BigDecimal stock,
            BigDecimal reserve,
            BigDecimal inTransit,
            GenericPosition.Availability availability) {
        this.title = title;
        this.type = type;
        this.name = name;
        this.price = price;
        // What a null or zero discount turns into is decided by
        // StringFormatter.formatDiscountString, not here.
        this.discount = StringFormatter.formatDiscountString(discountNumber);
        this.sum = sum;
        this.currency = currency;
        this.quantity = quantity;
        this.imageUrl = imageUrl;
        this.needToShip = needToShip;
        this.availQuantity = availQuantity;
        this.inTransit = inTransit;
        this.reserve = reserve;
        this.stock = stock;
        this.availability = availability;
        // Callers that have no marking information get false.
        this.isMarkingAssortment = false;
    }

    /**
     * The assignments match the constructor above except for the last one, which takes the flag
     * from the caller.
     */
    public DocPositionViewModel(String title,
            EntityType type,
            String name,
            String price,
            BigDecimal discountNumber,
            String sum,
            String currency,
            BigDecimal quantity,
            String imageUrl,
            BigDecimal needToShip,
            BigDecimal availQuantity,
            BigDecimal stock,
            BigDecimal reserve,
            BigDecimal inTransit,
            GenericPosition.Availability availability,
            Boolean isMarkingAssortment) {
        this.title = title;
        this.type = type;
        this.name = name;
        this.price = price;
        this.discount = StringFormatter.formatDiscountString(discountNumber);
        this.sum = sum;
        this.currency = currency;
        this.quantity = quantity;
        this.imageUrl = imageUrl;
        this.needToShip = needToShip;
        this.availQuantity = availQuantity;
        this.inTransit = inTransit;
        this.reserve = reserve;
        this.stock = stock;
        this.availability = availability;
        // The Boolean is auto-unboxed into a primitive field, so passing null throws
        // NullPointerException at this line.
        this.isMarkingAssortment = isMarkingAssortment;
    }
}
