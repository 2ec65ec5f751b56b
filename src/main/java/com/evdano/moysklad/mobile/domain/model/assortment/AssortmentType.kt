/*
 * Wraps an EntityType as an MsEntity; data class equality compares that type.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.MsEntity

data class AssortmentType(val entityType: EntityType) : MsEntity
