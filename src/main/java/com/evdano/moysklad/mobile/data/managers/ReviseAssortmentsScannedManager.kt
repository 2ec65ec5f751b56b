/*
 * A single shared scan list for revise. Two scans match on equal assortment ids and, when the
 * stored entry has an external id, on equal external ids. A stored entry without an external id
 * matches any scan with the same id.
 */
package com.evdano.moysklad.mobile.data.managers

import com.evdano.moysklad.mobile.domain.managers.WrapperFactory
import com.evdano.moysklad.mobile.domain.model.scanner.ReviseAssortment

object ReviseAssortmentsScannedManager :
    AbstractAssortmentScannedManager<ReviseAssortment>(
        WrapperFactory(
            equals = { original, value ->
                original.assortment.assortment.id == value.assortment.assortment.id &&
                        (original.assortment.externalId?.let { it == value.assortment.externalId }
                            ?: true)
            },
            hashCode = {
                it.assortment.assortment.id.hashCode() + (it.assortment.externalId?.hashCode()
                    ?: 0)
            },
            applyValue = { newValue ->
                quantity = quantity.add(newValue.quantity)
                when (val codes = assortment.codes) {
                    is ReviseAssortment.BarcodeOrTrackingCodes.TrackingCodes -> {
                        when (val newCodes = newValue.assortment.codes) {
                            is ReviseAssortment.BarcodeOrTrackingCodes.TrackingCodes -> {
                                // Example: a stored entry with quantity 2 and codes [a], merged
                                // with a scan of quantity 1 and codes [b], ends with quantity 3
                                // and codes [a, b]. If either side holds a barcode, only the
                                // quantity changes.
                                codes.trackingCodes.addAll(newCodes.trackingCodes)
                            }
                            is ReviseAssortment.BarcodeOrTrackingCodes.Barcode -> Unit
                        }
                    }
                    is ReviseAssortment.BarcodeOrTrackingCodes.Barcode -> Unit
                }
            }
        )
    )
