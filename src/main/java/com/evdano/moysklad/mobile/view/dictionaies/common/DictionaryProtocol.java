/*
 * Contract between a dictionary screen and its presenter. The presenter pushes data, progress and
 * results through DictionaryView. The view reports list, search, default-value and custom-value
 * actions through DictionaryPresenter.
 */
package com.evdano.moysklad.mobile.view.dictionaies.common;

import android.content.Context;

import com.evdano.moysklad.mobile.view.base.IPresenter;
import com.evdano.moysklad.mobile.view.base.IView;

import java.util.List;

public interface DictionaryProtocol {

    interface DictionaryView<T> extends IView {

        void populateView(List<T> list);

        /**
         * DictionaryBasePresenter passes null here when the default value is chosen.
         */
        void finishAndReturnResult(T t);

        @Deprecated
        void finishAndReturnResult(T t, int resultCode);

        void finishDictionary();

        void disableListProgressBar(boolean disable);

        void onSwipeRefresh();

        void openViewer(T t);
    }

    @SuppressWarnings("UnusedReturnValue")
    interface DictionaryPresenter<T> extends IPresenter {

        @Deprecated
        void withContext(Context context);

        @Deprecated
        void subscribe(Context context);

        void onEndList();

        void onSelectedClicked();

        void onItemListClick(int pos);

        void onItemListClick(T t);

        void onSearchStringChanged(String searchString);

        void onDefaultValueSelected();

        void customValueChanged(String value);

        void customValueSelected();

        void onEntityCreated(T t);

        /**
         * In DictionaryBasePresenter this runs onCreate and returns the same presenter, so calls
         * can be chained.
         */
        @Deprecated
        DictionaryPresenter<T> onCreateChain(IView view);
    }
}
