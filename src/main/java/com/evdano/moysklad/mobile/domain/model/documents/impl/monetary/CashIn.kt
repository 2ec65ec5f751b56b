/*
 * Models an incoming cash document on top of AbstractMonetaryDocument and adds no state of its
 * own. The full constructor forwards every argument unchanged, in the same order, to the parent.
 * The id-only constructor leaves all values to the parent's defaults.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl.monetary

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractMonetaryDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.ICashIn
import java.math.BigDecimal
import java.util.Date

class CashIn : AbstractMonetaryDocument,
    ICashIn {

  constructor(id: Id) : super(id)

  /**
   * counterparty accepts any IAgentBase, rather than the Counterparty type that PaymentIn and
   * PaymentOut take.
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
      vatIncluded: Boolean?
  ) : super(id, name, moment, state, counterparty, contract, sum, vatSum, currency, description, project, organization, owner,
      group, attributes, isShared, vatEnabled, vatIncluded)

  /**
   * Equality is exactly the parent's; this override changes no behaviour.
   */
  override fun equals(other: Any?): Boolean {
    return super.equals(other)
  }

  /**
   * Returns a new empty list on each call, so this document reports no linked documents.
   */
  override fun getLinkedDocuments(): List<IDocBase> = mutableListOf()

}
