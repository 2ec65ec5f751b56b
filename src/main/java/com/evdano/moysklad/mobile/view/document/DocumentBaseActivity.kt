/*
 * Hosts one document screen and chooses its fragment from the launch extras. onCreate reads the
 * operation, document, id, initial id and type. For READ it shows a viewer, and for EDIT or NEW an
 * editor picked by the document's interface or by its type; editing also swaps the Up icon for a
 * close icon. Child screens for documents, counterparties and revisions are started for a result
 * with the companion's request codes, and on return every updatable fragment is refreshed. Back
 * and Up are passed on to the fragments, and the companion's keys tie openDocument to onCreate.
 */
package com.evdano.moysklad.mobile.view.document

import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.BackButtonable
import com.evdano.moysklad.mobile.common.Updatable
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider
import com.evdano.moysklad.mobile.view.base.BaseAppActivity
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyBaseActivity
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation
import com.evdano.moysklad.mobile.view.document.edit.inventory.InventoryEditFragment
import com.evdano.moysklad.mobile.view.document.edit.monetary.MonetaryDocumentEditorFragment
import com.evdano.moysklad.mobile.view.document.edit.store.StoreDocumentEditor
import com.evdano.moysklad.mobile.view.document.edit.trade.DocumentEditorFragment
import com.evdano.moysklad.mobile.view.document.view.DocumentViewFragment2
import com.evdano.moysklad.mobile.view.document.view.inventory.InventoryFragment
import com.evdano.moysklad.mobile.view.revise.ReviseActivity
import com.evdano.moysklad.mobile.view.revise.bundle.ReviseBundle

