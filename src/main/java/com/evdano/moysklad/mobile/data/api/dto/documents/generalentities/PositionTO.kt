package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.AssortmentTO
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.GtdTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.math.BigDecimal

@Deprecated("Use NewPositionTO")
data class PositionTO(
    /**
     * ID учетной записи
     */
    @SerializedName("accountId")
    val accountId: String? = null,

    /**
     * Количество товара в позиции
     */
    @SerializedName("quantity")
    val quantity: BigDecimal? = null,

    /**
     * Ассортимент
     */
    @SerializedName("assortment")
    val assortment: AssortmentTO? = null,

    /**
     * Мета-информация позиции
     */
    @SerializedName("meta")
    val meta: MetaTO? = null,

    /**
     * Цена позиции
     */
    @SerializedName("price")
    val price: BigDecimal? = null,

    /**
     * НДС в % для данной позиции
     */
    @SerializedName("vat")
    val vat: Int? = null,

    /**
     * Скидка на позицию в процентах
     */
    @SerializedName("discount")
    val discount: BigDecimal? = null,

    /**
     * ID позиции
     */
    @SerializedName("id")
    val id: String? = null,

    /**
     * Резерв
     */
    @SerializedName("reserve")
    val reserve: BigDecimal? = null,

    @SerializedName("inTransit")
    val inTransit: BigDecimal? = null,

    /**
     * Сумма позиции
     */
    @SerializedName("sum")
    val sum: BigDecimal? = null,

    /**
     * Отгружено
     */
    @SerializedName("shipped")
    val shipped: BigDecimal? = null,

    /**
     * ГТД
     */
    @SerializedName("gtd")
    val gtd: GtdTO? = null,

    @SerializedName("country")
    val country: CountryTO? = null,

    /**
     * Корректировка позиции документа
     */
    val correctionAmount: BigDecimal? = null,

    /**
     * Расчетное количество товара позиции документа
     */
    val calculatedQuantity: BigDecimal? = null,

    /**
     * Расчетная сумма позиции
     */
    val correctionSum: BigDecimal? = null,

    /**
     * Причина позиции документа
     */
    val reason: String? = null,

    /**
     * Себестоимость
     */
    val cost: BigDecimal? = null,

    /**
     * Маркировка
     */
    val trackingCodes: List<TrackingCodeTO>? = null
)
