/*
 * Mutable holder for the product viewer screen: every list and the main-section map start empty
 * rather than null, so readers can iterate them without checks, while overhead and costprice start
 * null until set.
 */
package com.evdano.moysklad.mobile.view.good.productviewer.viewmodel;

import com.evdano.moysklad.mobile.common.file.FileRepresentation;
import com.evdano.moysklad.mobile.domain.model.common.Stock;
import com.evdano.moysklad.mobile.domain.model.common.StockByStore;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldId;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ProductViewModel {

    /**
     * Defaults to true, so a new model counts as editable unless cleared.
     */
    public boolean isEditable = true;

    /**
     * Keyed by FieldId, so each id holds at most one string; a second put replaces the first.
     */
    public HashMap<FieldId, String> mainSection = new HashMap<>();
    public List<BundleComponentViewModel> components = new ArrayList<>();
    public String overhead = null;
    public List<StockByStore> stock = new ArrayList<>();
    public List<Stock> totalStock = new ArrayList<>();
    public String costprice = null;

    public List<Field<String>> prices = new ArrayList<>();
    public List<Field<String>> info = new ArrayList<>();
    public List<Field<String>> packs = new ArrayList<>();
    public List<Field<FileRepresentation>> files = new ArrayList<>();
}
