/*
 * Builds DocumentViewPresenter instances from the documents, files and document-creation
 * interactors and the print manager that the factory holds, plus a revise-workflow interactor made
 * on each call for the document's type. One overload works from a document id and type, and the
 * other from a document object already in hand.
 */
package com.evdano.moysklad.mobile.view.document.view

import android.content.Context
import com.evdano.moysklad.mobile.common.print.CustomPrintManager
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsCreateInteractor
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor
import com.evdano.moysklad.mobile.domain.interactors.IReviseWorkflowInteractor
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

class DocumentViewPresenterFactory(
    private val documentsInteractor: IDocumentsInteractor,
    private val filesInteractor: IFilesInteractor,
    private val reviseWorkflowInteractorFactory: IReviseWorkflowInteractor.IFactory,
    private val documentsCreateInteractor: IDocumentsCreateInteractor,
    private val customPrintManager: CustomPrintManager
) {
    fun create(context: Context, documentId: Id, docType: EntityType): DocumentViewPresenter {
        return DocumentViewPresenter(
            context,
            this.documentsInteractor,
            this.filesInteractor,
            this.reviseWorkflowInteractorFactory.create(docType),
            this.documentsCreateInteractor,
            this.customPrintManager,
            documentId,
            docType
        )
    }

    fun create(context: Context, document: IDocBase): DocumentViewPresenter {
        // When the document has no id, this falls back to EntityType.UNKNOWN, and the
        // revise-workflow interactor is then created for UNKNOWN.
        val docType = document.id?.type ?: EntityType.UNKNOWN
        val reviseWorkflowInteractor = this.reviseWorkflowInteractorFactory.create(docType)
        // Unlike the id-based overload, the presenter is handed the whole document, and no
        // separate type is passed.
        return DocumentViewPresenter(
            context,
            this.documentsInteractor,
            this.filesInteractor,
            reviseWorkflowInteractor,
            this.documentsCreateInteractor,
            this.customPrintManager,
            document
        )
    }
}
