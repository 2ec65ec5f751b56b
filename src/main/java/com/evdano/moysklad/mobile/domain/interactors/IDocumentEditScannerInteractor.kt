/*
 * Declares how a scanned assortment is added with a BigDecimal quantity and an optional partial
 * tracking code, which defaults to null.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode

import java.math.BigDecimal

interface IDocumentEditScannerInteractor : IInteractor {

    fun addAssortment(assortment: Assortment,
                      quantity: BigDecimal,
                      trackingCode: PartialTrackingCode? = null)
}
