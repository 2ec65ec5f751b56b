/*
 * Declares the scanner side of a revise: looking up a scanned barcode against both local revise
 * positions and a data source, paging through matching assortments, and recording an assortment
 * chosen for a code. It also reports what the current user may create or edit. Lookups return Rx
 * Singles, while the permission checks and isDocumentTypeTracking differ in whether they are
 * asynchronous.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerDataSource
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

import io.reactivex.Single

interface IReviseScannerInteractor : IInteractor {
    fun canCurrentUserEditAssortments(): Single<Boolean>
    fun getAssortmentTypesCreatableByCurrentUser(): Single<List<EntityType>>
    /**
     * Unlike the permission checks above, this answer is synchronous.
     */
    fun isDocumentTypeTracking(): Boolean
    /**
     * Local positions arrive as a Single, so the caller decides when and how they are loaded, and
     * the lookup can combine them with remote results.
     */
    fun searchBarcode(code: ScannedBarcode, localPositionsSource: Single<List<RevisePosition>>): Single<SearchResult>
    /**
     * The dataSource parameter may be null, while PagedResult always carries a non-null one.
     */
    fun getPagedAssortments(
        code: ScannedBarcode,
        count: Int,
        offset: Int,
        localPositionsSource: Single<List<RevisePosition>>,
        dataSource: ReviseScannerDataSource?
    ): Single<PagedResult>
    fun addScannedAssortment(code: ScannedBarcode, addedAssortment: AddedAssortment<Assortment>, positionExternalId: Id?)

    /**
     * isPackWithContents defaults to false, so a result built without it reports no pack contents.
     */
    data class SearchResult(
        val assortments: List<ReviseAssortment>,
        val dataSource: ReviseScannerDataSource,
        val isPackWithContents : Boolean = false
    )

    /**
     * newOffset and dataSource have the same types as the offset and dataSource parameters of
     * getPagedAssortments, so a caller can pass them straight into the next page request while
     * hasMore is true.
     */
    data class PagedResult(
        val hasMore: Boolean,
        val newOffset: Int,
        val assortments: List<ReviseAssortment>,
        val dataSource: ReviseScannerDataSource
    )
}