class DocumentBaseActivity : BaseAppActivity(), DocumentBaseActivityInterface {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_document)
        this.setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        // Every extra is read with a safe cast, so a missing or wrongly typed extra becomes null
        // instead of throwing.
        val bundle = intent.extras
        val operation = bundle?.getSerializable(DocumentBaseActivity.Companion.DOCUMENT_OPERATION) as? DocumentOperation
        val document = bundle?.getSerializable(DocumentBaseActivity.Companion.DOCUMENT) as? IDocBase

        val fragmentTransaction = supportFragmentManager.beginTransaction()
        val documentId = bundle?.getSerializable(DocumentBaseActivity.Companion.DOCUMENT_ID) as? Id
        val initialDocumentId = bundle?.getSerializable(DocumentBaseActivity.Companion.INITAL_DOCUMENT_ID) as? Id
        // When DOCUMENT_TYPE is absent, the type falls back to the id's own type. For example, an
        // id of type INVENTORY with no type extra gives INVENTORY.
        val documentType = bundle?.getSerializable(DocumentBaseActivity.Companion.DOCUMENT_TYPE) as? EntityType ?: documentId?.type
        // The fade animations are set before any replace, so they apply to whichever fragment is
        // chosen below.
        fragmentTransaction.setCustomAnimations(R.anim.custom_fade_in, R.anim.custom_fade_out)
        when (operation) {
            DocumentOperation.READ -> {
                // A full document object wins over an id, and the id is used only when no document
                // was passed. Inventory ids get their own viewer. If neither a document nor an id
                // is present, the transaction commits with nothing in it.
                document?.let {
                    fragmentTransaction.replace(R.id.fragment_document, DocumentViewFragment2.newInstance(it))

                } ?: documentId?.let {
                    if (it.type == EntityType.INVENTORY) {
                        fragmentTransaction.replace(R.id.fragment_document, InventoryFragment.newInstance(it))
                    } else {
                        fragmentTransaction.replace(R.id.fragment_document, DocumentViewFragment2.newInstance(it, documentType))
                    }

                }
                fragmentTransaction.commit()
            }
            DocumentOperation.EDIT -> {
                // Trade and monetary documents are edited from the object itself, while other
                // kinds need an id, with inventory checked before the store document types. If
                // nothing matches, no fragment is committed and the container stays empty.
                when (document) {
                    is ITradeDocument -> {
                        fragmentTransaction.replace(R.id.fragment_document, DocumentEditorFragment.newInstance(document, false))
                        fragmentTransaction.commit()
                    }
                    is IMonetaryDocument -> {
                        fragmentTransaction.replace(R.id.fragment_document, MonetaryDocumentEditorFragment.newInstance(document))
                        fragmentTransaction.commit()
                    }
                    else -> {
                        if (documentId != null && documentType == EntityType.INVENTORY) {
                            fragmentTransaction.replace(R.id.fragment_document, InventoryEditFragment.newInstance(documentId, false))
                            fragmentTransaction.commit()
                        } else if (documentId != null && documentType in MsSupportedTypesProvider.supportedStoreDocumentTypes) {
                            fragmentTransaction.replace(R.id.fragment_document, StoreDocumentEditor.newInstance(documentId, null, false))
                            fragmentTransaction.commit()
                        }
                    }
                }
                // Runs for every EDIT launch, whether or not a fragment was added, and clears the
                // title.
                changeToolbarIcon()
                setScreenTitle(null)
            }
            DocumentOperation.NEW -> {
                when (document) {
                    is ITradeDocument -> {
                        // NEW passes true to the editors, where EDIT passes false.
                        fragmentTransaction.replace(R.id.fragment_document, DocumentEditorFragment.newInstance(document, true))
                        fragmentTransaction.commit()
                    }
                    is IMonetaryDocument -> {
                        fragmentTransaction.replace(R.id.fragment_document, MonetaryDocumentEditorFragment.newInstance(document, true))
                        fragmentTransaction.commit()
                    }
                    is IInventory -> {
                        // documentId may be null here, since an inventory is matched by the
                        // object's type alone.
                        fragmentTransaction.replace(R.id.fragment_document, InventoryEditFragment.newInstance(documentId, true))
                        fragmentTransaction.commit()
                    }
                    else -> {
                        // A store document is recognised either by the object's interface or by
                        // documentType. The initial id, which may be null, is passed to the editor
                        // alongside the new document's id.
                        if (documentId != null && (document is IStoreDocument || (documentType != null && MsSupportedTypesProvider.isStoreDocument(documentType)))) {
                            fragmentTransaction.replace(R.id.fragment_document, StoreDocumentEditor.newInstance(documentId, initialDocumentId, true))
                            fragmentTransaction.commit()
                        } else if (documentId != null && initialDocumentId != null && documentType != null && MsSupportedTypesProvider.isStoreDocument(documentType)) {
                            fragmentTransaction.replace(R.id.fragment_document, StoreDocumentEditor.newInstance(documentId, initialDocumentId, true))
                            fragmentTransaction.commit()
                        }
                    }
                }
                changeToolbarIcon()
                setScreenTitle(null)
            }
            // Without an operation no fragment is added, so back goes straight to closeScreen.
            null -> {
            }
        }
    }

    override fun closeScreen() {
        // The no-argument close reports RESULT_NONE to the caller.
        setResult(DocumentBaseActivity.RESULT_NONE)
        finish()
    }

    override fun closeScreen(reason: Int) {
        // The reason becomes the activity result code, for example RESULT_UPDATED or
        // RESULT_DELETED.
        setResult(reason)
        finish()
    }

    override fun showBlockingProgressDialog(show: Boolean) {
        if (show) {
            showProgressDialog()
        } else {
            hideProgressDialog()
        }
    }

    private fun changeToolbarIcon() {
        // setSupportActionBar in onCreate makes supportActionBar non-null by the time this runs.
        supportActionBar!!.setHomeAsUpIndicator(R.drawable.ic_close_white_24dp)
    }

    override fun openDocument(operation: DocumentOperation, baseDocument: IDocBase) {
        val intent = Intent(this, DocumentBaseActivity::class.java)
        val bundle = Bundle()
        // The document must have an id. Store documents travel only as id and type, so the new
        // screen takes its id-based store editor path, while other documents also carry the full
        // object.
        if (MsSupportedTypesProvider.isNotStoreDocument(baseDocument.id!!.type)) {
            bundle.putSerializable(DocumentBaseActivity.Companion.DOCUMENT, baseDocument)
        }
        bundle.putSerializable(DocumentBaseActivity.Companion.DOCUMENT_OPERATION, operation)
        bundle.putSerializable(DocumentBaseActivity.Companion.DOCUMENT_ID, baseDocument.id)
        bundle.putSerializable(DocumentBaseActivity.Companion.DOCUMENT_TYPE, baseDocument.id!!.type)
        intent.putExtras(bundle)
        // Started for a result with REQUEST_DOCUMENT, so coming back refreshes this screen's
        // fragments.
        startActivityForResult(intent, DocumentBaseActivity.Companion.REQUEST_DOCUMENT)
    }

    override fun openDocument(documentId: Id, documentType: EntityType, operation: DocumentOperation, initialDocumentId: Id?) {
        val bundle = Bundle()
        bundle.putSerializable(DocumentBaseActivity.Companion.DOCUMENT_ID, documentId)
        bundle.putSerializable(DocumentBaseActivity.Companion.DOCUMENT_TYPE, documentType)
        bundle.putSerializable(DocumentBaseActivity.Companion.DOCUMENT_OPERATION, operation)
        bundle.putSerializable(DocumentBaseActivity.Companion.INITAL_DOCUMENT_ID, initialDocumentId)
        val intent = Intent(this, DocumentBaseActivity::class.java)
        intent.putExtras(bundle)
        // This overload uses startActivity, so no result comes back and onActivityResult does not
        // refresh fragments on return.
        startActivity(intent)
    }


    override fun setScreenTitle(title: String?) {
        setTitle(title)
    }

    override fun openCounterpartyScreen(counterparty: Counterparty) {
        val intent = Intent(this, CounterpartyBaseActivity::class.java)
        val bundle = Bundle()
        bundle.putSerializable("counterparty", counterparty)
        bundle.putSerializable("operation", CounterpartyOperation.READ)
        intent.putExtras(bundle)
        // The counterparty screen is opened with CounterpartyOperation.READ, and
        // REQUEST_COUNTERPARTY makes its return refresh this screen.
        startActivityForResult(intent, DocumentBaseActivity.Companion.REQUEST_COUNTERPARTY)
    }

    override fun openReviseScreen(bundle: ReviseBundle) {
        ReviseActivity.startActivityForResult(this, bundle, DocumentBaseActivity.Companion.REQUEST_REVISE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val fragments = supportFragmentManager.fragments
        // For these three request codes, every DocumentViewFragment2 or Updatable fragment is
        // refreshed, whatever resultCode the child returned. Any other code only reaches the
        // superclass.
        if (requestCode == DocumentBaseActivity.Companion.REQUEST_DOCUMENT ||
                requestCode == DocumentBaseActivity.Companion.REQUEST_COUNTERPARTY ||
                requestCode == DocumentBaseActivity.Companion.REQUEST_REVISE) {
            for (callbackFragment in fragments) {
                // DocumentViewFragment2 is tested first, so a fragment that is also Updatable gets
                // onUpdate once.
                if (callbackFragment is DocumentViewFragment2) {
                    callbackFragment.onUpdate()
                } else if (callbackFragment is Updatable) {
                    callbackFragment.onUpdate()
                }

            }
        }
    }

    override fun onBackPressed() {
        val fragments = supportFragmentManager.fragments
        // With fragments present, the activity neither finishes nor calls the superclass, and
        // closing is left to the BackButtonable fragments. Only with no fragments at all, as after
        // an unmatched launch, does it close with RESULT_NONE.
        if (fragments.isNotEmpty()) {
            for (callbackFragment in fragments) {
                if (callbackFragment is BackButtonable) {
                    callbackFragment.onBackButtonPressed()
                }
            }
        } else {
            closeScreen()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // The Up or close icon is routed through onBackPressed, so it behaves like the back key.
        if (item.itemId == android.R.id.home) {
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    companion object {
        /**
         * Request codes for child screens; onActivityResult refreshes fragments only for these
         * three.
         */
        public const val REQUEST_DOCUMENT = 99
        public const val REQUEST_COUNTERPARTY = 101
        public const val REQUEST_REVISE = 102

        /**
         * Result codes this screen may set when it closes; the no-argument closeScreen uses
         * RESULT_NONE.
         */
        const val RESULT_NONE = 131
        const val RESULT_UPDATED = 111
        const val RESULT_DELETED = 121

        /**
         * Extra keys shared by openDocument and onCreate. Any launcher must use these constants,
         * since their string values are what gets matched.
         */
        const val DOCUMENT_OPERATION = "operation"
        const val DOCUMENT_ID = "documentId"
        const val DOCUMENT = "baseDocument"
        const val DOCUMENT_TYPE = "documentType"
        const val INITAL_DOCUMENT_ID = "initialIocumentId"
    }
}
