/*
 * Immutable base for document screens: subclasses pass every common value through the constructor,
 * so nothing changes after creation, and both sections are EnumMaps keyed by FieldType.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.view.document.common.FieldType

import java.util.EnumMap

abstract class NewDocumentVm(
    val name: String,
    val docType: EntityType,
    val documentTypeName: String,
    val date: String,
    val isDraft: Boolean,
    val state: State? = null,
    val counterpartySection: EnumMap<FieldType, String>,
    val orgSection: EnumMap<FieldType, String>,
    val ownerEmployeeName: String,
    val ownerGroupName: String,
    val isShared: Boolean,
    val isPrintable: Boolean,
    val isEditable: Boolean,
    val isDeletable: Boolean,
    val isRevisable: Boolean
)
