/*
 * Builds trade-document editor presenters. The context, documents and dictionary interactors,
 * current user and reducer go to the common fabric base, and create reads them back from it. The
 * assortment scanner and tracking-code interactors are held only here and are passed on to the
 * trade presenter.
 */
package com.evdano.moysklad.mobile.view.document.edit.trade

import android.content.Context

import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentTrackingCodeInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenterFabric

/**
 * The constructor parameters without val are forwarded to the base class, so create must reach
 * them through the base class's members.
 */
class TradeDocumentEditorPresenterFabric(context: Context,
                                         docInteractor: IDocumentsInteractor,
                                         currentUser: CurrentUser,
                                         dictInteractor: IDictionaryInteractor,
                                         reducer: TradeDocEditorReducer,
                                         private val assortScanInteractor: IAssortmentScannerInteractor,
                                         private val trackingCodeInteractor: IDocumentTrackingCodeInteractor
) : CommonDocumentEditorPresenterFabric<TradeDocEditorReducer, DocumentEditorProtocol.TradeDocumentEditorPresenter>(context, docInteractor, currentUser, dictInteractor, reducer) {

    /**
     * A null document is passed through unchanged, with no check here. The presenter constructor
     * takes document before isNewDocument, the reverse of this method's parameter order.
     */
    override fun create(isNewDocument: Boolean, document: IDocBase?): TradeDocumentEditorPresenter =
            TradeDocumentEditorPresenter(document, isNewDocument, context, docInteractor,
                    dictInteractor, assortScanInteractor, reducer, currentUser, trackingCodeInteractor)

}
