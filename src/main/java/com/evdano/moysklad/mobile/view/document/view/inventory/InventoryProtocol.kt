/*
 * Declares the contract between the inventory document screen and its presenter. The presenter
 * receives user actions such as print, edit, delete, create and item taps, and it drives the view
 * through setters and navigation calls. Both sides also extend the tasks-list contract, so the
 * same pair serves the screen's task list.
 */
package com.evdano.moysklad.mobile.view.document.view.inventory

import androidx.core.util.Pair
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.documents.Template
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.view.base.IPresenter
import com.evdano.moysklad.mobile.view.base.IView
import com.evdano.moysklad.mobile.view.document.DocumentOperation
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.LinkedDocumentVm
import com.evdano.moysklad.mobile.view.entitytasks.TasksListProtocol
import java.io.File

interface InventoryProtocol{

    interface InventoryView : IView, TasksListProtocol.ITasksListView{

        fun setTitle(documentTitle: String)
        fun setAccess(employeeName: String, departmentName: String, access: String)
        fun setCompany(company: String?)
        /**
         * The totals arrive as strings the view shows as given, and the positions text may be
         * null.
         */
        fun setPositions(total: String, store: String, positions: String?)
        fun hideCreateDocumentButton()
        fun showCreateDocumentButton()
        fun setLinkedDocuments(linkedDocumentsModels: List<LinkedDocumentVm>)
        fun setStatus(status: State?, docName: String, docDate: String)
        fun setMenuFlags(isEditable: Boolean, isPrintable: Boolean, isDeletable: Boolean, isRevisable: Boolean)
        fun openDocument(documentId: Id, type: EntityType, operation: DocumentOperation)
        fun closeScreen()
        fun closeScreen(resultCode: Int)
        fun openDocumentEditScreen(operation: DocumentOperation, document: IDocBase)
        fun setFieldsAndAttributes(documentFields: List<Field<*>>, documentAttributes: List<Attribute<*>>)
        fun showDeleteDialog()
        fun showTemplates(templates: List<Template>)
        fun openDocumentCreationDialog(createDocuments: List<EntityType>)
        fun openPositionsListScreen(documentId: Id, storeId: Id, positionsCount: Int)
        /**
         * The file comes paired with a string inside an androidx.core.util.Pair, not a Kotlin
         * Pair.
         */
        fun onFileDownloaded(fileData: Pair<String, File>)
    }

    interface InventoryPresenter : IPresenter, TasksListProtocol.ITasksListPresenter{

        fun onPrintDocButtonClicked()
        fun onFileClick(href: String)
        fun onDeleteActionSelected()
        fun onDocumentCreateClicked()
        fun onPositionsCountClick()
        fun onBackPressed()
        fun onEditButtonClicked()
        fun onDeleteButtonClicked()
        /**
         * Template and linked-document selections arrive as positions rather than objects, so the
         * presenter has to map them back to items itself.
         */
        fun onTemplateSelected(itemPosition: Int)
        fun onLinkedDocumentClicked(linkedDocumentPosition: Int)
        /**
         * This receives one of the entity types the view was given through
         * openDocumentCreationDialog.
         */
        fun onCreateDocumentTypeSelected(which: EntityType)
    }

}
