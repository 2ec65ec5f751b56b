/*
 * Maps a simple list type to the document EntityType it shows.
 */
@file:JvmName("SimpleListTypeKt")

package com.evdano.moysklad.mobile.view.simplelist

import com.evdano.moysklad.mobile.domain.model.EntityType

/**
 * Both product list types fall through to else and give EntityType.UNKNOWN.
 */
fun SimpleListType.toDocumentEntityType() = when (this) {
    SimpleListType.RETAIL_DEMAND -> EntityType.RETAIL_DEMAND
    SimpleListType.RETAIL_SALES_RETURN -> EntityType.RETAIL_SALES_RETURN
    SimpleListType.RETAIL_PREPAYMENT -> EntityType.PREPAYMENT
    SimpleListType.RETAIL_PREPAYMENT_RETURN -> EntityType.PREPAYMENT_RETURN
    SimpleListType.CASH_IN -> EntityType.RETAIL_DRAWER_CASH_IN
    SimpleListType.CASH_OUT -> EntityType.RETAIL_DRAWER_CASH_OUT
    else -> EntityType.UNKNOWN
}
