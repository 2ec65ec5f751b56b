/*
 * Click listener that also reports a tap on the default-value entry.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

public interface DefaultValueDictionaryOnClickListener extends RecyclerViewOnClickListener {
    void onDefaultValueClicked();
}
