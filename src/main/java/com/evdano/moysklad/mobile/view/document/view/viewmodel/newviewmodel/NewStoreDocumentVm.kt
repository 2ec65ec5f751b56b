/*
 * Store document model: it forwards the fifteen shared values unchanged and in the same order to
 * NewDocumentVm, and adds goods, positions, document, attribute, TTN and linked-document data.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.view.viewmodel.DocPositionViewModel

import java.math.BigDecimal
import java.util.EnumMap

class NewStoreDocumentVm(
    name: String,
    docType: EntityType,
    documentTypeName: String,
    date: String,
    isDraft: Boolean,
    state: State?,
    counterpartySection: EnumMap<FieldType, String>,
    orgSection: EnumMap<FieldType, String>,
    ownerEmployeeName: String,
    ownerGroupName: String,
    isShared: Boolean,
    isPrintable: Boolean,
    isEditable: Boolean,
    isDeletable: Boolean,
    isRevisable: Boolean,
    val goodsSection: List<Field<*>>,
    val positions: List<DocPositionViewModel>,
    val total: BigDecimal,
    val positionsCount: Int,
    val documentSection: List<Field<*>>,
    val documentAttributes: List<Attribute<*>>,
    val ttnSection: List<Field<*>>,
    val linkedDocuments: List<LinkedDocumentVm>
) : NewDocumentVm(
    name,
    docType,
    documentTypeName,
    date,
    isDraft,
    state,
    counterpartySection,
    orgSection,
    ownerEmployeeName,
    ownerGroupName,
    isShared,
    isPrintable,
    isEditable,
    isDeletable,
    isRevisable
)
