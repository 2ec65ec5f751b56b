/*
 * Converts one domain Task into a flat TaskViewModel for display, and can serve as an RxJava
 * Function in a mapping chain. Most fields are copied directly or reduced to nullable strings. The
 * linked document gets a localized title. The swipe menu is built from the task's counterparty
 * contacts and the user's permissions. Passing false for the menu flag gives every result an empty
 * menu.
 */
package com.evdano.moysklad.mobile.view.tasks.viewmodel

import android.content.Context
import android.text.TextUtils
import com.evdano.moysklad.mobile.common.utils.provideItemTitle
import com.evdano.moysklad.mobile.domain.model.common.Task
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes
import com.evdano.moysklad.mobile.domain.providers.checkCounterpartyPermission
import com.evdano.moysklad.mobile.domain.providers.provideAvailableCounterpartyDocs
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import io.reactivex.functions.Function

internal class TaskVMMapper @JvmOverloads constructor(private val context: Context,
                            private val isWithSwipeMenu: Boolean = true
) : Function<Task, TaskViewModel> {

    override fun apply(t: Task) : TaskViewModel = TaskViewModel(
            description = t.description,
            done = t.done,
            assignee = t.assignee?.shortFio,
            dueToDate = t.dueToDate,
            comments = t.notes?.size?.takeIf { it > 0 }?.toString(),
            agent = t.agent?.name,
            operation = t.operation?.let {
                // If the operation has no id or no type, an empty name is passed to
                // provideItemTitle.
                val docName = it.id?.type?.let { type ->
                    DocumentHelper.provideFullNameNominative(type, context)
                } ?: ""
                it.provideItemTitle(docName)
            },
            swipeMenu = if (isWithSwipeMenu) provideSwipeMenuList(t.agent) else emptyList()
    )

    /**
     * The order is fixed: phone, email, counterparty, then create document. A task without a
     * counterparty gets an empty list even when the permissions would allow the last two.
     */
    private fun provideSwipeMenuList(agent: Counterparty?): List<SwipeMenuType> {
        val list: MutableList<SwipeMenuType> = mutableListOf()
        agent?.also {
            if (hasPhoneContact(it)) list.add(SwipeMenuType.PHONE)
            if (hasEmailContact(it)) list.add(SwipeMenuType.EMAIL)
            if (hasViewCounterpartyPermission()) list.add(SwipeMenuType.COUNTERPARTY)
            if (hasCreateDocumentPermission()) list.add(SwipeMenuType.CREATE_DOCUMENT)
        }
        return list
    }

    /**
     * True if the counterparty or any contact person has a phone. Only the counterparty's own
     * field treats whitespace-only as missing.
     */
    private fun hasPhoneContact(counterparty: Counterparty): Boolean =
            !counterparty.phone.isNullOrBlank() || counterparty.contactPersons?.any { !TextUtils.isEmpty(it.phone) } == true

    private fun hasEmailContact(counterparty: Counterparty): Boolean =
            !counterparty.email.isNullOrBlank() || counterparty.contactPersons?.any { !TextUtils.isEmpty(it.email) } == true

    private fun hasCreateDocumentPermission() =
            provideAvailableCounterpartyDocs(EntityPermissionTypes.CREATE).isNotEmpty()

    private fun hasViewCounterpartyPermission() =
            checkCounterpartyPermission(EntityPermissionTypes.VIEW)
}
