/*
 * Loads contracts page by page, filtered by the agent and own Ids given at construction plus the
 * shared searchString. Each page is appended to mList and pushed to the view, and a short page
 * stops further paging.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.contract;

import com.evdano.moysklad.mobile.domain.model.common.Contract;
import com.evdano.moysklad.mobile.domain.model.common.Id;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

public class ContractSelectPresenter extends DictionaryBasePresenter<Contract> implements DictionaryProtocol.DictionaryPresenter<Contract> {
    /**
     * Either Id may be null when the fragment was opened without filters; both are passed straight
     * to getContracts.
     */
    private final Id mContragentId;
    private final Id mOwnId;

    public ContractSelectPresenter(Id contragentId, Id ownId) {
        mContragentId = contragentId;
        mOwnId = ownId;
    }

    @Override
    protected void loadData(int offset, int limit) {
        // Without an interactor nothing is requested and the progress bar is not shown.
        if(mInteractor == null) return;
        mView.showParentProgressBar(true);

        // Earlier requests held in mSubscription are dropped before the new one is added.
        mSubscription.clear();
        mSubscription.add(mInteractor.getContracts(offset, limit, searchString, mOwnId, mContragentId)
                .subscribe(contragents -> {
                    // The offset grows by mLimit and not by the number of items returned; for
                    // example, with mLimit 20 a page of 7 still moves the offset from 0 to 20.
                    mOffset += mLimit;
                    if (mNeedRefresh) {
                        mList.clear();
                        mNeedRefresh = false;                           //сначала очищаем всё а затем уже заполняем
                    }
                    mList.addAll(contragents);
                    mView.showProgressUi(false);
                    mView.populateView(mList);
                    mIsLoading = false;
                    mView.showParentProgressBar(false);
                    // A page smaller than mLimit ends paging; for example, 7 items with mLimit 20
                    // hides the list progress bar and sets mNeedMore to false.
                    if (contragents.size() < mLimit || contragents.size() == 0) {
                        mView.disableListProgressBar(true);
                        mNeedMore = false;
                    }
                }, error -> {
                    // On error the parent progress bar is hidden and handleError deals with the
                    // failure.
                    mView.showParentProgressBar(false);
                    handleError(error);
                }));
    }

}
