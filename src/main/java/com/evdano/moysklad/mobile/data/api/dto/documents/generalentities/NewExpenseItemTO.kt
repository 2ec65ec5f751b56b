package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import java.util.UUID

/**
 * Unlike ExpenseItemTO, most fields are declared non-null, and id and accountId go through Gson's
 * UUID adapter, so a malformed UUID string fails the whole parse.
 */
data class NewExpenseItemTO(

    /**
     * ID учетной записи
     */
    @SerializedName("accountId")
    val accountId: UUID,

    /**
     * Код
     */
    @SerializedName("code")
    val code: String?,

    /**
     * Описание
     */
    @SerializedName("description")
    val description: String?,

    /**
     * Внешний код
     */
    @SerializedName("externalCode")
    val externalCode: String,

    /**
     * ID статьи расходов
     */
    @SerializedName("id")
    val id: UUID,

    /**
     * Метаданные статьи расходов
     */
    @SerializedName("meta")
    val meta: MetaTO,

    /**
     * Наименование
     */
    @SerializedName("name")
    val name: String,

    /**
     * Момент последнего обновления статьи расходов
     */
    @SerializedName("updated")
    val updated: String

)
