/*
 * Declares the callbacks a document screen's host offers on top of the base fragment contract:
 * setting the title, closing with or without a reason code, opening another document by id and
 * type or from a base document, opening the revise and counterparty screens, and toggling a
 * blocking progress dialog.
 */
package com.evdano.moysklad.mobile.view.document

import com.evdano.moysklad.mobile.common.BaseFragmentInterface
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle

interface DocumentBaseActivityInterface : BaseFragmentInterface {

    fun setScreenTitle(title: String?)

    fun closeScreen()

    fun closeScreen(reason: Int)

    fun openDocument(documentId: Id, documentType: EntityType, operation: DocumentOperation, initialDocumentId: Id? = null)

    fun openDocument(operation: DocumentOperation, baseDocument: IDocBase)

    fun openReviseScreen(bundle: ReviseBundle)

    fun showBlockingProgressDialog(show: Boolean)

    fun openCounterpartyScreen(counterparty: Counterparty)
}
