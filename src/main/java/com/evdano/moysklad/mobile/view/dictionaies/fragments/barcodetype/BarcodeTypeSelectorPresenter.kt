/*
 * Loads every barcode type from the interactor in a single call and ignores offset and limit. Each
 * emission replaces the presenter's list, pushes it to the view and closes further paging. On
 * failure the error message is passed to the view, and the subscription is kept in mSubscription.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype

import android.content.Context
import com.evdano.moysklad.mobile.common.extensions.addToDisposable
import com.evdano.moysklad.mobile.domain.interactors.IBarcodeTypeInteractor
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol

class BarcodeTypeSelectorPresenter constructor(context: Context, private val barcodeTypeInteractor: IBarcodeTypeInteractor)
    : DictionaryBasePresenter<BarcodeType>(context), DictionaryProtocol.DictionaryPresenter<BarcodeType> {
    override fun loadData(offset: Int, limit: Int) {
        barcodeTypeInteractor.getBarcodeTypes()
                .subscribe({ t: Set<BarcodeType> ->
                    mList.clear()
                    // The list is cleared and then refilled, so it holds exactly the latest set
                    // and the set cannot contain duplicates.
                    mList.addAll(t)
                    mView.populateView(mList)
                    // The whole set arrives at once, so there is no further page to load.
                    mView.disableListProgressBar(true)
                }, { t: Throwable ->
                    mView.showErrorUi(t.message)
                })
                .addToDisposable(mSubscription)
    }
}
