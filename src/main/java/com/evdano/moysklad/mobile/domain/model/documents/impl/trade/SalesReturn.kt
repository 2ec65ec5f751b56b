/*
 * Models a sales return as a trade document whose header values all go through a single primary
 * constructor to AbstractTradeDocument. The return's own links (demand, losses, payments) are not
 * constructor parameters. They start as null and are assigned afterwards, and getLinkedDocuments
 * collects whichever of them are present.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl.trade

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractTradeDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ISalesReturn
import java.math.BigDecimal
import java.util.Date

/**
 * There is no id-only constructor, so every header value must be supplied when the object is
 * created.
 */
class SalesReturn(
    id : Id,
    name : String,
    moment : Date,
    state : State?,
    counterparty : Counterparty?,
    counterpartyAccount : BankAccount?,
    contract : Contract?,
    sum : BigDecimal,
    vatSum : BigDecimal,
    store : Store?,
    currency : Currency?,
    description : String?,
    project : Project?,
    organization : Organization?,
    organizationAccount : BankAccount?,
    owner : Employee?,
    group : Group?,
    attributes : List<Attribute<*>>?,
    isShared : Boolean,
    vatEnabled: Boolean?, // null - если не поддержка НДС
    vatIncluded: Boolean?, // null - если не поддержка НДС
) : AbstractTradeDocument(
    id, name, moment, state,
    counterparty, counterpartyAccount, contract,
    sum, vatSum,
    store, currency, description, project,
    organization, organizationAccount,
    owner, group, attributes, isShared, vatEnabled, vatIncluded
), ISalesReturn {

    /**
     * Defaults to false and is never changed inside this class.
     */
    override var isDocumentBasedOn: Boolean = false

    /**
     * Holds a single document rather than a list. When it is non-null, it becomes the first entry
     * returned by getLinkedDocuments.
     */
    override var demand: IDocBase? = null

    override var losses: List<IDocBase>? = null

    override var payments: List<IDocBase>? = null

    /**
     * Builds a new ArrayList on every call: the demand first, then losses, then payments, skipping
     * whichever are null. For example, a set demand, null losses and two payments give three
     * items, with the demand at index 0.
     */
    override fun getLinkedDocuments(): List<IDocBase> = ArrayList<IDocBase>().apply {
        // Inside apply, this::add refers to the new list, so run passes the non-null demand
        // straight into it.
        demand?.run(this::add)
        losses?.run(this::addAll)
        payments?.run(this::addAll)
    }
}
