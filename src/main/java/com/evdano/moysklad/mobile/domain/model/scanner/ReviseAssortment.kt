package com.evdano.moysklad.mobile.domain.model.scanner

import com.evdano.moysklad.mobile.domain.model.assortment.Assortment
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

// Wraps an assortment together with the codes it was matched by; all IAssortment members go to the wrapped assortment.
data class ReviseAssortment(
    val assortment: Assortment,
    val codes: BarcodeOrTrackingCodes,
    val externalId: Id?
) : IAssortment by assortment {
    /**
     * Read from the wrapped assortment on every access, not stored.
     */
    val searchIndex get() = assortment.searchIndex

    /**
     * Either one barcode or a list of tracking codes; sealed, so a when over it needs no else
     * branch.
     */
    sealed class BarcodeOrTrackingCodes {
        data class Barcode(val barcode: String) : BarcodeOrTrackingCodes()
        data class TrackingCodes(val trackingCodes: MutableList<TrackingCode>) : BarcodeOrTrackingCodes()
    }
}
