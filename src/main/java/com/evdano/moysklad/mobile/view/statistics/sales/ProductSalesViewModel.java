/*
 * A list row model implementing BaseListViewModel: a title, a name, an href and a pair of strings,
 * all public and set once by the constructor with no null checks.
 */
package com.evdano.moysklad.mobile.view.statistics.sales;

import android.util.Pair;

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel;

public class ProductSalesViewModel implements BaseListViewModel {
    public String title;
    public String name;
    public String href;
    public Pair<String, String> values;

    public ProductSalesViewModel(String title, String name, String href, Pair<String, String> values) {
        this.title = title;
        this.name = name;
        this.href = href;
        this.values = values;
    }
}
