/*
 * A single callback for reacting to a back press reported by an activity.
 */
package com.evdano.moysklad.mobile.view.base;

public interface OnBackPressedFragmentListener {
    void onActivityBackPressed();
}
