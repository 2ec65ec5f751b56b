/*
 * Turns the result of a revise (stock check) search for one scanned code into a
 * ReviseScannerAction. apply branches first on the data source that produced the result, then on
 * how many assortments came back. The choice is between a single found item, a list to pick from,
 * or an error action. Every created bundle uses a quantity of one. The class has no state and fits
 * RxJava's BiFunction, with an @Inject constructor so dependency injection can create it.
 */
package com.evdano.moysklad.mobile.domain.mappers.scanner

import com.evdano.moysklad.mobile.common.extensions.ifDebug
import com.evdano.moysklad.mobile.domain.interactors.IReviseScannerInteractor
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.AssortmentWithPositionId
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ErrorBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ErrorNotInDocumentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.MarkingAssortmentBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseListFoundBundle
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerAction
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerDataSource
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import io.reactivex.functions.BiFunction
import java.math.BigDecimal
import javax.inject.Inject

class FoundAssortmentsReviseMapper @Inject constructor() :
    BiFunction<ScannedBarcode, IReviseScannerInteractor.SearchResult, ReviseScannerAction> {
    /**
     * Besides the declared IllegalArgumentException, the pack-code branch casts code to
     * PartialTrackingCode. Any other ScannedBarcode type there ends in ClassCastException.
     */
    @Throws(IllegalArgumentException::class)
    override fun apply(code: ScannedBarcode, searchResult: IReviseScannerInteractor.SearchResult): ReviseScannerAction =
        when (searchResult.dataSource) {
            // Tracking-code and barcode results share this path. Two or more matches give
            // ListFound with the count set to the list size (3 matches give 3). Its data source is
            // REVISE_BY_BARCODE whichever of the two sources ran.
            ReviseScannerDataSource.REVISE_BY_TRACKING_CODE,
            ReviseScannerDataSource.REVISE_BY_BARCODE -> when (searchResult.assortments.size) {
                // An empty result from a revise source throws here instead of returning a
                // not-found action.
                0 -> throw IllegalArgumentException(
                    "search ended on REVISE, but no assortments were found".ifDebug()
                )
                1 -> {
                    // A plain bundle is built first; the let below keeps it only when the code is
                    // not a PartialTrackingCode.
                    AssortmentBundle(
                        AssortmentWithPositionId(
                            searchResult.assortments.first().assortment,
                            searchResult.assortments.first().externalId
                        ),
                        BigDecimal.ONE,
                        code
                    ).let {
                        // A PartialTrackingCode gets a MarkingAssortmentBundle with the same
                        // assortment, external id and quantity instead. The action keeps the real
                        // data source, unlike the list case.
                        ReviseScannerAction.AssortmentFound(
                            if (code is PartialTrackingCode)
                                MarkingAssortmentBundle(
                                    AssortmentWithPositionId(
                                        searchResult.assortments.first().assortment,
                                        searchResult.assortments.first().externalId
                                    ),
                                    BigDecimal.ONE,
                                    code
                                ) else it,
                            false,
                            searchResult.dataSource
                        )
                    }
                }
                else -> ReviseScannerAction.ListFound(
                    ReviseListFoundBundle(
                        searchResult.assortments.map { AssortmentWithPositionId(it.assortment, it.externalId) },
                        code,
                        searchResult.assortments.size,
                        false,
                        ReviseScannerDataSource.REVISE_BY_BARCODE
                    )
                )
            }
            // The empty check comes first, so an empty result reports pack-not-found even if
            // isPackWithContents is set. A pack with nested codes is rejected next.
            ReviseScannerDataSource.REVISE_BY_PACK_CODE -> when {
                searchResult.assortments.isEmpty() -> ReviseScannerAction.ErrorPackCodeNotFound(code)
                // After both checks only the first assortment is used; any further matches are
                // ignored.
                searchResult.isPackWithContents -> ReviseScannerAction.ErrorPackWithNestedCodes(code)
                else -> ReviseScannerAction.AssortmentFound(
                    MarkingAssortmentBundle(
                        AssortmentWithPositionId(
                            searchResult.assortments.first().assortment,
                            searchResult.assortments.first().externalId
                        ),
                        BigDecimal.ONE,
                        code as PartialTrackingCode
                    ),
                    false,
                    searchResult.dataSource
                )
            }
            // A dictionary result means the search fell back to the whole catalogue rather than
            // the document.
            ReviseScannerDataSource.DICTIONARY -> searchResult.assortments
                .map { it.assortment }.let { searchList ->
                    if (searchList.isEmpty()) {
                        // Nothing in the catalogue either, so the code is reported as unknown.
                        ReviseScannerAction.ErrorAssortmentNotFound(ErrorBundle(code))
                    } else {
                        // The items exist but are not positions of the document. All catalogue
                        // matches are passed on together with the scanned code.
                        ReviseScannerAction.ErrorPositionNotFound(
                            ErrorNotInDocumentBundle(
                                searchList, true, code
                            )
                        )
                    }
                }
        }
}
