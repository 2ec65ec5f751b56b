/*
 * Abstract holder for a document's display data, filled in through mutable properties after
 * construction; text fields and both sections start as null, so readers must handle their absence.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.view.document.common.FieldType

abstract class DocumentViewModel {
    var name: String? = null

    var date: String? = null

    var isDraft: Boolean = false

    var state: State? = null

    var counterpartySection: HashMap<FieldType, String>? = null

    var orgSection: HashMap<FieldType, String>? = null

    /**
     * The print, edit, delete and revise flags all default to allowed until a caller clears them.
     */
    var isPrintable: Boolean = true

    var isEditable: Boolean = true

    var isDeletable: Boolean = true

    var isRevisable: Boolean = true

    var ownerEmployeeName: String? = null

    var ownerGroupName: String? = null

    var isShared: Boolean = false

    var docType: EntityType = EntityType.UNKNOWN

    var documentTypeName: String? = null
}
