/*
 * Loads one page of groups through the interactor and pushes the growing list to the view.
 * DictionaryBasePresenter calls loadData with an offset and limit. loadData shows the parent
 * progress bar, clears earlier subscriptions and subscribes to getGroups with the current
 * searchString. On success it advances mOffset, merges the page into mList and tells the view to
 * redraw and hide its loaders. On failure it hides the progress bar and defers to handleError.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.group;

import com.evdano.moysklad.mobile.domain.model.common.Group;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GroupSelectPresenter extends DictionaryBasePresenter<Group> implements DictionaryProtocol.DictionaryPresenter<Group> {

    @Override
    protected void loadData(int offset, int limit) {
        // Without an interactor nothing is requested and no progress bar is shown.
        if (mInteractor == null)
            return;

        mView.showParentProgressBar(true);
        // Earlier subscriptions are cleared so that only this request stays tracked.
        mSubscription.clear();

        mSubscription.add(
                mInteractor.getGroups(offset, limit, searchString)
                        .subscribe(new Consumer<List<Group>>() {
                            @Override
                            public void accept(List<Group> groups) throws Exception {
                                // mOffset moves by mLimit, not by the number of groups returned,
                                // so the next request starts one full page later.
                                mOffset += mLimit;
                                // After a refresh the old rows are dropped only when the new page
                                // arrives, so the list keeps its data until then.
                                if (mNeedRefresh) {
                                    mList.clear();
                                    mNeedRefresh = false;
                                }

                                mList.addAll(groups);

                                mView.showProgressUi(false);
                                mView.populateView(mList);
                                // Clearing mIsLoading lets the base presenter start another page.
                                mIsLoading = false;
                                mView.showParentProgressBar(false);

                                // A short page ends paging. For example, with mLimit 20 and 13
                                // groups returned, the list progress bar is disabled and mNeedMore
                                // is cleared.
                                if (groups.size() < mLimit || groups.size() == 0) {
                                    mView.disableListProgressBar(true);
                                    mNeedMore = false;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On error only the parent progress bar is hidden here;
                                // handleError decides the rest.
                                mView.showParentProgressBar(false);
                                handleError(throwable);
                            }
                        })
        );
    }

}
