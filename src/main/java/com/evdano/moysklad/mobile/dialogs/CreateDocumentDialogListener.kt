/*
 * Callback a parent fragment implements to receive the type picked in CreateDocumentDialog.
 */
package com.evdano.moysklad.mobile.dialogs

import com.evdano.moysklad.mobile.domain.model.EntityType

interface CreateDocumentDialogListener {
    fun onCreateDocumentTypeSelect(entityType: EntityType)
}
