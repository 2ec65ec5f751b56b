/*
 * Feeds the price picker from an in-memory list rather than a remote query. loadData filters that
 * list by the search string and pushes the result, together with the custom price field, to the
 * view in one batch. The custom price starts as the given price converted to the screen currency,
 * and the view's edits overwrite its value in hundredths. Confirming returns it, or closes empty
 * when it is absent.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.price;

import android.content.Context;
import android.text.TextUtils;

import com.evdano.moysklad.mobile.common.validate.Validator;
import com.evdano.moysklad.mobile.domain.model.common.Currency;
import com.evdano.moysklad.mobile.domain.model.newremap.NewPrice;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class PriceSelectPresenter extends DictionaryBasePresenter<NewPrice> implements DictionaryProtocol.DictionaryPresenter<NewPrice> {

    private ArrayList<NewPrice> mSourceList = new ArrayList<>();
    private NewPrice mCustomPrice;
    private Currency mCurrency;


    /**
     * sourceList must be an ArrayList and customPrice must be non-null, because the constructor
     * casts the first and calls convertToCurrency on the second.
     */
    public PriceSelectPresenter(List<NewPrice> sourceList, Currency currency, NewPrice customPrice, Context context) {
        mSourceList = (ArrayList<NewPrice>) sourceList;
        mCurrency = currency;
        mCustomPrice = customPrice.convertToCurrency(currency);
        mContext = context;
    }

    @Override
    protected void loadData(int offset, int limit) {
        mView.showParentProgressBar(true);
        // Disposes any earlier load before starting, so only one stream feeds mList.
        mSubscription.clear();

        Disposable d = Observable.just(mSourceList)
                .map(priceList -> filter(priceList, searchString))
                .subscribe(list -> {
                    mOffset += mLimit;
                    // A pending refresh empties mList first, so reloaded rows replace the old ones
                    // rather than append to them.
                    if (mNeedRefresh) {
                        mList.clear();
                        mNeedRefresh = false;
                    }
                    mList.addAll(list);
                    mView.showProgressUi(false);
                    mView.populateView(mList);
                    ((PriceDictionaryView) mView).renderView(mCustomPrice, mCurrency);
                    mIsLoading = false;
                    mView.showParentProgressBar(false);
                    // The whole filtered list arrives in one batch, so there is no further page
                    // to load.
                    mView.disableListProgressBar(true);
                    mNeedMore = false;
                }, error -> {
                    mView.showProgressUi(false);
                    handleError(error);
                });
        mSubscription.add(d);
    }

    private List<NewPrice> filter(List<NewPrice> filterList, String queryCommand) {
        // A null query becomes empty, which every string contains, so all prices pass. Matching
        // runs on the raw value's toString, not on the formatted price.
        String lowerQueryCom = queryCommand != null ? queryCommand.toLowerCase() : "";
        List<NewPrice> suitableList = new ArrayList<>();

        for (NewPrice entity : filterList) {
            if (entity.getValue().toString().contains(lowerQueryCom))
                suitableList.add(entity);
        }
        return suitableList;
    }

    @Override
    public void customValueChanged(String newValue) {
        // Blank, non-decimal or non-positive input counts as 0. Validation runs on the raw string,
        // before commas and spaces are normalised.
        if (TextUtils.isEmpty(newValue) ||
                !new Validator(newValue).isDecimal().moreThan(0).isValid() )
            newValue = "0";
        newValue = newValue.replace(",", ".")
                        .replaceAll(" ", "");
        // The value is kept in hundredths: 12.5 becomes 1250.0.
        BigDecimal value = new BigDecimal(newValue).multiply(new BigDecimal(100));
        mCustomPrice.setValue(value);
    }

    @Override
    public void customValueSelected() {
        // -1 marks a result that did not come from a list position.
        if (mCustomPrice != null)
            mView.finishAndReturnResult(mCustomPrice, -1);
        else mView.finishDictionary();
    }
}
