/*
 * Loads the document selector's list page by page from DocumentsInteractor, using the current
 * filter and search text, and pushes the accumulated mList to the view. Filter and search state
 * live here. updateFilter and onSearchTextChanged change that state, and each later loadData call
 * reads it. onCreate caches the view as IDocumentSelectView and calls docInteractor.create().
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.documents

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.utils.isNotEmpty
import com.evdano.moysklad.mobile.common.utils.isBlankNotEmpty
import com.evdano.moysklad.mobile.domain.interactors.DocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim
import com.evdano.moysklad.mobile.domain.model.filters.FilterRepresentation
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryProtocol

class DocumentSelectPresenter(context: Context) : DictionaryBasePresenter<IDocSlim>(), DictionaryProtocol.DictionaryPresenter<IDocSlim>, IDocumentSelectProtocol.IDocumentSelectPresenter {
    private var documentSelectView: IDocumentSelectProtocol.IDocumentSelectView? = null

    private val docInteractor: IDocumentsInteractor = DocumentsInteractor(context)

    private var showActiveFilter: Boolean = false
    /**
     * Starts as the empty filter, is replaced by updateFilter, and is sent with every page
     * request.
     */
    private var filter: FilterRepresentation = FilterRepresentation.provideEmptyFilter()
    private var search: String = ""

    init {
        mContext = context
    }

    override fun onCreate(view: IView) {
        super.onCreate(view)
        documentSelectView = mView as? IDocumentSelectProtocol.IDocumentSelectView
        docInteractor.create()
    }

    override fun loadData(offset: Int, limit: Int) {
        // Clearing mSubscription first discards any earlier request still held there, so only the
        // newest load delivers into mList.
        mSubscription.clear()
        mSubscription.add(docInteractor.getShortDocumentsList(mOffset, mLimit, filter, search)
                .doOnSubscribe { mView.showParentProgressBar(true) }
                .subscribe(
                        {
                            // mOffset advances by one page per success. For example, with mLimit
                            // 20, offsets run 0, 20, 40.
                            mOffset += mLimit
                            // When mNeedRefresh is set, the page replaces mList instead of being
                            // appended, and the flag is reset so later pages append.
                            if (mNeedRefresh) {
                                mList.clear()
                                mNeedRefresh = false
                            }
                            mList.addAll(it)
                            mView.showProgressUi(false)
                            mView.populateView(mList)
                            mIsLoading = false
                            mView.showParentProgressBar(false)

                            // A short page ends paging. With mLimit 20, a page of 7 items disables
                            // the list progress bar and sets mNeedMore to false, while a full page
                            // of 20 leaves paging on.
                            if (it.size < mLimit || it.size == 0) {
                                mView.disableListProgressBar(true)
                                mNeedMore = false
                            }
                        },
                        { t: Throwable? ->
                            mView.showParentProgressBar(false)
                            handleError(t)
                        }
                )
        )
    }

    override fun onMenuItemClick(itemId: Int) {
        when (itemId) {
            // Only the filter item is handled, and the current filter is passed so the filter
            // screen starts from it.
            R.id.action_filter -> documentSelectView?.openFilterScreen(filter)
        }
    }

    override fun updateFilter(filterRepresentation: FilterRepresentation) {
        // The filter icon shows as active exactly when the new filter isNotEmpty.
        showActiveFilter = filterRepresentation.isNotEmpty
        filter = filterRepresentation
        documentSelectView?.updateFilterIconState(showActiveFilter)
    }

    override fun onSearchTextChanged(newText: String) {
        if (search != newText) {
            // Unchanged text, or text for which isBlankNotEmpty() is true, is ignored without a
            // reload. Otherwise the text is stored and onSwipeRefresh reloads.
            if (!newText.isBlankNotEmpty()) {
                search = newText
                onSwipeRefresh()
            }
        }
    }
}
