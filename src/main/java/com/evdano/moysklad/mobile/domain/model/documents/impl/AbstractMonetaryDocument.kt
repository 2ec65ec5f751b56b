/*
 * Base class for money documents. It sits on top of BaseDocument and holds the optional business
 * fields that such documents share: contract, owner, VAT flags, paid documents and project. It
 * answers VAT and currency questions from those fields. The short constructor sets only the id.
 * The long constructor lets BaseDocument store the id, name and moment first, and then copies
 * every other argument into the properties.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument

import java.math.BigDecimal
import java.util.Date

abstract class AbstractMonetaryDocument : BaseDocument, IMonetaryDocument {

    override var contract: Contract? = null
    override var owner: Employee? = null
    override var description: String? = null
    override var group: Group? = null
    override var attributes: List<Attribute<*>>? = null
    override var paidDocuments: List<IOperation>? = null
    /**
     * vatSum starts at BigDecimal.ZERO, not null, so a document built from an id alone still has a
     * usable amount.
     */
    override var vatSum: BigDecimal = BigDecimal.ZERO
    /**
     * The two VAT flags stay nullable. Null means the value was never supplied, and the is-methods
     * below read null as false.
     */
    override var vatEnabled: Boolean? = null
    override var vatIncluded: Boolean? = null
    override var shared: Boolean? = false
    override var paymentPurpose: String? = null
    override var project: Project? = null

    /**
     * Null and false both give false, so only an explicit true turns VAT on.
     */
    override fun isVatEnabled(): Boolean = vatEnabled == true

    override fun isVatIncluded(): Boolean = vatIncluded == true

    /**
     * The document's own currency wins when it is set. With a null currency and company currency
     * X, the result is X.
     */
    override fun getCurrentCurrency(companyCurrency: Currency): Currency {
        return this.currency ?: companyCurrency
    }

    /**
     * The type comes from the id, and the result is null whenever the inherited id is null.
     */
    override fun getEntityType(): EntityType? = id?.type

    /**
     * Only the id reaches the base class. Every field here keeps its default, including shared =
     * false.
     */
    constructor(id: Id) : super(id)

    constructor(id: Id, name: String, moment: Date, state: State?, counterparty: IAgentBase?, contract: Contract?,
                sum: BigDecimal, vatSum: BigDecimal, currency: Currency?, description: String?, project: Project?,
                organization: Organization?, owner: Employee?, group: Group?, attributes: List<Attribute<*>>?,
                isShared: Boolean, vatEnabled: Boolean?, vatIncluded: Boolean?) : super(id, name, moment) {
        // state, counterparty, sum, currency and organization are not declared in this class, so
        // these lines fill inherited properties after the base constructor has run.
        this.state = state
        this.counterparty = (counterparty)
        this.contract = contract
        this.sum = (sum)
        this.vatSum = vatSum
        this.currency = currency
        this.description = description
        this.project = project
        this.organization = (organization)
        this.owner = owner
        this.group = group
        this.attributes = attributes
        // The non-null isShared argument always replaces the default false.
        this.shared = isShared
        this.vatEnabled = vatEnabled
        this.vatIncluded = vatIncluded
    }

    /**
     * Equality is decided entirely by BaseDocument. None of the fields declared here take part.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
