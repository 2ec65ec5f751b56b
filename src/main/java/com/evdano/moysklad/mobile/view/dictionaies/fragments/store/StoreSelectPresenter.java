/*
 * Loads stores a page at a time through the interactor, passing the current search string. Each
 * page is appended to mList, or replaces it when a refresh is pending, and the whole list is
 * pushed to the view. A page shorter than mLimit ends paging; errors hide the parent progress bar
 * and go to handleError.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.store;

import com.evdano.moysklad.mobile.domain.model.common.Store;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class StoreSelectPresenter extends DictionaryBasePresenter<Store> implements DictionaryProtocol.DictionaryPresenter<Store> {

    public StoreSelectPresenter() {
        super();
    }

    @Override
    protected void loadData(final int offset, final int limit) {
        if(mInteractor == null) {
            return;
        }

        mView.showParentProgressBar(true);

        mSubscription.clear();
        mSubscription.add(mInteractor.getStores(offset, limit, searchString)
                .subscribe(new Consumer<List<Store>>() {
                    @Override
                    public void accept(List<Store> stores) throws Exception {
                        // mOffset moves by the requested page size, not by the count received:
                        // with mLimit 20, offset 0 becomes 20.
                        mOffset += mLimit;

                        if(mNeedRefresh) {
                            mList.clear();
                            mNeedRefresh = false;
                        }
                        mList.addAll(stores);

                        mView.showProgressUi(false);
                        mView.populateView(mList);
                        mIsLoading = false;

                        mView.showParentProgressBar(false);

                        // With mLimit 20, a page of 7 marks the last page and hides the list
                        // progress bar. A full page of 20 leaves mNeedMore unchanged, so another
                        // page may be requested.
                        if(stores.size() < mLimit || stores.size() == 0) {
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure, mList is left as it was.
                        mView.showParentProgressBar(false);
                        handleError(throwable);
                    }
                }));
    }
}
