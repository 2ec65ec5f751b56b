/*
 * Loads countries page by page for the country selector. It asks mInteractor for a slice with the
 * current searchString, appends it to mList and pushes the full list to the view. Unlike the
 * counterparty presenter, it keeps no selected entity and does not call showMainUi.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.country;

import com.evdano.moysklad.mobile.domain.model.common.Country;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CountrySelectPresenter extends DictionaryBasePresenter<Country> implements DictionaryProtocol.DictionaryPresenter<Country> {

    @Override
    protected void loadData(int offset, int limit) {
        // Without an interactor nothing is requested and the progress bar is not touched.
        if (mInteractor == null) return;

        mView.showParentProgressBar(true);

        mSubscription.clear();
        mSubscription.add(mInteractor.getCountries(offset, limit, searchString).subscribe(new Consumer<List<Country>>() {
            @Override
            public void accept(List<Country> list) throws Exception {
                // The offset moves by mLimit whatever the page size: with mLimit 20, a page of 5
                // rows still advances it by 20.
                mOffset += mLimit;
                if (mNeedRefresh) {
                    mList.clear();
                    mNeedRefresh = false;
                }
                mList.addAll(list);

                mView.showProgressUi(false);
                mView.populateView(mList);
                mIsLoading = false;
                mView.showParentProgressBar(false);

                // A page shorter than mLimit, or an empty one, ends paging: the bottom progress
                // bar is disabled and mNeedMore becomes false.
                if (list.size() < mLimit || list.size() == 0) {
                    mView.disableListProgressBar(true);
                    mNeedMore = false;
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The progress bar is hidden before handleError runs, so it does not stay visible
                // after a failed load.
                mView.showParentProgressBar(false);
                handleError(throwable);
            }
        }));
    }
}
