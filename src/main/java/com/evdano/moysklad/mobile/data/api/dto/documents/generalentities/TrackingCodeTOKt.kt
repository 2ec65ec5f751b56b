/*
 * Holds the two TrackingCodeTO.type strings, compiled into the TrackingCodeTOKt class.
 */
@file:JvmName("TrackingCodeTOKt")

package com.evdano.moysklad.mobile.data.api.dto.documents.generalentities

const val MS_TRACKING_CODE_TYPE = "trackingcode"
const val MS_TRACKING_PACK_TYPE = "transportpack"
