/*
 * Models an operation document as a mutable object. It is built either from an id alone, which
 * leaves every field at its default, or from a full set of values copied into inherited members
 * and into the fields below. Its helper methods turn the nullable VAT flags and currency into
 * plain answers, so callers need not check for null.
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
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation
import java.math.BigDecimal
import java.util.Date

class Operation : BaseDocument, IOperation {

  override var contract: Contract? = null

  override var project: Project? = null

  override var attributes: List<Attribute<*>>? = null

  /**
   * Neither constructor sets linkedSum or isApplicable, so they stay at zero and false until
   * something assigns them.
   */
  override var linkedSum: BigDecimal = BigDecimal.ZERO

  override var isApplicable: Boolean = false

  override var description: String? = null

  /**
   * Although the type is nullable, both constructors leave it non-null: it is false by default, or
   * the non-null isShared argument.
   */
  override var shared: Boolean? = false

  override var owner: Employee? = null

  override var group: Group? = null

  override var vatSum: BigDecimal = BigDecimal.ZERO

  override var vatEnabled: Boolean? = null

  override var vatIncluded: Boolean? = null

  constructor(id: Id) : super(id)

  constructor(
    id: Id,
    name: String,
    moment: Date,
    state: State?,
    counterparty: Counterparty?,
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
    vatIncluded: Boolean?
  ) : super(id, name, moment) {
    // state, counterparty, sum, currency and organization are not declared in this class, so these
    // assignments write to members inherited through BaseDocument.
    this.state = state
    this.counterparty = counterparty
    this.contract = contract
    this.sum = sum
    this.vatSum = vatSum
    this.currency = currency
    this.description = description
    this.project = project
    this.organization = organization
    this.owner = owner
    this.group = group
    this.attributes = attributes
    this.shared = isShared
    this.vatEnabled = vatEnabled
    this.vatIncluded = vatIncluded
  }

  /**
   * Returns null when id is null; otherwise returns the type carried by the id.
   */
  override fun getEntityType(): EntityType? = id?.type

  /**
   * A null flag counts as disabled, so unknown and false give the same answer.
   */
  override fun isVatEnabled() = vatEnabled == true

  override fun isVatIncluded() = vatIncluded == true

  /**
   * The company currency is used only when this document has none. For example, a null currency
   * with companyCurrency X returns X.
   */
  override fun getCurrentCurrency(companyCurrency: Currency) = currency ?: companyCurrency

  override fun getLinkedDocuments(): List<IDocBase> = mutableListOf()

}
