/*
 * Resolves a scanned code into candidate assortments and adds scanned items to the scan manager's
 * session list. The search tries local positions matched by tracking code, then local positions
 * matched by barcode, then assortments already scanned in this session, then a remote dictionary
 * search. Each result records the ReviseScannerDataSource that answered, so getPagedAssortments
 * can page from that same source later, or cascade when none is given. Transport pack codes take
 * their own path that returns at most one assortment. The document type decides whether tracking
 * codes are handled at all and whether bundles may be created.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.mobile.atolsmart.utils.DeviceUtils
import com.evdano.moysklad.mobile.common.extensions.ifDebug
import com.evdano.moysklad.mobile.common.extensions.toMaybe
import com.evdano.moysklad.mobile.common.extensions.flatMapIfNotNull
import com.evdano.moysklad.mobile.data.analytics.Analytics
import com.evdano.moysklad.mobile.data.managers.IAssortmentScannedManager
import com.evdano.moysklad.mobile.domain.mappers.lists.RevisePositionBarcodeMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.RevisePositionTrackingCodeMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortmentscanner.ReviseScannerDataSource
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.revise.ReviseTrackingCode
import com.evdano.moysklad.mobile.domain.model.scanner.AddedAssortment
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TransportPack
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes
import com.evdano.moysklad.mobile.domain.providers.provideAvailableAssortmentsFiltered
import com.evdano.moysklad.mobile.domain.repository.IDictionaryRepository
import com.evdano.moysklad.mobile.domain.utils.DEFAULT_PAGINATION_STEP
import com.evdano.moysklad.mobile.domain.utils.DEFAULT_START_OFFSET
import com.evdano.moysklad.mobile.domain.utils.isTrackingCodesEditSupported

import io.reactivex.Maybe
import io.reactivex.Single

/**
 * storeId and scope only narrow the remote dictionary query. documentType gates every
 * tracking-code branch and the bundle option.
 */
