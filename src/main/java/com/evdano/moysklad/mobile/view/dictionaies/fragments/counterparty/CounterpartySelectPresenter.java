/*
 * Loads counterparties page by page for the selection list and remembers the entity the list was
 * opened with. loadData requests a slice from mInteractor with the current searchString, appends
 * it to mList and pushes the whole list to the view. onSelectedClicked sends the remembered entity
 * to openViewer, and onItemListClick returns a chosen entity through finishAndReturnResult.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.counterparty;

import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter;
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CounterpartySelectPresenter extends DictionaryBasePresenter<Counterparty> implements DictionaryProtocol.DictionaryPresenter<Counterparty> {
    /**
     * Set once in the constructor and passed unchanged to openViewer.
     */
    private Counterparty mSelectedEntity;

    public CounterpartySelectPresenter(Counterparty selectedContragent) {
        mSelectedEntity = selectedContragent;
    }

    @Override
    public void onSelectedClicked() {
        mView.openViewer(mSelectedEntity);
    }

    /**
     * Загрузка данных для списка контрагентов для дальнейшей пагинации с конкретными параметрами
     *
     * @param offset смещение
     * @param limit  количество загружаемых объектов из сервиса
     */
    @Override
    protected void loadData(int offset, int limit) {
        // Without an interactor nothing is requested and the progress bar is not touched.
        if (mInteractor == null) return;

        mView.showParentProgressBar(true);

        // Clearing before adding keeps only the newest request in mSubscription.
        mSubscription.clear();
        mSubscription.add(mInteractor.getCounterparies(offset, limit, searchString).subscribe(new Consumer<List<Counterparty>>() {
            @Override
            public void accept(List<Counterparty> list) throws Exception {
                // The offset grows by mLimit, not by the size of the page received: with mLimit 20
                // and 7 rows returned it still moves by 20, and that short page also ends paging
                // below.
                mOffset += mLimit;
                // On a refresh the old rows are dropped only when the new page arrives, so the
                // previous list stays on screen while loading.
                if (mNeedRefresh) {
                    mList.clear();
                    mNeedRefresh = false;
                }
                mList.addAll(list);

                mView.showProgressUi(false);
                mView.showMainUi(true);
                mView.populateView(mList);
                mIsLoading = false;
                mView.showParentProgressBar(false);

                // A page shorter than mLimit, or an empty one, is taken as the last: the list's
                // bottom progress bar is disabled and mNeedMore is set to false.
                if (list.size() < mLimit || list.size() == 0) {
                    mView.disableListProgressBar(true);
                    mNeedMore = false;
                }

                mView.showParentProgressBar(false);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // The progress bar is hidden before handleError runs, so it does not stay visible
                // after a failed load.
                mView.showParentProgressBar(false);
                handleError(throwable);
            }
        }));
    }

    @Override
    public void onItemListClick(Counterparty entity) {
        mView.finishAndReturnResult(entity);
    }
}
