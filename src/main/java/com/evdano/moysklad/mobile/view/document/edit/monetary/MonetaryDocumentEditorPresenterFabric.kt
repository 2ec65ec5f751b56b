/*
 * Supplies monetary document editor presenters. It forwards the dependencies it receives to the
 * common factory base, which keeps them so that every presenter it creates shares the same
 * context, interactors, reducer and current user.
 */
package com.evdano.moysklad.mobile.view.document.edit.monetary

import android.content.Context
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenterFabric

class MonetaryDocumentEditorPresenterFabric(
        context: Context,
        docInteractor: IDocumentsInteractor,
        dictInteractor: IDictionaryInteractor,
        reducer: MonetaryDocEditorReducer,
        currentUser: CurrentUser)
    :
        CommonDocumentEditorPresenterFabric<MonetaryDocEditorReducer, DocumentEditorProtocol.MonetaryDocumentEditorPresenter>(context, docInteractor, currentUser, dictInteractor, reducer),
        IMonetaryDocumentEditorPresenterFabric {

    /**
     * Each call builds a fresh presenter around the given document, which may be null, and the
     * new-document flag, reusing the dependencies held by the base factory.
     */
    override fun create(isNewDocument: Boolean, document: IDocBase?): MonetaryDocumentEditorPresenter {
        return MonetaryDocumentEditorPresenter(
            document, isNewDocument, context, docInteractor, dictInteractor, reducer, currentUser
        )
    }

}
