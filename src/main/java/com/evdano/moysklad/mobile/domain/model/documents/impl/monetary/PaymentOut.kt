/*
 * Models an outgoing payment document that extends AbstractMonetaryDocument with an expense item
 * and bank accounts for both the organization and the counterparty. The full constructor sends the
 * eighteen common arguments to the parent and then stores the three extras. When only an id is
 * given, the three extras stay null.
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
import com.evdano.moysklad.mobile.domain.model.documents.ExpenseItem
import com.evdano.moysklad.mobile.domain.model.documents.impl.AbstractMonetaryDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPaymentOut
import java.math.BigDecimal
import java.util.Date

class PaymentOut : AbstractMonetaryDocument,
    IPaymentOut {

  override var expenseItem: ExpenseItem? = null

  override var organizationAccount: BankAccount? = null

  override var counterpartyAccount: BankAccount? = null

  constructor(id: Id) : super(id)

  /**
   * counterpartyAccount sits right after counterparty, but organizationAccount is last, after
   * expenseItem. Both have the type BankAccount?, so a positional call that swaps them still
   * compiles and stores each account in the other's field.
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
      expenseItem: ExpenseItem?,
      organizationAccount: BankAccount?
  ) : super(id, name, moment, state, counterparty, contract, sum, vatSum, currency, description, project, organization, owner,
      group, attributes, isShared, vatEnabled, vatIncluded) {
    this.expenseItem = expenseItem
    this.organizationAccount = organizationAccount
    this.counterpartyAccount = counterpartyAccount
  }

  /**
   * Gives the same result as the parent's equals; the fields added here are not compared in this
   * override.
   */
  override fun equals(other: Any?): Boolean {
    return super.equals(other)
  }

  /**
   * Returns a new empty list on every call, so no linked documents are reported.
   */
  override fun getLinkedDocuments(): List<IDocBase> = mutableListOf()

}
