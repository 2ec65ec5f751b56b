/*
 * Adds counterparty, organization, money and status fields to the IDocBase header; sums are
 * non-null BigDecimal while references may be null.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto

import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import java.math.BigDecimal
import java.util.Date

interface IDocSlim : IDocBase {
    /**
     * Counterparty and organization share the IAgentBase type.
     */
    var counterparty: IAgentBase?

    var currency: Currency?

    var deliveryPlannedMoment: Date?

    var organization: IAgentBase?

    var payedSum: BigDecimal

    var state: State?

    var sum: BigDecimal

    var isApplicable: Boolean
}
