/*
 * Wraps a SupportedStockType as an MsEntity value, with data-class equality by stock type.
 */
package com.evdano.moysklad.mobile.domain.model.sorting

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.providers.SupportedStockType

data class StockFilterEntity(val stockType: SupportedStockType) : MsEntity
