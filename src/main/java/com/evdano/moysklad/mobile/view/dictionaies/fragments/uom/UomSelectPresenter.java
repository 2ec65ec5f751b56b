/*
 * Loads units of measure one page at a time for the unit selector, using the current search
 * string, and pushes the accumulated list to the view. Each load clears earlier subscriptions and
 * asks mInteractor for one page. On success the page is appended to mList, mOffset is advanced and
 * loading flags are reset, and paging ends when a short page comes back.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.uom;

import com.evdano.moysklad.mobile.domain.model.common.Uom;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class UomSelectPresenter extends DictionaryBasePresenter<Uom>
        implements DictionaryProtocol.DictionaryPresenter<Uom> {

    @Override
    protected void loadData(int offset, int limit) {
        if (mInteractor == null) {
            return;
        }

        mView.showParentProgressBar(true);

        mSubscription.clear();

        mSubscription.add(
            mInteractor.getUom(offset, limit, searchString)
                .subscribe(new Consumer<List<Uom>>() {
                    @Override
                    public void accept(List<Uom> listViewModels) throws Exception {
                        // mOffset moves by a full mLimit whatever the page size: with mLimit 25 it
                        // goes 0, 25, 50.
                        mOffset += mLimit;

                        // On refresh, the old rows are dropped only when the new page arrives, so
                        // they stay on screen until then.
                        if (mNeedRefresh) {
                            mList.clear();
                            mNeedRefresh = false;
                        }

                        mList.addAll(listViewModels);
                        mView.showProgressUi(false);
                        // The view always gets the whole accumulated mList, not just this page.
                        mView.populateView(mList);
                        mIsLoading = false;

                        mView.showParentProgressBar(false);

                        // A page shorter than mLimit, for example 10 of 25, marks the end: the
                        // list's loading indicator is turned off and mNeedMore is cleared.
                        if (listViewModels.size() < mLimit || listViewModels.size() == 0) {
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mView.showParentProgressBar(false);

                        handleError(throwable);
                    }
                })
        );
    }

}
