/*
 * A click listener that also reports an item's position and its new toggled state.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener;

public interface RecyclerViewToggleListener extends RecyclerViewOnClickListener {
    void onItemClicked(int position, boolean toggled);
}
