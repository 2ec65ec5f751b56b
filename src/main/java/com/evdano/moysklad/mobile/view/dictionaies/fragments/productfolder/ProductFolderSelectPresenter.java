/*
 * Loads pages of product folders from the interactor for the folder selector, using the inherited
 * offset, limit and search text. Each page is appended to the shared list and pushed to the view.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.productfolder;

import com.evdano.moysklad.mobile.domain.model.common.ProductFolder;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ProductFolderSelectPresenter extends DictionaryBasePresenter<ProductFolder>
        implements DictionaryProtocol.DictionaryPresenter<ProductFolder> {

    @Override
    protected void loadData(int offset, int limit) {
        // Without an interactor nothing is loaded, and the parent progress bar is never shown.
        if (mInteractor == null) return;
        mView.showParentProgressBar(true);
        // Clears earlier subscriptions first, so only the newest request is kept.
        mSubscription.clear();
        mSubscription.add(mInteractor.getProductFolders(offset, limit, searchString)
                .subscribe(new Consumer<List<ProductFolder>>() {
                    @Override
                    public void accept(List<ProductFolder> elements) throws Exception {
                        // Moves the offset forward by the page size, not by the number of rows
                        // received.
                        mOffset = mOffset + mLimit;
                        // After a refresh, the old rows are dropped just before the first new page
                        // arrives.
                        if (mNeedRefresh) {
                            mList.clear();
                            mNeedRefresh = false;
                        }
                        mList.addAll(elements);
                        mView.showProgressUi(false);
                        mView.populateView(mList);
                        mIsLoading = false;
                        mView.showParentProgressBar(false);
                        // A short page ends paging. For example, with mLimit 25 and 10 rows
                        // returned, the list progress bar is disabled and no more pages are
                        // requested.
                        if (elements.size() < mLimit || elements.size() == 0) {
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable e) throws Exception {
                        // On failure the spinner is hidden and the error is passed to the
                        // inherited handleError.
                        mView.showParentProgressBar(false);
                        ProductFolderSelectPresenter.this.handleError(e);
                    }
                }));
    }
}
