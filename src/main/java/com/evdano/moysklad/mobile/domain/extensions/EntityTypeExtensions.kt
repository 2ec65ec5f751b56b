/*
 * Maps an entity type to the scope string used for documents: the ten listed document types, such
 * as orders, invoices, supply, move and inventory, yield "variant", and every other type yields
 * null.
 */
@file:JvmName("EntityTypeExtensions")

package com.evdano.moysklad.mobile.domain.extensions

import com.evdano.moysklad.mobile.domain.model.EntityType

fun EntityType.toScopeForDocument(): String? =
    when (this) {
        EntityType.CUSTOMER_ORDER,
        EntityType.INVOICE_OUT,
        EntityType.DEMAND,
        EntityType.PURCHASE_ORDER,
        EntityType.INVOICE_IN,
        EntityType.SUPPLY,
        EntityType.MOVE,
        EntityType.INVENTORY,
        EntityType.LOSS,
        EntityType.ENTER -> "variant"
        else -> null
    }
