/*
 * Holds display data for one bundle component: the constructor copies its five arguments unchanged
 * into public mutable fields, and quantity is kept as a string rather than a number.
 */
package com.evdano.moysklad.mobile.view.good.productviewer.viewmodel;

import com.evdano.moysklad.mobile.domain.model.EntityType;

public class BundleComponentViewModel {
    public String imageHref;

    public String name;
    public EntityType category;

    public String quantity;

    public String shortName;

    public BundleComponentViewModel(String imageHref, String name, EntityType category, String quantity, String shortName) {
        this.imageHref = imageHref;
        this.name = name;
        this.category = category;
        this.quantity = quantity;
        this.shortName = shortName;
    }
}
