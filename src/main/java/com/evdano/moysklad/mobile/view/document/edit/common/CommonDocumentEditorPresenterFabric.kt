/*
 * Base for factories that build a document editor presenter of type P. It keeps the context, the
 * document and dictionary interactors, the current user and a reducer of type R for subclasses to
 * use when creating that presenter.
 */
package com.evdano.moysklad.mobile.view.document.edit.common

import android.content.Context

import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

abstract class CommonDocumentEditorPresenterFabric<R : DocEditorCommonReducer, P : CommonDocumentEditorPresenter>(
        protected val context: Context,
        protected val docInteractor: IDocumentsInteractor,
        protected val currentUser: CurrentUser,
        protected val dictInteractor: IDictionaryInteractor,
        protected val reducer: R) {

    /**
     * Subclasses return the presenter for either a new or an existing document; the document may
     * be null.
     */
    abstract fun create(isNewDocument: Boolean, document: IDocBase?) : P
}
