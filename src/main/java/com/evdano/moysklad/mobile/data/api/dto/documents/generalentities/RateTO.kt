/*
 * Gson-mapped currency rate: a currency paired with its nullable value.
 */
package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import java.math.BigDecimal

/**
 * Only value has a default, so currency must be passed, even as null.
 */
data class RateTO(
    /**
     * Данные о валюте
     */
    @SerializedName("currency")
    val currency: CurrencyTO?,

    /**
     * Значение валюты
     */
    @SerializedName("value")
    val value: BigDecimal? = null
) {

}
