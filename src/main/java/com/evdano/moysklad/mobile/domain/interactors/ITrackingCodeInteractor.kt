/*
 * Declares reading a tracking code list, seeding it with an initial list, and computing a
 * position's new quantity from the old and new code lists after a single deletion or a full edit.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

import io.reactivex.Single

import java.math.BigDecimal

interface ITrackingCodeInteractor : IInteractor {
    fun getCodeList(): Single<List<TrackingCode>>
    fun setInitialCodeList(initialList: List<TrackingCode>)
    /**
     * Both calculations return a nullable BigDecimal, so a caller must handle the case where no
     * quantity is produced.
     */
    fun calculateQuantitySingleDelete(
        quantity: BigDecimal,
        oldList: List<TrackingCode>,
        newList: List<TrackingCode>
    ): BigDecimal?

    fun calculateQuantityAfterEdit(
        quantity: BigDecimal,
        oldList: List<TrackingCode>,
        newList: List<TrackingCode>
    ): BigDecimal?
}
