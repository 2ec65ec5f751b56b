/*
 * Turns a loaded document, which must be an inventory, into the editor model that the inventory
 * edit screen shows, as a function usable in an RxJava map. The constructor fixes whether required
 * fields carry an error text and whether the document is new. apply then fills each section of the
 * model with Field values built from the document, labelled by strings from the optional context.
 * Which state and attribute fields appear depends on the entity metadata that CurrentUser holds
 * for the document's type, so that metadata should be loaded before apply runs.
 */
package com.evdano.moysklad.mobile.view.document.edit.mappers

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.InventoryDocumentEditModel
import io.reactivex.functions.Function

class InventoryDocumentEditorModelMapper<T : IDocument>(private val withError: Boolean,
                                                        val isNew: Boolean, val context:Context?) : Function<T, InventoryDocumentEditModel> {

    /**
     * Null when errors are off. Otherwise it holds the localized empty-field message, or an empty
     * string if no context was given, and is passed to every required field so they all report the
     * same text.
     */
    private var fieldErrorText: String? = null

    init {
        if (withError) {
            this.fieldErrorText = context?.getString(R.string.doc_edit_field_cannot_be_empty) ?: ""
        }
    }


    override fun apply(t: T): InventoryDocumentEditModel {

        // The cast throws ClassCastException for any document that is not an IInventory, despite
        // the looser generic bound.
        val inventoryDocument = t as IInventory

        val resultApd = InventoryDocumentEditModel()

        resultApd.isNew = isNew

        resultApd.documentType = Field(FieldType.DOCUMENT_TYPE, context?.getString(R.string.doc_edit_utility_document_type), inventoryDocument.id?.type.toString(), null)

        // The moment is shown with a day.month.year hours:minutes pattern.
        resultApd.date = Field(FieldType.DATE, context?.getString(R.string.doc_edit_date_hint),
                DateFormatter.dateFormat(inventoryDocument.moment, "dd.MM.yyyy HH:mm"), fieldErrorText, true)

        resultApd.isShared = Field(FieldType.SHARED, context?.getString(R.string.doc_sharing), inventoryDocument.shared, null)

        // A new document has no number yet, so the number field stays unset.
        if (!isNew)
            resultApd.name = Field(FieldType.NUMBER, context?.getString(R.string.doc_edit_number_hint), inventoryDocument.name, fieldErrorText, true)

        if (inventoryDocument?.id?.type != null) {

            val typeDoc = "${inventoryDocument?.id?.type}"

            // The state field appears only when the metadata for this type lists at least one
            // state. With no metadata or an empty list it is null. Its label and value come from
            // the state's name and masked colour.
            if (CurrentUser.getEntityMetadataMap()?.get(typeDoc)?.states != null && CurrentUser.getEntityMetadataMap()?.get(typeDoc)?.states!!.size > 0) {
                resultApd.state = Field(FieldType.STATE, inventoryDocument.state?.name, inventoryDocument.state?.maskedColor, fieldErrorText, true)
            }
            else resultApd.state = null

            if (CurrentUser.getEntityMetadataMap()?.get(typeDoc) != null) {

                // Attribute fields come from AttributeModelMapper, which pairs the document's
                // attribute values with the metadata's attribute definitions. Metadata without
                // attributes gives null.
                resultApd.documentAttributes = if (CurrentUser.getEntityMetadataMap()?.get(typeDoc)?.attributes != null) AttributeModelMapper(inventoryDocument.attributes, withError).apply(CurrentUser.getEntityMetadataMap()?.get(typeDoc)?.attributes!!) else null
            }
        }

        resultApd.goodsSection = ArrayList<Field<*>>().apply {
            // The positions label picks its plural form from positionsCount and is also formatted
            // with it, so a count of 3 fills the matching plural form with 3.
            add(Field(FieldType.GOODS, "", context?.resources?.getQuantityString(R.plurals.positions, inventoryDocument.positionsCount, inventoryDocument.positionsCount), null))
            add(Field(FieldType.GOODS_TOTAL, context?.getString(R.string.doc_total_sum), inventoryDocument.sum, null))
            add(Field(FieldType.STORE, context?.getString(R.string.doc_edit_store_hint), inventoryDocument.store, fieldErrorText, true))
        }
        resultApd.documentSection = ArrayList<Field<*>>().apply {
            add(Field(FieldType.COMMENT, context?.getString(R.string.doc_edit_commentary_hint), inventoryDocument.description, null))
        }

        //получаем атрибуты для документов
        if (CurrentUser.getEntityMetadataMap()?.get("${inventoryDocument.id?.type}") != null)
            // Repeats the attribute mapping with the same metadata lookup. When the type has no
            // metadata, documentAttributes keeps whatever was set earlier.
            resultApd.documentAttributes = if (CurrentUser.getEntityMetadataMap()?.get("${inventoryDocument.id?.type}")?.attributes != null) AttributeModelMapper(inventoryDocument.attributes, withError).apply(CurrentUser.getEntityMetadataMap()?.get("${inventoryDocument.id?.type}")?.attributes!!) else null
        resultApd.orgSection = ArrayList<Field<*>>().apply {
            add(Field(FieldType.ORG_NAME, context?.getString(R.string.doc_edit_organization_hint),
                    inventoryDocument.organization?.name, fieldErrorText, true))
        }

        resultApd.ownerEmployeeName = Field(FieldType.OWNER, context?.getString(R.string.doc_edit_employee_hint), inventoryDocument.owner?.shortFio, null)

        // The owner group counts as a required field when errors are on, while the owner employee
        // field above never carries an error.
        resultApd.ownerGroupName = Field(FieldType.OWNER_GROUP, context?.getString(R.string.doc_edit_group_hint), inventoryDocument.group?.name, fieldErrorText, true)

        return resultApd
    }
}
