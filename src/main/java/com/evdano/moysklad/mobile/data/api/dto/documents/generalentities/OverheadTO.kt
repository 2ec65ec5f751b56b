package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

import com.google.gson.annotations.SerializedName
import java.math.BigDecimal

/**
 * Накладные расходы
 */
data class OverheadTO(
    /**
     * Сумма накладных расходов документа
     */
    @SerializedName("sum")
    val sum: BigDecimal? = null,

    /**
     * Способ распределения накладных расходов
     */
    @SerializedName("distribution")
    val distribution: String? = null
) {

}
