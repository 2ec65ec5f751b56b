/*
 * Models a store write-off document: every header field is forwarded unchanged to
 * AbstractStoreDocument, and the class itself holds only two optional links. Those links, a sales
 * return and an inventory, are set after construction. getLinkedDocuments reports the ones that
 * are present.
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
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.ILoss

import java.math.BigDecimal
import java.util.Date

class Loss(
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
	vatIncluded: Boolean?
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
), ILoss{
	/**
	 * No constructor argument fills this, so it stays null until the caller assigns it.
	 */
	override var salesReturn: IDocBase? = null
	override var inventory: IDocBase? = null

	/**
	 * A fresh ArrayList is built on every call, in the fixed order sales return then inventory.
	 * Null links are skipped, so the size is 0, 1 or 2.
	 */
	override fun getLinkedDocuments(): List<IDocBase> {
		val linkedDocs = ArrayList<IDocBase>()
		salesReturn?.let { linkedDocs.add(it) }
		inventory?.let { linkedDocs.add(it) }
		return linkedDocs
	}

}