class ReviseScannerInteractor(
    private val dictionaryRepository: IDictionaryRepository,
    private val scanManager: IAssortmentScannedManager<ReviseAssortment>,
    private val analytics: Analytics,
    private val revisePositionBarcodeMapper: RevisePositionBarcodeMapper,
    private val revisePositionTrackingCodeMapper: RevisePositionTrackingCodeMapper,
    private val storeId: Id?,
    private val scope: String?,
    private val documentType: EntityType,
) : BaseInteractor(), IReviseScannerInteractor {

    /**
     * Emits one SearchResult. A PartialTrackingCode found among local positions wins; otherwise
     * the local barcode list, which already falls back to session scans, is used; the dictionary
     * is queried only when both are empty.
     */
    override fun searchBarcode(
        code: ScannedBarcode,
        localPositionsSource: Single<List<RevisePosition>>
    ): Single<IReviseScannerInteractor.SearchResult> {

        // Pack codes are resolved before anything else and never reach the barcode or dictionary
        // search.
        if (code is TransportPack) {
            return searchTransportPackCode(localPositionsSource, code)
        }

        // Local tracking codes first, then local barcodes, then the dictionary
        val searchByTrackingCode = (code as? PartialTrackingCode)
            ?.let {
                // When the document type does not support tracking codes, an empty Maybe sends the
                // chain straight to the barcode step. A code that is not a PartialTrackingCode
                // skips this lambda entirely.
                if (documentType.isTrackingCodesEditSupported()) {
                    getLocalTrackingCodeSearchList(it, localPositionsSource).toMaybe()
                } else {
                    Maybe.empty()
                }
            }
            .toMaybe()
            .filter { it.assortments.isNotEmpty() }
            .switchIfEmpty(Single.defer {
                // The deferral keeps the barcode and dictionary chain from being built unless the
                // tracking-code step produced no assortments.
                getLocalList(code, localPositionsSource)
                    .flatMap {
                        if (it.isEmpty()) {
                            // The local list already includes session-scanned matches, so an empty
                            // list here means the remote search is the last resort.
                            getRemoteSearchList(code)
                        } else {
                            Single.just(
                                IReviseScannerInteractor.SearchResult(
                                    it,
                                    ReviseScannerDataSource.REVISE_BY_BARCODE
                                )
                            )
                        }
                    }
            })

        return searchByTrackingCode

    }

    /**
     * Maps each tracking-code match to its assortment and always sets the third SearchResult
     * argument to false, whereas the pack path computes it.
     */
    private fun getLocalTrackingCodeSearchList(
        code: PartialTrackingCode,
        localPositionsSource: Single<List<RevisePosition>>,
    ): Single<IReviseScannerInteractor.SearchResult> =
        localPositionsSource
            .map {
                revisePositionTrackingCodeMapper
                    .apply(code, it)
                    .map { it.assortment }
                    .let {
                        IReviseScannerInteractor.SearchResult(
                            it, ReviseScannerDataSource.REVISE_BY_TRACKING_CODE, false
                        )
                    }
            }

    /**
     * Only the first mapper match is used. With no match, the destructured pair is (null, null),
     * giving an empty list and false. The flag is true only when the position's tracking code
     * whose trackingCis equals the scanned raw code is a pack code with non-empty nested codes.
     */
    private fun searchTransportPackCode(
        localPositionsSource: Single<List<RevisePosition>>,
        code: PartialTrackingCode,
    ): Single<IReviseScannerInteractor.SearchResult> =
        localPositionsSource
            .flatMap { localPositions ->
                val (assortment, marked) = revisePositionTrackingCodeMapper
                    .apply(code, localPositions)
                    .firstOrNull()
                    ?.toPair()
                    ?: null to null
                val assortmentAsList = listOfNotNull(assortment)

                return@flatMap Single.just(
                    IReviseScannerInteractor.SearchResult(
                        assortmentAsList,
                        ReviseScannerDataSource.REVISE_BY_PACK_CODE,
                        (marked as RevisePosition.MarkedRevisePosition?)
                            ?.trackingCodes
                            ?.let { codes ->
                                codes.find { it.trackingCis == code.rawCode }
                                    .let { it as? ReviseTrackingCode.RevisePackTrackingCode }
                                    ?.nestedTrackingCode?.isNotEmpty()
                            }
                            ?: false,
                    )
                )
            }

    /**
     * Fetches only the first page (DEFAULT_PAGINATION_STEP items from DEFAULT_START_OFFSET) and
     * discards the more-pages flag that getRemoteList returns.
     */
    private fun getRemoteSearchList(code: ScannedBarcode): Single<IReviseScannerInteractor.SearchResult> =
        getRemoteList(count = DEFAULT_PAGINATION_STEP, offset = DEFAULT_START_OFFSET, code = code.asSearchString())
            .map { (_, assortments) ->
                IReviseScannerInteractor.SearchResult(assortments, ReviseScannerDataSource.DICTIONARY)
            }

    /**
     * A null dataSource means the caller has no source yet, so the sources are tried in order. A
     * known source pages only that source.
     */
    override fun getPagedAssortments(
        code: ScannedBarcode,
        count: Int,
        offset: Int,
        localPositionsSource: Single<List<RevisePosition>>,
        dataSource: ReviseScannerDataSource?
    ): Single<IReviseScannerInteractor.PagedResult> = when (dataSource) {
        null -> cascadeThroughSources(code, count, offset, localPositionsSource)
        // An empty tracking-code lookup becomes an empty, final page instead of an error.
        ReviseScannerDataSource.REVISE_BY_TRACKING_CODE -> getLocallyByTrackingCode(code, localPositionsSource).toSingle(IReviseScannerInteractor.PagedResult(false, 0, emptyList(), ReviseScannerDataSource.REVISE_BY_TRACKING_CODE))
        // Paging is rejected for pack codes because their search returns at most one item.
        ReviseScannerDataSource.REVISE_BY_PACK_CODE -> Single.error(IllegalArgumentException("paging для КМ ТУ не поддерживается".ifDebug()))
        ReviseScannerDataSource.REVISE_BY_BARCODE -> getLocallyByBarcode(code, localPositionsSource)
        ReviseScannerDataSource.DICTIONARY -> getRemotePagedList(count, offset, code)
    }

    // Tracking codes, then barcodes, then the dictionary; the first non-empty result wins
    private fun cascadeThroughSources(
        code: ScannedBarcode,
        count: Int,
        offset: Int,
        localPositionsSource: Single<List<RevisePosition>>
    ): Single<IReviseScannerInteractor.PagedResult> =
        getPagedAssortments(code, count, offset, localPositionsSource, ReviseScannerDataSource.REVISE_BY_TRACKING_CODE)
            .filter { it.assortments.isNotEmpty() }
            .switchIfEmpty(
                Single.defer {
                    // The lambda returns null for a non-empty barcode result, which keeps that
                    // result; for an empty one it returns a deferred dictionary request.
                    getPagedAssortments(code, count, offset, localPositionsSource, ReviseScannerDataSource.REVISE_BY_BARCODE)
                        .flatMapIfNotNull { result ->
                            if (result.assortments.isNotEmpty()) {
                                null
                            } else {
                                Single.defer { getPagedAssortments(code, count, offset, localPositionsSource, ReviseScannerDataSource.DICTIONARY) }
                            }
                        }
                }
            )

    /**
     * Local results always come as one complete page: areMore is false and the total equals the
     * list size. When the mapper finds nothing, session-scanned assortments matched by GTIN are
     * used instead.
     */
    private fun getLocallyByTrackingCode(
        code: ScannedBarcode,
        localPositionsSource: Single<List<RevisePosition>>
    ): Maybe<IReviseScannerInteractor.PagedResult> =
        if (code is PartialTrackingCode && documentType.isTrackingCodesEditSupported()) {
            localPositionsSource
                .map { positions -> revisePositionTrackingCodeMapper.apply(code, positions).map { it.assortment } }
                .filter { it.isNotEmpty() }
                .switchIfEmpty(searchScannedAssortments(code).toMaybe())
                .map { IReviseScannerInteractor.PagedResult(false, it.size, it, ReviseScannerDataSource.REVISE_BY_TRACKING_CODE) }
        } else {
            // Non-tracking codes and document types without tracking support produce nothing here;
            // getPagedAssortments then substitutes an empty page.
            Maybe.empty()
        }


    private fun getLocallyByBarcode(
        code: ScannedBarcode,
        localPositionsSource: Single<List<RevisePosition>>
    ): Single<IReviseScannerInteractor.PagedResult> =
        getLocalList(code, localPositionsSource)
            .map { IReviseScannerInteractor.PagedResult(false, it.size, it, ReviseScannerDataSource.REVISE_BY_BARCODE) }

    /**
     * searchScannedAssortments is assembled eagerly as the fallback argument, but its fromCallable
     * body runs only when the mapper result is empty and the fallback is subscribed.
     */
    private fun getLocalList(
        code: ScannedBarcode,
        localPositionsSource: Single<List<RevisePosition>>
    ): Single<List<ReviseAssortment>> =
        localPositionsSource.map { revisePositionBarcodeMapper.apply(code, it) }
            .filter { it.isNotEmpty() }
            .switchIfEmpty(searchScannedAssortments(code))

    /**
     * The scan manager is read at subscription time, not at assembly. A null scanned list yields
     * an empty result.
     */
    private fun searchScannedAssortments(code: ScannedBarcode): Single<List<ReviseAssortment>> =
        Single.fromCallable {
            val scannedList = scanManager.getScannedAssortments() ?: return@fromCallable emptyList()

            // Exact match on newBarcodes: a tracking code is compared by its GTIN, and any other
            // code by its search string. An empty match becomes null so the substring fallback can
            // run.
            val firstQuery = scannedList
                .filter {
                    it.assortment.newBarcodes?.any { barcode ->
                        when(code) {
                            is PartialTrackingCode -> barcode.barcodeValue == code.gtin
                            else -> barcode.barcodeValue == code.asSearchString()
                        }
                    } ?: false
                }
                .takeIf { it.isNotEmpty() }
            // The substring fallback is a case-insensitive match on searchIndex and applies only
            // to non-tracking codes. For example, a search string of 460 matches an index
            // containing 4601234. A tracking code with no GTIN match therefore ends with an empty
            // list.
            val secondQuery = firstQuery
                ?: scannedList
                .takeIf { code !is PartialTrackingCode }
                ?.filter { it.assortment.searchIndex.contains(code.asSearchString(), ignoreCase = true) }
            (secondQuery ?: emptyList<AddedAssortment<ReviseAssortment>>())
                .map { it.assortment }

        }

    /**
     * The returned total is the running count. For example, offset 20 with 15 items returned gives
     * 35, which serves as the next offset.
     */
    private fun getRemotePagedList(
        count: Int,
        offset: Int,
        code: ScannedBarcode
    ): Single<IReviseScannerInteractor.PagedResult> =
        getRemoteList(count, offset, code.asSearchString())
            .map { (areMore, assortments) ->
                IReviseScannerInteractor.PagedResult(
                    areMore,
                    offset + assortments.size,
                    assortments,
                    ReviseScannerDataSource.DICTIONARY
                )
            }

    /**
     * The more-pages flag compares the raw item count with count before non-Assortment items are
     * dropped. For example, count 20 with 20 raw items, 2 of them not Assortment, gives true with
     * 18 results. Every result carries the search string itself as its Barcode code.
     */
    private fun getRemoteList(
        count: Int,
        offset: Int,
        code: String,
    ): Single<Pair<Boolean, List<ReviseAssortment>>> =
        dictionaryRepository
            .getAssortments(
                offset,
                count,
                "search=$code",
                storeId?.href,
                scope,
                null,
                null,
            )
            .map {
                (it.size >= count) to
                        it.filterIsInstance<Assortment>()
                            .map {
                                ReviseAssortment(
                                    assortment = it,
                                    codes = ReviseAssortment.BarcodeOrTrackingCodes.Barcode(code),
                                    externalId = null,
                                )
                            }
            }
            .switchIfEmpty(Single.just(false to emptyList()))

    /**
     * The analytics event is sent before the item is built and stored, and it is sent for every
     * call.
     */
    override fun addScannedAssortment(
        code: ScannedBarcode,
        addedAssortment: AddedAssortment<Assortment>,
        positionExternalId: Id?
    ) {
        analytics.sendAddPositionByScannerEvent(
            documentType.toString(),
            DeviceUtils.getDEVICE_TYPE()
        )

        val reviseAssortment = ReviseAssortment(
            assortment = addedAssortment.assortment,
            codes =
                if (addedAssortment.trackingCodes.isNotEmpty() && documentType.isTrackingCodesEditSupported()) {
                    // Tracking codes are stored as a mutable copy, and only when the list is
                    // non-empty and the document type supports them.
                    ReviseAssortment.BarcodeOrTrackingCodes.TrackingCodes(
                        addedAssortment.trackingCodes.toMutableList()
                    )
                } else {
                    // Otherwise a PartialTrackingCode is stored in its short format, and any other
                    // code is stored as its raw text.
                    ReviseAssortment.BarcodeOrTrackingCodes.Barcode(
                        (code as? PartialTrackingCode)?.shortFormat() ?: code.rawCode
                    )
                },
            externalId = positionExternalId,
        )

        // Once added here, the item becomes visible to searchScannedAssortments on later scans.
        // trackingCodes and quantity are passed through unchanged whichever codes branch was
        // taken.
        scanManager.add(
            AddedAssortment(
                assortment = reviseAssortment,
                quantity = addedAssortment.quantity,
                trackingCodes = addedAssortment.trackingCodes,
            )
        )
    }

    /**
     * VARIANT and SERVICE are always candidates, and BUNDLE is added only for ENTER, MOVE and
     * LOSS. The CREATE permission filter then decides the final list, which may be empty.
     */
    override fun getAssortmentTypesCreatableByCurrentUser(): Single<List<EntityType>> =
        Single.fromCallable {
            mutableListOf(
                EntityType.VARIANT,
                EntityType.SERVICE,
            )
                .apply {
                    when (documentType) {
                        EntityType.ENTER,
                        EntityType.MOVE,
                        EntityType.LOSS -> add(EntityType.BUNDLE)
                        else -> Unit
                    }
                }
                .let {
                    provideAvailableAssortmentsFiltered(
                        EntityPermissionTypes.CREATE,
                        it,
                    )
                }
        }

    override fun canCurrentUserEditAssortments(): Single<Boolean> =
        Single.fromCallable {
            // Queries the UPDATE filter with an empty candidate list; any non-empty answer counts
            // as edit permission.
            provideAvailableAssortmentsFiltered(EntityPermissionTypes.UPDATE, emptyList()).isNotEmpty()
        }

    /**
     * This is the same document-type gate that every tracking-code branch in this class uses.
     */
    override fun isDocumentTypeTracking(): Boolean = documentType.isTrackingCodesEditSupported()
}
