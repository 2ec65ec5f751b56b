/*
 * Base for retail cash in/out documents. The constructor sets identity, date, contract, state,
 * currency, description, sum and an optional counterparty, and every other IDocument member starts
 * empty, zero or false. VAT is reported as off, the entity type comes from the id, and the
 * document links to no other documents.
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
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument

import java.math.BigDecimal
import java.util.ArrayList
import java.util.Date

/**
 * Subclasses must supply sum as a non-null value, while every other constructor value may be null.
 */
abstract class AbstractRetailCashInOutDocument(
    override var id: Id?,
    override var name: String?,
    override var moment: Date?,
    override var contract: Contract?,
    override var state: State?,
    override var currency: Currency?,
    override var description: String?,
    override var sum: BigDecimal,
    override var counterparty: IAgentBase? = null
) : IDocument {

    override var payedSum: BigDecimal = BigDecimal.ZERO

    override var vatSum: BigDecimal = BigDecimal.ZERO

    override var organization: IAgentBase? = null

    override var owner: Employee? = null

    override var shared: Boolean? = false
    override var vatEnabled: Boolean? = false
    override var vatIncluded: Boolean? = false
    /**
     * Both checks return false whatever vatEnabled and vatIncluded hold, so VAT stays off for
     * these documents.
     */
    override fun isVatEnabled(): Boolean = false
    override fun isVatIncluded(): Boolean = false

    /**
     * Null when id is null, otherwise the type carried by the id.
     */
    override fun getEntityType(): EntityType? = this.id?.type

    override var project: Project? = null

    override var deliveryPlannedMoment: Date? = null

    override var group: Group? = null

    override var updated: Date? = null

    override var attributes: List<Attribute<*>>? = null

    override var isApplicable: Boolean = false

    override var isEditable: Boolean = false

    /**
     * Falls back to companyCurrency only when no own currency is set, so a null currency yields
     * companyCurrency.
     */
    override fun getCurrentCurrency(companyCurrency: Currency) = if (currency != null) currency!! else companyCurrency

    /**
     * Returns a new empty list on each call.
     */
    override fun getLinkedDocuments(): ArrayList<IDocBase> = arrayListOf()
}
