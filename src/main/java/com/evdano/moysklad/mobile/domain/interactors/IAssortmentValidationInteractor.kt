/*
 * Declares how scanner input is validated in one of two modes chosen by ValidationType. A raw
 * scanned string becomes a ScannedBarcode, a list of assortments for a barcode is reduced to a
 * SingleAssortmentBundle, and a chosen assortment is checked directly. Every result arrives as a
 * Single.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentWithPositionId
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.SingleAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

import io.reactivex.Single

interface IAssortmentValidationInteractor : IInteractor {

    /**
     * currentBarcode defaults to null, so a first scan needs no earlier barcode.
     */
    fun processNewScannedString(validationType: ValidationType,
                                code: String,
                                documentType: EntityType,
                                currentBarcode: ScannedBarcode? = null):
            Single<ScannedBarcode>

    fun validateAssortmentList(validationType: ValidationType,
                               assortments: List<Assortment>,
                               documentType: EntityType,
                                currentOffset: Int,
                                scannedBarcode: ScannedBarcode):
            Single<SingleAssortmentBundle>

    /**
     * Implementations inherit these defaults, false and 0, and cannot redeclare them, so callers
     * that leave them out always get these values.
     */
    fun validateSingleAssortment(validationType: ValidationType,
                                 selectedAssortment: AssortmentWithPositionId,
                                 documentType: EntityType,
                                 scannedBarcode: ScannedBarcode,
                                 acceptMarkingWithBarcode: Boolean = false,
                                 unrevisableDocumentPositionCount: Int = 0):
            Single<SingleAssortmentBundle>

    /**
     * Selects between the two modes, document and revise.
     */
    enum class ValidationType {
        DOCUMENT,
        REVISE
    }
}
