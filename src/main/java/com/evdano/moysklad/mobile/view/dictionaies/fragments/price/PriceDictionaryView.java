/*
 * Declares the view side of the price picker: a list of candidate prices in a currency, an
 * editable custom price field, and callbacks that close the picker with or without a chosen price.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.price;

import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import java.util.List;

interface PriceDictionaryView extends DictionaryProtocol.DictionaryView<NewPrice> {
    void populateView(List<NewPrice> list, Currency currency);

    void renderView(NewPrice customValue, Currency currency);

    @Override
    void disableListProgressBar(boolean disabled);

    @Override
    void onSwipeRefresh();

    /**
     * The int argument carries a list position, or -1 when the price is the typed custom value.
     */
    void finishAndReturnResult(NewPrice itemOfList, int entityProductStart);

    @Override
    void finishDictionary();
}
