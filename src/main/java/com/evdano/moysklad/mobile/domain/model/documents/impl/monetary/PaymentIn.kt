/*
 * Models an incoming payment document. AbstractMonetaryDocument holds the shared fields, and this
 * class adds an incoming number and date plus bank accounts for both the counterparty and the
 * organization. The full constructor passes its common arguments to the parent, then copies the
 * four extra values. With the id-only constructor, all four stay null.
 */
package com.evdano.moysklad.mobile.domain.model.documents.impl.monetary

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.common.Contract
import com.evdano.moysklad.mobile.domain.model.common.Currency
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.Project
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractMonetaryDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPaymentIn
import java.math.BigDecimal
import java.util.Date

class PaymentIn : AbstractMonetaryDocument, IPaymentIn {

  override var incomeNumber: String? = null

  override var incomeDate: Date? = null

  override var counterpartyAccount: BankAccount? = null

  override var organizationAccount: BankAccount? = null

  constructor(id: Id) : super(id)

  /**
   * The parameter order differs from the parent call: counterpartyAccount follows counterparty,
   * while incomeNumber, incomeDate and organizationAccount come last. Both accounts have the type
   * BankAccount?, so a positional call that swaps them still compiles.
   */
  constructor(
    id: Id,
    name: String,
    moment: Date,
    state: State?,
    counterparty: Counterparty?,
    counterpartyAccount: BankAccount?,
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
    incomeNumber: String?,
    incomeDate: Date?,
    organizationAccount: BankAccount?
  ) : super(
    id, name, moment, state, counterparty, contract, sum, vatSum, currency, description, project, organization,
    owner, group, attributes, isShared, vatEnabled, vatIncluded
  ) {
    this.incomeDate = incomeDate
    this.incomeNumber = incomeNumber
    this.counterpartyAccount = counterpartyAccount
    this.organizationAccount = organizationAccount
  }

  /**
   * Equality is the parent's; none of the four fields above is compared in this override.
   */
  override fun equals(other: Any?): Boolean {
    return super.equals(other)
  }

  /**
   * Returns a new empty list each time, so no linked documents are reported.
   */
  override fun getLinkedDocuments(): List<IDocBase> = mutableListOf()

}
