/*
 * Models an inventory document that can point to the loss and intake documents tied to it. An
 * id-only constructor makes a bare instance with empty link lists. A full constructor fills the
 * base fields, then sets the position count and both lists in its body. getLinkedDocuments returns
 * losses and intakes joined into one list.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl.store

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IInventory

import java.math.BigDecimal
import java.util.Date

/**
 * The counterparty here is typed as IAgentBase, the general agent type, rather than Counterparty.
 */
class Inventory: AbstractStoreDocument, IInventory {
	/**
	 * Defaults to an empty list, so an instance made with the id-only constructor can still be
	 * joined in getLinkedDocuments without a null check.
	 */
	override var losses = emptyList<IDocBase>()
	override var enters = emptyList<IDocBase>()

	/**
	 * Only the id is given; positionsCount keeps whatever default the base class provides.
	 */
	constructor(id: Id): super(id)
	constructor(id: Id,
	            name: String,
	            moment: Date,
	            state: State?,
	            counterparty: IAgentBase?,
	            contract: Contract?,
	            sum: BigDecimal,
	            vatSum: BigDecimal,
	            store: Store?,
	            currency: Currency?,
	            description: String?,
	            project: Project?,
	            organization: Organization?,
	            owner: Employee?,
	            group: Group?,
	            attributes: List<Attribute<*>>?,
	            isShared: Boolean,
	            vatEnabled: Boolean?,
	            vatIncluded: Boolean?,
	            positionsCount: Int,
	            losses: List<IDocBase>,
	            enters: List<IDocBase>): super(
		id = id,
		name = name,
		moment = moment,
		state = state,
		counterparty = counterparty,
		contract = contract,
		sum = sum,
		vatSum = vatSum,
		store = store,
		currency = currency,
		description = description,
		project = project,
		organization = organization,
		owner = owner,
		group = group,
		attributes = attributes,
		isShared = isShared,
		vatEnabled = vatEnabled,
		vatIncluded = vatIncluded
	){
		// positionsCount is not a base constructor argument. It is applied through
		// the property after super has run.
		this.positionsCount = positionsCount

		// These assignments run after the property initializers, so the passed lists replace the
		// empty defaults.
		this.losses = losses
		this.enters = enters
	}

	/**
	 * The + operator returns a new list with losses first, then enters. Duplicates are kept: with
	 * 2 losses and 1 enter the result has 3 entries, even if one document appears in both lists.
	 */
	override fun getLinkedDocuments(): List<IDocBase> {
		return losses + enters
	}

}
