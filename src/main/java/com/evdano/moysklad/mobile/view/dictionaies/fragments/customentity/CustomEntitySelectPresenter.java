/*
 * Loads custom entities of one dictionary one page at a time and pushes the growing list to the
 * view. The dictionary UUID is fixed at construction and sent with every request, along with the
 * offset, the limit and searchString. On success loadData merges the page into the inherited
 * mList, updates the paging flags and progress indicators, and calls populateView with the whole
 * list. On error it hides the parent progress bar and calls handleError.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.customentity;

import com.evdano.moysklad.mobile.domain.model.common.CustomEntity;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.UUID;

public class CustomEntitySelectPresenter extends DictionaryBasePresenter<CustomEntity> implements DictionaryProtocol.DictionaryPresenter<CustomEntity> {

    /**
     * Set once in the constructor from the fragment's Id.getMsId(), so the presenter serves that
     * one dictionary.
     */
    private UUID mCustomEntityId;

    /**
     * The constructor is package-private, so only classes in this package, such as the selector
     * fragment, can create this presenter.
     */
    CustomEntitySelectPresenter(UUID customEntityId) {
        mCustomEntityId = customEntityId;
    }


    @Override
    protected void loadData(int offset, int limit) {
        // With no interactor, no progress bar is shown and no request is made.
        if (mInteractor == null) {
            return;
        }
        mView.showParentProgressBar(true);
        // Clearing the subscription set drops any earlier request before this one is added.
        mSubscription.clear();
        mSubscription.add(mInteractor.getCustomEntitys(mCustomEntityId, offset, limit, searchString)
                .subscribe(new Consumer<List<CustomEntity>>() {
                               @Override
                               public void accept(List<CustomEntity> list) throws Exception {
                                   // mOffset grows by mLimit, not by the number returned: with
                                   // mLimit 20 and mOffset 40, mOffset becomes 60 even if 3 items
                                   // arrive.
                                   mOffset += mLimit;
                                   // A pending refresh replaces the old items with this page
                                   // instead of appending to them.
                                   if (mNeedRefresh) {
                                       mList.clear();
                                       mNeedRefresh = false;
                                   }
                                   mList.addAll(list);
                                   mView.showProgressUi(false);
                                   mView.populateView(mList);
                                   mIsLoading = false;
                                   mView.showParentProgressBar(false);
                                   // A page shorter than mLimit, including an empty one, stops
                                   // further paging and disables the list progress bar.
                                   if (list.size() < mLimit || list.size() == 0) {
                                       mView.disableListProgressBar(true);
                                       mNeedMore = false;
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Only the parent progress bar is hidden here, and handleError
                                // deals with the throwable.
                                mView.showParentProgressBar(false);
                                handleError(throwable);
                            }
                        }));

    }
}
