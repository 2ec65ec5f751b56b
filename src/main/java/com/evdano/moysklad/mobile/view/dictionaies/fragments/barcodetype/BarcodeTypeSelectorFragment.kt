/*
 * Hosts the barcode-type dictionary screen. Dagger injects the presenter when the fragment
 * attaches, and onCreate links the presenter to this view. Once the view exists, the fragment
 * installs an adapter that forwards row clicks to the presenter and starts the presenter's
 * subscription. The chosen type goes back to the host listener tagged as BARCODE_TYPE, and a close
 * without a result goes to the same listener.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.barcodetype

import android.content.Context
import android.os.Bundle
import android.view.View
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBaseFragment
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol
import com.evdano.moysklad.mobile.view.dictionaies.common.RecyclerViewOnClickListener
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class BarcodeTypeSelectorFragment: DictionaryBaseFragment<BarcodeType>(),
        DictionaryProtocol.DictionaryView<BarcodeType> {

    @Inject
    internal fun injectPresenter(presenter: DictionaryBasePresenter<BarcodeType>) {
        // The presenter comes in through method injection and is stored in the base class's
        // mPresenter field.
        mPresenter = presenter
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so mPresenter is set before any base lifecycle
        // code or onCreate uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses mPresenter, so it relies on the injection in onAttach having run first.
        mPresenter.onCreateChain(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mAdapter = BarcodeTypeSelectorAdapter(RecyclerViewOnClickListener {
            mPresenter.onItemListClick(it)
        })
        mRecyclerView.adapter = mAdapter
        // Pull-to-refresh is turned off for this screen, and data loads only through the
        // presenter's subscribe call.
        mSwipe.isEnabled = false
        // The subscription starts after the adapter is attached, so the first data has somewhere
        // to be shown.
        mPresenter.subscribe()
    }

    override fun onSwipeRefresh() {
        mPresenter.onSwipeRefresh()
    }

    override fun finishAndReturnResult(result: BarcodeType) {
        // When no host listener is attached, the result is silently dropped.
        mListener?.closeSelectorWithResult(EntityType.BARCODE_TYPE, result)
    }

    override fun finishAndReturnResult(result: BarcodeType, position: Int) {
        // The position is ignored, so this overload returns the same result as the one above.
        mListener?.closeSelectorWithResult(EntityType.BARCODE_TYPE, result)
    }

    override fun finishDictionary() {
        mListener?.closeSelector()
    }

}
