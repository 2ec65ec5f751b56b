/*
 * Retail prepayment return document built on BaseDocument. The constructor passes the core fields
 * up and keeps an optional link to the prepayment being returned, which is the only source for
 * getLinkedDocuments. VAT is reported as off, the entity type comes from the id, and payment sums,
 * positions and stocks start at zero or empty until assigned.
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
import com.evdano.moysklad.mobile.domain.model.documents.proto.retail.IPrepaymentReturn

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * prepayment may be null, in which case the return links to nothing.
 */
class PrepaymentReturn(
    id: Id,
    name: String,
    moment: Date,
    state: State?,
    counterparty: IAgentBase?,
    currency: Currency?,
    sum: BigDecimal,
    override var prepayment: IDocBase?
) : BaseDocument(id, name, moment, state, counterparty, currency, sum), IPrepaymentReturn {

    override var vatSum: BigDecimal = BigDecimal.ZERO
    override var shared: Boolean? = false
    /**
     * These flags start as null, while isVatEnabled and isVatIncluded return false whatever they
     * hold.
     */
    override var vatEnabled: Boolean? = null
    override var vatIncluded: Boolean? = null
    override fun isVatEnabled(): Boolean = false
    override fun isVatIncluded(): Boolean = false

    override fun getEntityType(): EntityType? = this.id?.type

    /**
     * Uses its own currency when set, else companyCurrency.
     */
    override fun getCurrentCurrency(companyCurrency: Currency): Currency = currency ?: companyCurrency

    /**
     * Builds a new list on each call, with one element when prepayment is set and empty when it is
     * null.
     */
    override fun getLinkedDocuments(): List<IDocBase> {
        val list = ArrayList<IDocBase>()
        prepayment?.let { list.add(it) }
        return list
    }

    override var description: String? = null

    override var contract: Contract? = null

    override var project: Project? = null

    override var group: Group? = null

    override var attributes: List<Attribute<*>>? = null

    override var owner: Employee? = null

    /**
     * Both payment parts start at zero and are not split from sum here.
     */
    override var cashSum: BigDecimal = BigDecimal.ZERO

    override var noCashSum: BigDecimal = BigDecimal.ZERO

    override var documentPositions: MutableList<DocumentPosition> = mutableListOf()

    override var stocks: List<Stock> = emptyList()

    override var positions: List<GenericPosition> = mutableListOf()

    /**
     * Kept separately and not computed from positions.
     */
    override var positionsCount: Int = 0

}
