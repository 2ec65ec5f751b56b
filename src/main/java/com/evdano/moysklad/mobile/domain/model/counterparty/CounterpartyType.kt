/*
 * Wraps one entity type as a counterparty type with data-class value equality.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.MsEntity

data class CounterpartyType(
    val entityType: EntityType
) : MsEntity
