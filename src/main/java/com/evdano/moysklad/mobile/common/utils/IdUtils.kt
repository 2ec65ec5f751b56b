/*
 * Treats products, variants and consignments as stockable; a collection is stockable if any of its
 * ids is, so an empty one is not.
 */
package com.evdano.moysklad.mobile.common.utils

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id

fun Id.isStockable() = type == EntityType.PRODUCT
        || type == EntityType.VARIANT
        || type == EntityType.CONSIGNMENT

fun Collection<Id>.isStockable() = any(Id::isStockable)
