/*
 * Callbacks a selector fragment uses to make its host activity close, with or without returning
 * the chosen items.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

import com.evdano.moysklad.mobile.common.BaseFragmentInterface;

import java.util.ArrayList;

public interface MultiSelectorBaseInterface<T> extends BaseFragmentInterface {
    void closeSelector();

    void closeSelectorWithResult(ArrayList<T> selectedItems);

    @Override
    void openLoginScreen();
}
