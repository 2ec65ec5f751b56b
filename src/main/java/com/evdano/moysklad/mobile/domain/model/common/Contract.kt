/*
 * Extends AccountEntityBase with sum, moment, two agent references, both parties' bank accounts
 * and reward fields, all mutable.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

class Contract(
    var id: Id,
    var sum: BigDecimal?,
    var moment: Date?,
    var ownAgent: Id?, //организация
    var agent: Id?, //контрагент
    var organizationAccount: BankAccount?,
    var agentAccount: BankAccount?,
    name: String,
    description: String?,
    code: String?, entityUuid: UUID?, accountId: UUID?
) : AccountEntityBase(name, description, code, entityUuid, accountId),
    MsEntity {

    var contractType: String? = null
    var rewardPercent: BigDecimal? = null
    var rewardType: String? = null

    /**
     * Defers fully to AccountEntityBase, so id, sum, accounts and reward fields take no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        return super.equals(other)
    }
}
