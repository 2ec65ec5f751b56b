/*
 * Builds an InventoryPresenter for one inventory document id, giving it the factory's documents
 * and files interactors and its print manager along with the caller's context.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory

import android.content.Context
import com.evdano.moysklad.mobile.common.print.CustomPrintManager
import com.evdano.moysklad.mobile.domain.interactors.IDocumentsInteractor
import com.evdano.moysklad.mobile.domain.interactors.IFilesInteractor
import com.evdano.moysklad.mobile.domain.model.common.Id

class InventoryPresenterFactory(
    private val documentsInteractor: IDocumentsInteractor,
    private val filesInteractor: IFilesInteractor,
    private val customPrintManager: CustomPrintManager
) {
    fun create(context: Context, documentId: Id): InventoryPresenter {
        // The argument order differs from DocumentViewPresenter's: here the context comes after
        // the shared services.
        return InventoryPresenter(
            this.documentsInteractor,
            this.filesInteractor,
            this.customPrintManager,
            context,
            documentId
        )
    }
}
