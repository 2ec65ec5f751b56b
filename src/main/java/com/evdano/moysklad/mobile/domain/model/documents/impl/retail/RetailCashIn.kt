/*
 * Models a retail cash receipt document. Every constructor argument goes unchanged to
 * AbstractRetailCashInOutDocument, and the class adds no fields or methods of its own.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl.retail

import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase

import java.math.BigDecimal
import java.util.Date

/**
 * Only sum is non-nullable. The other arguments may be null and are forwarded in the same order as
 * the superclass constructor's parameters.
 */
class RetailCashIn(
        id: Id?,
        name: String?,
        moment: Date?,
        contract: Contract?,
        state: State?,
        currency: Currency?,
        description: String?,
        sum: BigDecimal,
        counterparty: IAgentBase?)
    : AbstractRetailCashInOutDocument(id, name, moment, contract, state, currency, description, sum, counterparty)
