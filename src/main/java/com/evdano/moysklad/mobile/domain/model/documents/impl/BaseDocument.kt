/*
 * Holds the identity and summary fields shared by documents, such as id, name, moment, state,
 * sums, currency and parties, and defines document equality by id, name and moment only.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl

import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim

import java.math.BigDecimal
import java.util.Date

open class BaseDocument: IDocBase, IDocSlim {
    /**
     * Leaves name null, so a document built this way counts as a meta object until a name is
     * assigned.
     */
    constructor(id: Id) {
        this.id = id
    }

    constructor(id: Id, name: String, moment: Date) {
        this.id = id
        this.name = name
        this.moment = moment
    }

    constructor(id: Id,
                name: String,
                moment: Date?,
                state: State?,
                counterparty: IAgentBase?,
                currency: Currency?,
                sum: BigDecimal
    ) {
        this.id = id
        this.name = name
        this.moment = moment
        this.state = state
        this.counterparty = counterparty
        this.currency = currency
        this.sum = sum
    }

    override var id: Id? = null
    override var name: String? = null
    /**
     * Defaults to the time of construction; only the seven-argument constructor can set it to
     * null.
     */
    override var moment: Date? = Date()
    override var state: State? = null
    override var sum: BigDecimal = BigDecimal.ZERO
    override var payedSum: BigDecimal = BigDecimal.ZERO
    override var isEditable: Boolean = true
    override var currency: Currency? = null
    override var organization: IAgentBase? = null
    override var counterparty: IAgentBase? = null
    override var deliveryPlannedMoment: Date? = null
    override var isApplicable: Boolean = false
    override var updated: Date? = null

    fun isMetaObject(): Boolean {
        return name == null
    }

    /**
     * Any two BaseDocument instances, including subclasses, are equal when id, name and moment
     * match, whatever their sums or states.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BaseDocument) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (moment != other.moment) return false

        return true
    }

    override fun hashCode(): Int {
        // A null id, name or moment each hashes as 0 through Kotlin's nullable hashCode; because
        // these fields are mutable, keep them unchanged while the document is a hash key.
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + moment.hashCode()
        return result
    }
}
