/*
 * Declares how the available barcode types are supplied as a set inside a Single.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.common.BarcodeType

import io.reactivex.Single

interface IBarcodeTypeInteractor {

    fun getBarcodeTypes(): Single<Set<BarcodeType>>
}
