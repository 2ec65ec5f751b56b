/*
 * Fetches employees one page at a time from the interactor, filtered by the current search string.
 * It appends them to the shared mList, or replaces mList after a refresh, and pushes the whole
 * list to the view. Each successful page moves the offset on by mLimit, and a short page stops
 * further paging.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.employee;

import com.evdano.moysklad.mobile.domain.model.common.Employee;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class EmployeeSelectPresenter extends DictionaryBasePresenter<Employee> implements DictionaryProtocol.DictionaryPresenter<Employee> {

    /**
     * Does nothing when no interactor is set; otherwise it shows the parent progress bar and
     * starts a single request.
     */
    @Override
    protected void loadData(int offset, int limit) {
        if (mInteractor == null) {
          return;
        }
        mView.showParentProgressBar(true);
        // The subscription container is cleared before the new request is added, so it holds at
        // most this one request.
        mSubscription.clear();
        mSubscription.add(mInteractor.getEmployees(offset, limit,searchString)
                .subscribe(new Consumer<List<Employee>>() {
                    @Override
                    public void accept(List<Employee> items)  throws Exception {
                        // The offset moves by mLimit, not by the number of items received: with
                        // mLimit 20, offset 0 becomes 20 after the first page.
                        mOffset += mLimit;
                        // After a refresh the old rows are dropped once, just before the first new
                        // page is added, so the list is replaced rather than appended to.
                        if (mNeedRefresh) {
                            mList.clear();
                            mNeedRefresh = false;
                        }

                        mList.addAll(items);

                        mView.showProgressUi(false);
                        mView.populateView(mList);
                        mIsLoading = false;
                        mView.showParentProgressBar(false);

                        // A page shorter than mLimit means the end of the data: with mLimit 20,
                        // receiving 7 items hides the list progress bar and sets mNeedMore to
                        // false.
                        if (items.size() < mLimit || items.size() == 0) {
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // On failure mOffset and mList stay as they were; only the parent progress bar
                    // is hidden before handleError takes over.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showParentProgressBar(false);
                        handleError(e);
                    }
                })
        );

    }

}
