/*
 * Single-method callback that reports the adapter position of a tapped row.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

@FunctionalInterface
public interface RecyclerViewOnClickListener {
    void OnItemClicked(int pos);
}
