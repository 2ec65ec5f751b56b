/*
 * Loads one page of organizations through the interactor and pushes the growing list to the view.
 * DictionaryBasePresenter calls loadData with an offset and limit. loadData shows the parent
 * progress bar, clears earlier subscriptions and subscribes to getOrganizations with the current
 * searchString. On success it advances mOffset and adds the Organization results to the
 * Counterparty list, then tells the view to redraw and hide its loaders. On failure it hides the
 * progress bar and defers to handleError.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.organization;

import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class OrganizationSelectPresenter extends DictionaryBasePresenter<Counterparty> implements DictionaryProtocol.DictionaryPresenter<Counterparty> {

    @Override
    protected void loadData(int offset, int limit) {
        // Without an interactor nothing is requested and no progress bar is shown.
        if (mInteractor == null)
            return;

        mView.showParentProgressBar(true);
        // Earlier subscriptions are cleared so that only this request stays tracked.
        mSubscription.clear();

        mSubscription.add(
        mInteractor.getOrganizations(offset, limit, searchString)
                .subscribe(new Consumer<List<Organization>>() {
                    @Override
                    public void accept(List<Organization> organizations) throws Exception {
                        // mOffset moves by a full mLimit regardless of how many organizations came
                        // back.
                        mOffset += mLimit;
                        // After a refresh the old rows are replaced only once the new page has
                        // arrived.
                        if (mNeedRefresh) {
                            mList.clear();
                            mNeedRefresh = false;
                        }

                        mList.addAll(organizations);

                        mView.showProgressUi(false);
                        mView.populateView(mList);
                        mIsLoading = false;
                        mView.showParentProgressBar(false);

                        // A page shorter than mLimit ends paging. For example, with mLimit 20 and
                        // 13 organizations returned, the list progress bar is disabled and
                        // mNeedMore is cleared.
                        if (organizations.size() < mLimit || organizations.size() == 0) {
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On error only the parent progress bar is hidden here; handleError
                        // decides the rest.
                        mView.showParentProgressBar(false);
                        handleError(throwable);
                    }
                }));
    }

}
