/*
 * Adapts a generic finishAndReturnResult(Object, int) call to the typed PriceDictionaryView method
 * by casting the entity to NewPrice.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.price;

import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;

public final class PriceDictionaryView$_CC {

    public static void $default$finishAndReturnResult(PriceDictionaryView view, Object entity, int position) {
        view.finishAndReturnResult((NewPrice) entity, position);
    }
}
