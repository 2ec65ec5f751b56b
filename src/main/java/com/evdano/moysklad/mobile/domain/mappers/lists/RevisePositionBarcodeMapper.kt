/*
 * Finds which revision positions match a scanned code and wraps each as a ReviseAssortment, acting
 * as an RxJava BiFunction; barcode matches win, with the search index used only when none exist.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment
import com.evdano.moysklad.mobile.domain.model.trackingscanner.PartialTrackingCode
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

import io.reactivex.functions.BiFunction

class RevisePositionBarcodeMapper :
    BiFunction<ScannedBarcode, List<RevisePosition>, List<ReviseAssortment>> {

    override fun apply(barcode: ScannedBarcode, positions: List<RevisePosition>): List<ReviseAssortment> {
        val foundByGtinOrBarcode = positions.filter { position ->
            position.genericPosition.assortment.newBarcodes?.any {
                // A position matches when any barcode equals the raw code or, for a
                // PartialTrackingCode, its GTIN; a null barcode list counts as no match.
                barcode.rawCode == it.barcodeValue || (barcode as? PartialTrackingCode)?.gtin == it.barcodeValue
            } ?: false
        }

        // Without a barcode match, fall back to searching the assortment's search index
        val valuesToMap = if (foundByGtinOrBarcode.isEmpty()) {
            // Case-insensitive substring match, so a short code can match many positions.
            positions.filter { it.genericPosition.assortment.searchIndex.contains(barcode.rawCode, ignoreCase = true) }
        } else {
            foundByGtinOrBarcode
        }
        // Every result carries the raw code as a Barcode, even when it matched through the GTIN.
        return valuesToMap.map { position ->
            ReviseAssortment(
                position.genericPosition.assortment,
                ReviseAssortment.BarcodeOrTrackingCodes.Barcode(barcode.rawCode),
                position.genericPosition.id
            )
        }
    }
}
