/*
 * Returns every BarcodeType value as a sorted set, in enum declaration order, wrapped in an
 * already completed Single.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.common.BarcodeType

import io.reactivex.Single

class BarcodeTypeInteractor : IBarcodeTypeInteractor {
    override fun getBarcodeTypes(): Single<Set<BarcodeType>> {
        val barcodeTypesSet = BarcodeType.values().toSortedSet()
        return Single.just(barcodeTypesSet)
    }
}
