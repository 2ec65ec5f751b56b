/*
 * Configures the scanned-items manager for Assortment entries: two scans match when their
 * assortment ids are equal, that id's hash is used, and a matching scan is merged in.
 */
package com.evdano.moysklad.mobile.data.managers

import com.evdano.moysklad.mobile.domain.managers.WrapperFactory
import com.evdano.moysklad.mobile.domain.model.assortment.Assortment

class ScannedAssortmentsManager: AbstractAssortmentScannedManager<Assortment>(
        WrapperFactory(
                { original, value -> original.assortment.id == value.assortment.id },
                { it.assortment.id.hashCode() },
                { newValue ->
                    quantity += newValue.quantity
                    // Merging adds the quantities, e.g. 2 then 3 gives 5, and appends the new
                    // tracking codes.
                    trackingCodes.addAll(newValue.trackingCodes)
                }
        )
)
