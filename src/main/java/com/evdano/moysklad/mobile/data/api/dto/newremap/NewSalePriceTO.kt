/*
 * Pairs a sale price amount with its currency and price type, all required.
 */
package com.evdano.moysklad.mobile.data.api.dto.newremap

import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import java.math.BigDecimal

data class NewSalePriceTO(
  val value: BigDecimal,
  val currency: CurrencyTO,
  val priceType: NewPriceTypeTO
)
