/*
 * Models a transfer of goods from one store to a target store, with an optional overhead and a
 * link to an internal order. An id-only constructor leaves every extra property at its default.
 * The full constructor fills the base fields, then sets the target store and overhead in its body.
 * Target stocks and the internal order are never constructor arguments, so callers set them
 * afterwards. getLinkedDocuments reports only the internal order.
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
import com.evdano.moysklad.mobile.domain.model.common.Stock
import com.evdano.moysklad.mobile.domain.model.common.Store
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.Overhead
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove

import java.math.BigDecimal
import java.util.Date

class Move: AbstractStoreDocument, IMove {
	override var overhead: Overhead? = null
	override var targetStore: Store? = null
	/**
	 * Each instance starts with its own empty mutable list, so stocks added to one Move do not
	 * appear in another.
	 */
	override var targetStocks: MutableList<Stock> = mutableListOf()
	override var internalOrder: IDocBase? = null

	/**
	 * Leaves overhead, targetStore and internalOrder null and targetStocks empty.
	 */
	constructor(id: Id): super(id)

	/**
	 * The source store comes late in the argument list, just before targetStore, unlike the other
	 * store documents. Callers passing positional arguments must follow this order.
	 */
	constructor(
		id: Id,
		name: String,
		moment: Date,
		state: State?,
		counterparty: IAgentBase?,
		contract: Contract?,
		sum: BigDecimal,
		vatSum: BigDecimal,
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
		store: Store?,
		targetStore: Store?,
		overhead: Overhead?)
		: super(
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
			// Property initializers run before this body, so targetStore is null briefly and then
			// replaced with the argument.
			this.targetStore = targetStore
			this.overhead = overhead
		}

	/**
	 * The result holds at most one entry: the internal order if it is set, otherwise an empty
	 * list.
	 */
	override fun getLinkedDocuments(): List<IDocBase> {
		val linkedDocs = ArrayList<IDocBase>()
		internalOrder?.let { linkedDocs.add(it) }
		return linkedDocs
	}
}
