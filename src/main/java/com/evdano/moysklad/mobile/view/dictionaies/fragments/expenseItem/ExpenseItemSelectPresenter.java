/*
 * Loads expense items page by page from the interactor using the current search string. Each page
 * is added to the shared mList, or replaces mList after a refresh, and the full list is passed to
 * the view. The offset grows by mLimit after every successful page, and a page shorter than mLimit
 * ends paging.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.expenseItem;

import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class ExpenseItemSelectPresenter extends DictionaryBasePresenter<ExpenseItem> implements DictionaryProtocol.DictionaryPresenter<ExpenseItem> {

    /**
     * Returns right away when no interactor is set; otherwise it shows the parent progress bar and
     * issues one request.
     */
    @Override
    protected void loadData(int offset, int limit) {
        if (mInteractor == null) {
            return;
        }
        mView.showParentProgressBar(true);
        // Emptying the subscription container first means it holds only the request started here.
        mSubscription.clear();
        mSubscription.add(mInteractor.getExpenseItems(offset, limit,searchString)
                .subscribe(new Consumer<List<ExpenseItem>>() {
                    @Override
                    public void accept(List<ExpenseItem> items)  throws Exception {
                        // Adds mLimit whatever the page size is: with mLimit 20 and 7 items
                        // returned, the offset still moves from 20 to 40.
                        mOffset += mLimit;
                        // On a refresh the old contents are cleared once, right before the new
                        // page is added.
                        if (mNeedRefresh) {
                            mList.clear();
                            mNeedRefresh = false;
                        }

                        mList.addAll(items);

                        mView.showProgressUi(false);
                        mView.populateView(mList);
                        mIsLoading = false;
                        mView.showParentProgressBar(false);

                        // A short page ends paging: fewer than mLimit items disables the list
                        // progress bar and sets mNeedMore to false.
                        if (items.size() < mLimit || items.size() == 0) {
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    // The error path does not advance mOffset; it hides the parent progress bar
                    // and hands the error to handleError.
                    @Override
                    public void accept(Throwable e) throws Exception {
                        mView.showParentProgressBar(false);
                        handleError(e);
                    }
                })
        );

    }

}
