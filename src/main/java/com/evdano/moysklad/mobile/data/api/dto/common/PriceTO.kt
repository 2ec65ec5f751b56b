/*
 * Pairs an optional currency with an optional exact BigDecimal amount.
 */
package com.evdano.moysklad.mobile.data.api.dto.common

import java.math.BigDecimal

data class PriceTO(
    val currency: CurrencyTO? = null,
    val value: BigDecimal? = null
)
