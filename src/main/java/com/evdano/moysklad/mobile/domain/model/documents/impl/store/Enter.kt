/*
 * Models a store intake document: most header fields go straight through to AbstractStoreDocument,
 * while the overhead is held here as a constructor property. A sales return and an inventory can
 * be attached after construction through two nullable references. getLinkedDocuments gathers
 * whichever of those two are set into a list.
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
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.Overhead
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IEnter

import java.math.BigDecimal
import java.util.Date

/**
 * Only a full constructor exists, so every base field must be supplied at creation. The overhead
 * is the one argument kept by this class instead of being forwarded to the base.
 */
class Enter(
	id: Id,
	name: String,
	moment: Date,
	state: State?,
	counterparty: Counterparty?,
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
	override var overhead: Overhead?
): AbstractStoreDocument(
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
), IEnter{
	/**
	 * Starts as null because no constructor argument fills it; callers assign it after
	 * construction.
	 */
	override var salesReturn: IDocBase? = null
	/**
	 * Also unset at construction, so a fresh instance reports no linked inventory until this is
	 * assigned.
	 */
	override var inventory: IDocBase? = null

	/**
	 * Builds a new list on each call, so changing the result does not touch this document's
	 * references. Order is fixed: sales return first, then inventory; with both null the list is
	 * empty, with both set it holds two entries.
	 */
	override fun getLinkedDocuments(): List<IDocBase> {
		val linkedDocs = ArrayList<IDocBase>()
		salesReturn?.let { linkedDocs.add(it) }
		inventory?.let { linkedDocs.add(it) }
		return linkedDocs
	}
}
