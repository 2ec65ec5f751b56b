/*
 * Loads characteristics from mInteractor by offset, limit and search string, and leaves out any
 * already chosen by the caller, matched by msId. The remaining items are appended to mList, or
 * they replace it after a refresh, and the view is updated. Paging is then closed. On failure the
 * progress is hidden and the error is passed to handleError.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.characteristic

import com.evdano.moysklad.mobile.domain.model.common.Characteristic
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol

class CharacteristicsSelectPresenter constructor()
    : DictionaryBasePresenter<Characteristic>(),
        DictionaryProtocol.DictionaryPresenter<Characteristic> {

    /**
     * A null or empty list means no filtering.
     */
    private var mSelectedCharacteristics: ArrayList<Characteristic>?= null

    override fun loadData(offset: Int, limit: Int) {
        // Without an interactor, nothing loads and no progress indicator appears.
        mInteractor ?: return
        mView.showParentProgressBar(true)
        // Clearing drops any earlier pending request, so only this response updates the list.
        mSubscription.clear()
        mSubscription.add(mInteractor
                .getCharacteristics(offset, limit, searchString)
                .subscribe({
                    // The offset advances by the base class's mLimit, not by the limit argument.
                    mOffset += mLimit

                    // After a refresh request, the first response replaces the list instead of
                    // appending to it.
                    if (mNeedRefresh) {
                        mList.clear()
                        mNeedRefresh = false
                    }

                    // For example, with A selected and a response of [A, B], the items are [B].
                    val items = when {
                        mSelectedCharacteristics.isNullOrEmpty() -> it
                        else -> it.filter { newProduct ->
                            mSelectedCharacteristics!! notContains newProduct
                        }
                    }

                    mList.addAll(items)
                    mView.showProgressUi(false)
                    mView.populateView(mList)
                    mIsLoading = false
                    mView.showParentProgressBar(false)
                    // All characteristics arrive in one response, so there is no further page to
                    // load.
                    mView.disableListProgressBar(true)
                    mNeedMore = false
                }, {e ->
                    mView.showParentProgressBar(false)
                    handleError(e)
                }))

    }

    /**
     * Pass null to turn filtering off. This takes effect from the next loadData call.
     */
    fun setSelectedEntities(characteristics: ArrayList<Characteristic>?) {
        mSelectedCharacteristics = characteristics
    }
}
