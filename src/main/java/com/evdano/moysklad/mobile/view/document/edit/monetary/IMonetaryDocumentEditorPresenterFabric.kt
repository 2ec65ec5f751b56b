/*
 * Declares a factory that builds a monetary document editor presenter from a document and a flag
 * saying whether it is new.
 */
package com.evdano.moysklad.mobile.view.document.edit.monetary

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol

interface IMonetaryDocumentEditorPresenterFabric {

    fun create(isNewDocument: Boolean, document: IDocBase?) : DocumentEditorProtocol.MonetaryDocumentEditorPresenter

}
