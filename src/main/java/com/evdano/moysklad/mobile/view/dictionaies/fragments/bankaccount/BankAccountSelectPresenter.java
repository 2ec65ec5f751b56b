/*
 * Supplies bank accounts to the selector from an in-memory list instead of a remote source. Each
 * loadData call filters the whole source by the search string, cuts one page out of the result,
 * and adds it to the accumulated mList that is handed to the view. A short page ends paging.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.bankaccount;

import com.evdano.moysklad.mobile.domain.model.common.BankAccount;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class BankAccountSelectPresenter extends DictionaryBasePresenter<BankAccount>
        implements DictionaryProtocol.DictionaryPresenter<BankAccount> {

    private ArrayList<BankAccount> mSourceList = new ArrayList();

    public BankAccountSelectPresenter(List<BankAccount> list) {
        // Replaces the initial empty list. The cast requires the caller's list to be an ArrayList.
        mSourceList = (ArrayList<BankAccount>) list;
    }

    @Override
    protected void loadData(int offset, int limit) {
        mView.showParentProgressBar(true);
        mSubscription.clear();
        mSubscription.add(
                Observable.just(mSourceList)
                        .map(items -> filter(items, searchString))
                        .map(items -> items.subList(Math.min(offset, items.size()),
                                Math.min(offset + limit, items.size())))
                        .subscribe(p -> {
                            // mOffset is advanced by mLimit, not by the number of rows actually
                            // returned.
                            mOffset = mOffset + mLimit;
                            if (mNeedRefresh) {
                                mList.clear();
                                mNeedRefresh = false;
                            }
                            mList.addAll(p);
                            mView.showProgressUi(false);
                            mView.populateView(mList);
                            mIsLoading = false;
                            mView.showParentProgressBar(false);
                            // This checks the page just loaded; a page shorter than the limit
                            // means there is nothing more to load.
                            if (p.size() < limit || mList.size() == 0) {
                                mView.disableListProgressBar(true);
                                mNeedMore = false;
                            }
                        },
                        th -> {
                            mView.showParentProgressBar(false);
                            handleError(th);
                        }));
    }

    private List<BankAccount> filter(List<BankAccount> items, String filterString) {

        // A null search string becomes an empty query. contains("") is true for every string, so
        // all accounts match.
        String query = filterString != null ? filterString.toLowerCase() : "";

        final List<BankAccount> filteredModelList = new ArrayList<>();
        for (BankAccount model : items) {
            // accounts without a number are treated as having an empty one
            String accountNumber = model.getAccountNumber() != null ? model.getAccountNumber() : "";
            // Plain substring match on the account number, so a query like "0702" matches any
            // number containing those digits in that order.
            if (accountNumber.contains(query)) {
                filteredModelList.add(model);
            }
        }
        return filteredModelList;
    }

}
