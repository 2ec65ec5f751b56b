/*
 * Payload that bundles a description and an assignee with an optional counterparty and an optional
 * document. As a data class, its equality compares all four fields.
 */
package com.evdano.moysklad.mobile.common.navigation.dto

import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

data class TaskCopyPayload(
    val description: String,
    val assignee: Employee,
    val agent: Counterparty?,
    val operation: IDocBase?
) : IntentPayload()
