/*
 * Loads the variants of one assortment item for the modification selector and starts variant
 * creation. loadData fetches all variants in a single call and hands the accumulated list to the
 * view. onFabButtonClicked passes a fresh empty variant to the fragment's creation screen.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment.modification;

import android.content.Context;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment;
import com.evdano.moysklad.mobile.domain.model.selectbundle.AssortmentSelectBundle;
import com.evdano.moysklad.mobile.view.dictionaies.fragments.assortment.AssortmentSelectPresenter;

public class ModificationSelectPresenter extends AssortmentSelectPresenter {

    private String mAssortmentId;

    public ModificationSelectPresenter(String assortmentId, Context context) {
        // The base presenter receives an empty select bundle, and the variant source is chosen
        // only by mAssortmentId.
        super(new AssortmentSelectBundle(), context);
        this.mAssortmentId = assortmentId;
    }

    @Override
    protected void loadData(int offset, int limit) {
        mView.showParentProgressBar(true);
        mSubscription.clear();
        mSubscription.add(
                mInteractor.getVariants(
                        mAssortmentId)
                        .subscribe(p -> {
                            mOffset = mOffset + mLimit;
                            // On a refresh the old rows are dropped before the new ones are added,
                            // so a pull-to-refresh does not show duplicates.
                            if (mNeedRefresh) {
                                mList.clear();
                                mNeedRefresh = false;
                            }
                            mList.addAll(p);
                            mView.showProgressUi(false);
                            mView.populateView(mList);
                            mIsLoading = false;
                            mView.showParentProgressBar(false);
                            // All variants arrive in one response, so there is no further page to load.
                            mView.disableListProgressBar(true);
                            mNeedMore = false;
                        },
                        th -> {
                            // On failure the parent progress bar is hidden before handleError so
                            // it does not keep spinning.
                            mView.showParentProgressBar(false);
                            handleError(th);
                        }));

    }

    /**
     * Builds a new VARIANT through the assortment factory. The cast assumes the attached view is a
     * ModificationSelectFragment.
     */
    @Override
    public void onFabButtonClicked() {
        ((ModificationSelectFragment) mView).openModificationCreationActivity(Assortment.Fabric.provideAssortment(EntityType.VARIANT));
    }
}
