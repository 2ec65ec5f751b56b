/*
 * Names the two kinds of entity a task can link to and returns their EntityType values in
 * declaration order.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType

enum class SupportedTaskLinkTypes(private val value: EntityType) {

    AGENT(EntityType.COUNTERPARTY),
    OPERATION(EntityType.TASK_OPERATION);

    companion object {

        fun getEntityTypes(): List<EntityType> {
            return values().map { it.value }
        }
    }
}
