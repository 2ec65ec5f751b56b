/*
 * Carries optional parameters for an assortment selection as a Serializable value; every field
 * defaults to null or false, and @JvmOverloads lets Java callers omit trailing arguments.
 */
package com.evdano.moysklad.mobile.domain.model.selectbundle

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

import java.io.Serializable

data class AssortmentSelectBundle @JvmOverloads constructor(
    val storeId: Id? = null,
    val scope: String? = null,
    val documentType: EntityType? = null,
    val barcodeToAdd: ScannedBarcode? = null,
    val isRevise: Boolean = false
) : Serializable
