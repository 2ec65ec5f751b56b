/*
 * Holds the sections of the good edit form as field lists and single fields; all start null, and
 * GoodEditVmMapper fills only the sections that fit the edited item's kind, so readers must check
 * each for null.
 */
package com.evdano.moysklad.mobile.view.good.vm;

import com.evdano.moysklad.mobile.domain.model.common.Image;
import com.evdano.moysklad.mobile.view.good.common.Field;
import com.evdano.moysklad.mobile.view.good.common.FieldIndexed;

import java.util.List;

public class EditGoodViewModel {
    public List<Field<?>> main;
    public Field<Image> image;
    public List<Field<?>> prices;
    public List<Field<?>> types;
    public List<Field<?>> alchohol;
    public List<Field<?>> packs;
    public List<Field<?>> common;
    public List<Field<?>> attrs;
    public List<Field<?>> owner;
    public List<Field<?>> components;
    public List<Field<?>> characteristics;
    public Field<String> overheadValue;
    public Field<String> overheadCurrency;
    public List<FieldIndexed<BarcodeWM>> barcodes;
}
