/*
 * Groups the view and presenter contracts for multi-select lists of items of type T. The view
 * renders list view models and returns the chosen items. The presenter receives clicks either by
 * item or by position with the new toggle state, plus end-of-list and apply events.
 */
package com.evdano.moysklad.mobile.view.dictionaies.multiselector.common;

import android.content.Context;

import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.ArrayList;
import java.util.List;

public class MultiSelectorBaseProtocol {
    public interface MultiSelectorBaseView<T> extends IView {
        void populateView(List<MultiSelectorBaseViewModel<T>> list);

        void onSwipeRefresh();

        void disableListProgressBar(boolean needDisable);

        void finishDictionary();

        void finishAndReturnResult(ArrayList<T> result);
    }

    public interface MultiSelectorBasePresenter<T> extends IPresenter {
        void onItemListClick(T item);
        void onItemListClick(int position, boolean toggled);

        MultiSelectorBasePresenter onCreateChain(IView view);
        void withContext(Context context);
        void subscribe(Context context);

        void onEndList();
        void onApplyPressed();
    }
}
