/*
 * Lets the task view fragment drive navigation through its host activity. It can close the screen
 * or open a document, counterparty or task-edit screen. TaskViewActivity implements these by
 * finishing itself or by starting other activities with serialized extras.
 */
package com.evdano.moysklad.mobile.view.task.view

import com.evdano.moysklad.mobile.common.BaseFragmentInterface
import com.evdano.moysklad.mobile.common.navigation.dto.IntentPayload
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.view.counterparty.CounterpartyOperation
import com.evdano.moysklad.mobile.view.document.DocumentOperation

interface TaskViewActivityInterface : BaseFragmentInterface {
    fun closeScreen()
    fun openDocumentView(id: Id, type: EntityType, operation: DocumentOperation)
    fun openCounterpartyView(agent: Counterparty, operation: CounterpartyOperation)
    fun openTaskEditScreen(payload: IntentPayload)
}
