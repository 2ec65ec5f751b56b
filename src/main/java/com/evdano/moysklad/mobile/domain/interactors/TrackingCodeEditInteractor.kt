/*
 * Edits a position's tracking code list held by PositionCodeListManager. Raw scanned strings are
 * parsed by TrackingCodeParser, checked, then added or removed in their short CIS format. The add
 * and delete methods return the affected TrackingCode, so the matching cancel method can undo the
 * change by deleting or re-adding it. assortmentGtin, set through setAssortmentGtin, is the set of
 * GTINs that a unit code must match. Work inside fromCallable and fromAction runs on subscription,
 * and thrown exceptions reach the subscriber as errors.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.common.exception.GtinNotFoundException
import com.evdano.moysklad.mobile.common.exception.IncorrectGtinFormat
import com.evdano.moysklad.mobile.common.exception.NotTrackingCodeScannedException
import com.evdano.moysklad.mobile.common.exception.TrackingCodeAlreadyPresentedException
import com.evdano.moysklad.mobile.common.exception.TrackingCodeNotFoundException
import com.evdano.moysklad.mobile.domain.managers.PositionCodeListManager
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.TransportPack
import com.evdano.moysklad.mobile.domain.parsers.TrackingCodeParser
import com.evdano.moysklad.mobile.domain.utils.validateGtin
import io.reactivex.Completable
import io.reactivex.Single

private const val EMPTY_STRING = ""

class TrackingCodeEditInteractor(
        private val positionCodesManager: PositionCodeListManager,
        private val codeParser: TrackingCodeParser
) : ITrackingCodeEditInteractor {

    /**
     * Null is treated as an empty set, so while it is unset every unit code fails the GTIN check.
     */
    private var assortmentGtin: Set<String>? = null

    override fun setAssortmentGtin(assortmentGtin: Set<String>?) {
        this.assortmentGtin = assortmentGtin
    }

    override fun addNewRawCode(rawString: String): Single<TrackingCode> {

        return Single
                .fromCallable {

                    val code = codeParser.parseString(rawString)
                            ?: throw NotTrackingCodeScannedException(rawString)

                    val formattedCis = code.shortFormat()

                    val gtinExists: Boolean
                    val foundedTrackingCode: TrackingCode
                    var gtin = EMPTY_STRING

                    // Transport packs skip both GTIN checks and are stored as a Pack with an empty
                    // inner list, so gtin stays empty.
                    if (code is TransportPack) {

                        foundedTrackingCode = TrackingCode.Pack(formattedCis, emptyList())
                        gtinExists = true
                    } else {

                        // A missing or invalid GTIN throws here, before anything is added to the
                        // list.
                        gtin = checkGtinFormat(code.gtin)
                        gtinExists = checkGtinForPosition(gtin)
                        foundedTrackingCode = TrackingCode.Unit(formattedCis)
                    }

                    // A false result means the manager already holds the code. The code is added
                    // before the GTIN membership check, so on GtinNotFoundException it is already
                    // in the list; the exception carries it, and cancelAddTrackingCode can remove
                    // it.
                    if (!positionCodesManager.addTrackingCode(foundedTrackingCode)) {

                        throw TrackingCodeAlreadyPresentedException(foundedTrackingCode.cis)
                    }

                    if (!gtinExists) {

                        throw GtinNotFoundException(foundedTrackingCode, gtin)
                    }

                    foundedTrackingCode
                }
    }

    /**
     * Returns the GTIN when validateGtin accepts it. Null input or a rejected value throws
     * IncorrectGtinFormat with that value, or with an empty string for null.
     */
    private fun checkGtinFormat(gtin: String?) =
            gtin
                    ?.let {
                        if (validateGtin(it)) it else null
                    }
                    ?: throw IncorrectGtinFormat(gtin.orEmpty())

    private fun checkGtinForPosition(gtin: String) = assortmentGtin.orEmpty().contains(gtin)

    override fun cancelAddTrackingCode(trackingCode: TrackingCode): Completable {
        return Completable.fromAction {
            positionCodesManager.deleteTrackingCode(trackingCode)
        }
    }

    override fun deleteRawTrackingCode(rawString: String): Single<TrackingCode> {
        return Single
                .fromCallable {
                    // Lookup uses the same short format that addNewRawCode stores, so a rescanned
                    // raw string finds its stored code.
                    codeParser.parseString(rawString)?.shortFormat() ?: throw NotTrackingCodeScannedException(rawString)
                }
                .map { cis ->
                    positionCodesManager.deleteCodeByCis(cis) ?: throw TrackingCodeNotFoundException(cis)
                }
    }

    override fun cancelDeleteTrackingCode(trackingCode: TrackingCode): Completable {
        return Completable.fromAction {
            // The boolean from addTrackingCode is ignored, so re-adding a code that is already
            // present still completes normally.
            positionCodesManager.addTrackingCode(trackingCode)
        }
    }

    override fun deleteExistingCodeByCis(cis: String): Completable {
        return Completable.fromAction {
            // Unlike deleteRawTrackingCode, an unknown CIS is ignored here and the Completable
            // still completes.
            positionCodesManager.deleteCodeByCis(cis)
        }
    }

    override fun getCodeList(): Single<List<TrackingCode>> {
        // The list is read when getCodeList is called, not when the Single is subscribed.
        return Single.just(positionCodesManager.getPositionCodeList())
    }

    override fun create(): ITrackingCodeEditInteractor = this

    override fun destroy() = Unit
}
