/*
 * Declares editing of a position's tracking code list: loading it, restricting codes by assortment
 * GTINs, adding or removing codes given as raw strings, removing existing codes by CIS, and
 * undoing a pending add or delete.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

import io.reactivex.Completable
import io.reactivex.Single

interface ITrackingCodeEditInteractor : IInteractor {
    fun getCodeList(): Single<List<TrackingCode>>
    /**
     * The set is nullable, so callers may pass null instead of a set of GTINs.
     */
    fun setAssortmentGtin(assortmentGtin: Set<String>?)
    fun addNewRawCode(rawString: String): Single<TrackingCode>
    fun deleteRawTrackingCode(rawString: String): Single<TrackingCode>
    fun deleteExistingCodeByCis(cis: String): Completable
    fun cancelDeleteTrackingCode(trackingCode: TrackingCode): Completable
    fun cancelAddTrackingCode(trackingCode: TrackingCode): Completable
}
