/*
 * Fills the list with one DocumentType for each SupportedOperationTypes value, in enum order, in a
 * single pass without paging, then pushes the list to the view.
 */
package com.evdano.moysklad.mobile.view.dictionaies.fragments.documenttype

import com.evdano.moysklad.mobile.domain.model.DocumentType
import com.evdano.moysklad.mobile.domain.providers.SupportedOperationTypes
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import com.evdano.moysklad.mobile.view.dictionaies.common.DictionaryBasePresenter

class DocumentTypeSelectPresenter : DictionaryBasePresenter<DocumentType>() {

        override fun loadData(offset: Int, limit: Int) {
            mView.showParentProgressBar(true)
            // Clearing both flags marks the list as complete and not loading. Offset and limit are
            // unused.
            mNeedMore = false
            mIsLoading = false
            SupportedOperationTypes.values().forEach {
                // mContext must already be set through withContext, or the !! throws.
                mList.add(DocumentType(it, DocumentHelper.provideFullNameNominative(it.value, mContext!!)))
            }
            mView.populateView(mList)
            mView.showParentProgressBar(false)
        }
    }
