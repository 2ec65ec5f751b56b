/*
 * Holds the display values the mapper computes for one position; price and totalSum come
 * preformatted as strings.
 */
package com.evdano.moysklad.mobile.view.editors;

import java.math.BigDecimal;

@Deprecated
public class PosEditorViewModel {
    public String title;
    public BigDecimal quantity;
    public BigDecimal discount;
    public String price;
    public String vat;
    public String totalSum;
    public String name;
    public String url;
    public String uom;
    public BigDecimal needToShip;
}
