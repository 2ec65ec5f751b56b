/*
 * Models a retail sales return that points to at most one originating document through
 * retailDemand. Like RetailDemand, it passes the core fields to BaseDocument and leaves the
 * remaining interface properties at defaults to be assigned later. It declares IDocument and
 * IPositionable directly alongside the retail interfaces. It has no prepayment fields. Linked
 * documents are built fresh from retailDemand on each call, and the VAT checks always report
 * false.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl.retail

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.BaseDocument
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IRetailPositionableDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IRetailSalesReturn

import java.math.BigDecimal
import java.util.Date

/**
 * retailDemand is typed as IDocBase rather than a sale type, so any document can be stored. Null
 * means the return has no linked origin.
 */
class RetailsSalesReturn(
        id: Id,
        name: String,
        moment: Date,
        state: State?,
        counterparty: IAgentBase?,
        currency: Currency?,
        sum: BigDecimal,
        override var retailDemand: IDocBase?)
    : BaseDocument(id, name, moment, state, counterparty, currency, sum), IDocument, IPositionable, IRetailPositionableDocument, IRetailSalesReturn {

    override var contract: Contract? = null
    /**
     * This returns null when id is null, and otherwise returns the type held by the id.
     */
    override fun getEntityType(): EntityType? = id?.type
    override var group: Group? = null
    override var owner: Employee? = null
    override var shared: Boolean? = false
    override var vatEnabled: Boolean? = null
    override var vatIncluded: Boolean? = null
    override var attributes: List<Attribute<*>>? = null
    override var description: String? = null
    override var positionsCount: Int = 0
    override var project: Project? = null
    /**
     * documentPositions and positions start empty and separate. Nothing here keeps them consistent
     * with positionsCount, which stays 0 until assigned.
     */
    override var documentPositions: MutableList<DocumentPosition> = mutableListOf()
    override var positions: List<GenericPosition> = mutableListOf()
    override var vatSum: BigDecimal = BigDecimal.ZERO
    override var cashSum: BigDecimal = BigDecimal.ZERO
    override var noCashSum: BigDecimal = BigDecimal.ZERO
    override var stocks: List<Stock> = emptyList()

    /**
     * Fixed values, independent of the vatEnabled / vatIncluded properties.
     */
    override fun isVatEnabled() = false
    override fun isVatIncluded() = false

    override fun getCurrentCurrency(companyCurrency: Currency): Currency {
        // When currency is null, the supplied companyCurrency is returned as-is.
        return currency?: companyCurrency
    }

    override fun getLinkedDocuments(): MutableList<IDocBase> {
        // A new list is built on every call, so callers may modify the result without touching
        // retailDemand.
        val res = mutableListOf<IDocBase>()
        // With retailDemand null the result is empty, and with it set the result holds exactly
        // that one document.
        retailDemand?.let {
            res.add(it)
        }

        return res
    }
}
