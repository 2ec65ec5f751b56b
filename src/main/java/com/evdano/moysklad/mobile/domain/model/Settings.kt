/*
 * Groups the discount strategy string, company currency and price types.
 */
package com.evdano.moysklad.mobile.domain.model

import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.newremap.PriceType

/**
 * The price types list reference is fixed; the other two can be reassigned.
 */
class Settings(
	var discountStrategy: String,
	var companyCurrency: Currency,
	val priceTypes: List<PriceType>
)
