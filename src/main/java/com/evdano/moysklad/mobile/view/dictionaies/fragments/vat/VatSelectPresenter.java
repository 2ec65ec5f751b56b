/*
 * Supplies VAT rates to the selector. It loads them through mInteractor.getVats(), filters the
 * loaded list by name as the search text changes, and turns a typed custom rate into a Vat result.
 * Filtering works on mList in memory and changes only what the view shows. customValueSelected
 * checks mCustomValue and returns the rate with an index of -1.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.vat;

import android.text.TextUtils;

import com.evdano.moysklad.mobile.common.validate.Validator;
import com.evdano.moysklad.mobile.domain.model.common.Vat;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class VatSelectPresenter extends DictionaryBasePresenter<Vat>
        implements DictionaryProtocol.DictionaryPresenter<Vat> {

    @Override
    protected void loadData(int offset, int limit) {
        if (mInteractor == null) {
            return;
        }

        mView.showParentProgressBar(true);

        mSubscription.clear();

        mSubscription.add(
                mInteractor.getVats()
                        .subscribe(new Consumer<List<Vat>>() {
                            @Override
                            public void accept(List<Vat> listViewModels) throws Exception {
                                mOffset += mLimit;

                                if (mNeedRefresh) {
                                    mList.clear();
                                    mNeedRefresh = false;
                                }

                                mList.addAll(listViewModels);
                                mView.showProgressUi(false);
                                mView.populateView(mList);
                                mIsLoading = false;

                                mView.showParentProgressBar(false);

                                // A result shorter than mLimit, for example 5 rates with mLimit
                                // 25, ends paging after this single load.
                                if (listViewModels.size() < mLimit || listViewModels.size() == 0) {
                                    mView.disableListProgressBar(true);
                                    mNeedMore = false;
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                mView.showParentProgressBar(false);

                                handleError(throwable);
                            }
                        })
        );
    }

    @Override
    public void onSearchStringChanged(String search) {
        // searchString is stored as well, but getVats never receives it, so filterData does the
        // filtering here.
        searchString = search;
        filterData(search);
    }

    private void filterData(String search) {
        // A null search becomes "", which every name contains, so the full list is shown. Matching
        // is a case-insensitive substring test: "ab" matches a name "xAbc".
        String lowerStr = search != null ? search.toLowerCase() : "";

        List<Vat> suggestList = new ArrayList<>();

        for(Vat entity : mList) {
            if (entity.getName().toLowerCase().contains(lowerStr)) {
                suggestList.add(entity);
            }
        }

        // mList itself is left unchanged, so clearing the search shows every loaded rate again.
        mView.populateView(suggestList);
    }

    @Override
    public void customValueSelected() {
        // Empty text, or text that fails the Validator's integer and 0–100 check, falls back to
        // "0". For example, "150" fails the range and yields a zero rate.
        if (TextUtils.isEmpty(mCustomValue)
                || !new Validator(mCustomValue).isInteger().between(0, 100).isValid()) {
            mCustomValue = "0";
        }

        // The result Vat has an empty name and the typed value as a BigDecimal. The index is -1
        // because no list row was chosen.
        mView.finishAndReturnResult(new Vat("", new BigDecimal(mCustomValue)), -1);
    }
}
