/*
 * Declares the presenter and view contracts of the inventory editor, each extending the shared
 * document editor contract. The presenter receives user events such as opening positions,
 * confirming a store change, deleting the inventory and picking a file for an attribute. The view
 * answers by opening the positions list, toggling the menu, setting the title and asking about
 * store changes.
 */
package com.evdano.moysklad.mobile.view.document.edit.inventory

import android.net.Uri
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.common.CommonDocumentEditorPresenter
import com.evdano.moysklad.mobile.view.document.edit.common.DocumentEditorView
import java.util.Date

interface InventoryEditProtocol {

    interface InventoryEditPresenter : CommonDocumentEditorPresenter {
        fun positionsCount(): Int?
        fun onPositionsClick()
        fun onPositionsListVisited()
        fun onStoreChangeSaveSelected()
        fun onDeleteInventorySelected()
        fun onFileSelected(data: Uri)
        fun onFileSelectionOpened(attributeId: Id)

        /**
         * These overrides repeat inherited signatures unchanged.
         */
        override fun <T> onDictionarySelected(value: T, fieldType: FieldType)
        override fun <T> onAttrDictionarySelected(dictionary: T, attributeId: Id)
        override fun onDictionaryCleared(fieldType: FieldType)
    }

    interface InventoryEditView : DocumentEditorView {
        /**
         * storeId may be null, but the count passed here is not nullable, unlike positionsCount().
         */
        fun openPositionsListScreen(docId: Id, storeId: Id?, positionsCount: Int)
        fun showMenu(show: Boolean)
        fun setTitle(title: String)
        fun showOnStoreChangeDialog()
        override fun showDateTimeDialog(fieldType: FieldType, selectedDate: Date?)
    }
}
