package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

/**
 * Recursive: a transport pack lists the codes it contains in trackingCodes.
 */
data class TrackingCodeTO(
    /**
     * Код маркировки
     */
    val cis: String,

    /**
     * Тип маркировки
     * trackingcode или transportpack
     */
    val type: String,

    /**
     * Коды маркировки во вложенной упаковке
     */
    val trackingCodes: List<TrackingCodeTO>? = null
)
