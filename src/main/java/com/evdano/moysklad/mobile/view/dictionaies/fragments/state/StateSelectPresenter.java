/*
 * loadData shows the parent progress bar and replaces any earlier subscription with a getStates
 * request for mType. The result is filtered by the current search string before it reaches the
 * subscriber. Results are appended to mList, or replace it when a refresh is pending, and the
 * whole list is pushed to the view; errors hide the parent progress bar and go to handleError.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.state;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.State;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import java.util.ArrayList;
import java.util.List;

/**
 * Loads the states of the given type in one response and filters them by name on the device.
 */
public class StateSelectPresenter extends DictionaryBasePresenter<State> implements DictionaryProtocol.DictionaryPresenter<State> {

    private EntityType mType;

    public StateSelectPresenter(final EntityType type) {
        super();

        mType = type;
    }

    @Override
    protected void loadData(final int offset, final int limit) {
        if(mInteractor == null) {
            return;
        }

        mView.showParentProgressBar(true);

        mSubscription.clear();
        mSubscription.add(mInteractor.getStates(mType, offset, limit, searchString)
                .map(states -> filter(states, searchString))
                .subscribe(stat -> {
                    mOffset += mLimit;

                    // On refresh, the old list is cleared only once fresh data arrives, so the
                    // previous states stay in mList until then.
                    if(mNeedRefresh) {
                        mList.clear();
                        mNeedRefresh = false;
                    }
                    mList.addAll(stat);

                    mView.showProgressUi(false);
                    mView.populateView(mList);
                    mIsLoading = false;

                    mView.showParentProgressBar(false);

                    // All states of the type arrive in one response, so there is no further page
                    // to load.
                    mView.disableListProgressBar(true);
                    mNeedMore = false;
                }, throwable -> {
                    mView.showParentProgressBar(false);
                    handleError(throwable);
                }));
    }

    private List<State> filter(List<State> customerOrders, String query) {
        // A null search string becomes empty, which every name contains, so nothing is dropped.
        // For the query "New", the name "new order" matches because both sides are lowercased.
        final String lowerCaseQuery = query != null ? query.toLowerCase() : "";
        final List<State> filteredCustomerOrderList = new ArrayList<>();

        for (State customerOrder : customerOrders) {
            final String text = customerOrder.getName().toLowerCase();
            if (text.contains(lowerCaseQuery)) {
                filteredCustomerOrderList.add(customerOrder);
            }
        }
        return filteredCustomerOrderList;
    }
}
