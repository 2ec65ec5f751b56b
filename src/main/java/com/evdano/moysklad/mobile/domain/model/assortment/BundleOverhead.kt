/*
 * Pairs an optional currency with an optional value as an MsEntity; Bundle.overhead holds it.
 */
package com.evdano.moysklad.mobile.domain.model.assortment

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.Currency
import java.math.BigDecimal

class BundleOverhead(
    var currency: Currency?,
    var value: BigDecimal?
): MsEntity
