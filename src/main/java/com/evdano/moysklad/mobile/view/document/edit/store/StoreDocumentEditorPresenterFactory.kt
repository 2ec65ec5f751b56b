/*
 * Builds store-document editor presenters, holding the context and three interactors once so each
 * create call supplies only per-document values.
 */
package com.evdano.moysklad.mobile.view.document.edit.store

import android.content.Context

import com.evdano.moysklad.mobile.domain.interactors.IAssortmentScannerInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDictionaryInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.view.document.edit.DocumentEditorProtocol

class StoreDocumentEditorPresenterFactory(
        private val context: Context,
        private val documentsInteractor: IDocumentsInteractor,
        private val assortmentScannerInteractor: IAssortmentScannerInteractor,
        private val dictionaryInteractor: IDictionaryInteractor
) {
    /**
     * Returns a new StoreDocumentEditorPresenter on each call, typed as the protocol interface;
     * initialDocumentId may be null and is passed through unchanged with the held dependencies.
     */
    fun create(documentId: Id, initialDocumentId: Id?, isNewDocument: Boolean): DocumentEditorProtocol.StoreDocumentEditorPresenter =
            StoreDocumentEditorPresenter(documentId, initialDocumentId, isNewDocument, context, documentsInteractor, assortmentScannerInteractor, dictionaryInteractor)
}
