/*
 * Physical-good fields (volume, weight, country, supplier and article) added on top of the
 * non-modification contract, which products and bundles extend.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.common.Country
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty

import java.math.BigDecimal

interface IMaterialGood : INotModification {
    var volume: BigDecimal?
    var weight: BigDecimal?
    var country: Country?
    var supplier: Counterparty?
    var article: String?
}
