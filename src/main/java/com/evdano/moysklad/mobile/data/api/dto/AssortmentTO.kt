package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.common.PriceTO
import com.evdano.moysklad.mobile.data.api.dto.common.SalePricesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO
import java.math.BigDecimal

/**
 * Объект единого списка ассортимента.
 */
@Deprecated("Использовалось для REMAP 1.1. Избавиться после окончательного перехода на REMAP 1.2")
data class AssortmentTO(

        @SerializedName("pathName")
        val pathName: String? = null,

        @SerializedName("shared")
        val shared: Boolean? = null,

        @SerializedName("code")
        val code: String? = null,

        @SerializedName("externalCode")
        val externalCode: String? = null,

        @SerializedName("productFolder")
        val productFolder: ProductFolderTO? = null,

        @SerializedName("description")
        val description: String? = null,

        @SerializedName("salePrices")
        val salePrices: List<SalePricesItemTO>? = null,

        @SerializedName("archived")
        val archived: Boolean? = null,

        /**
         * Зарезервировано.
         */
        @SerializedName("reserve")
        val reserve: BigDecimal? = null,

        @SerializedName("id")
        val id: String? = null,

        /**
         * Остаток.
         */
        @SerializedName("stock")
        val stock: BigDecimal? = null,

        @SerializedName("group")
        val group: GroupTO? = null,

        /**
         * Ожидаемый приход.
         */
        @SerializedName("inTransit")
        val inTransit: BigDecimal? = null,

        @SerializedName("owner")
        val owner: EmployeeTO? = null,

        @SerializedName("buyPrice")
        val buyPrice: PriceTO? = null,

        @SerializedName("image")
        val image: ImageTO? = null,

        @SerializedName("quantity")
        val quantity: BigDecimal? = null,

        /**
         * Вес.
         */
        @SerializedName("weight")
        val weight: BigDecimal? = null,

        /**
         * Штрих-коды товара.
         */
        @SerializedName("barcodes")
        val barcodes: List<String?>? = null,

        @SerializedName("version")
        val version: BigDecimal? = null,

        /**
         * Объем.
         */
        @SerializedName("volume")
        val volume: BigDecimal? = null,

        @SerializedName("accountId")
        val accountId: String? = null,

        @SerializedName("meta")
        val meta: MetaTO? = null,

        /**
         * Минимальная цена.
         */
        @SerializedName("minPrice")
        val minPrice: BigDecimal? = null,

        @SerializedName("name")
        val name: String? = null,

        @SerializedName("updated")
        val updated: String? = null,

        /**
         * Количество модификаций.
         */
        @SerializedName("modificationsCount")
        val modificationsCount: Int? = null,

        @SerializedName("uom")
        val uom: UomTO? = null,

        @SerializedName("supplier")
        val supplier: CounterpartyTO? = null,

        @SerializedName("things")
        val things: List<String?>? = null,

        /**
         * Признак серийного учета.
         */
        @SerializedName("isSerialTrackable")
        val isSerialTrackable: Boolean = false,

        /**
         * Ставка НДС.
         */
        @SerializedName("vat")
        val vat: BigDecimal? = null,

        @SerializedName("packs")
        val packs: List<PacksItemTO?>? = null,

        /**
         * Артикул.
         * Может не передаваться.
         */
        @SerializedName("article")
        val article: String? = null,

        /**
         * Действующая ставка НДС.
         */
        @SerializedName("effectiveVat")
        val effectiveVat: Int? = null,

        @SerializedName("attributes")
        val attributes: List<AttributesItemTO?>? = null,

        @SerializedName("components")
        val components: DataList<ComponentTO?>? = null,

        @SerializedName("product")
        val product: ProductTO? = null,

        /**
         * Полное наименование позиции.
         */
        @SerializedName("label")
        val label: String? = null,

        /**
         * Тип учета товара.
         */
        @SerializedName("trackingType")
        val trackingType: String? = null
)
