/*
 * Declares the common mutable contract for business agents: identity and account UUIDs, naming,
 * archive and sharing flags, version and timestamps, contact data, bank accounts, group and owner.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty.proto

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Address
import java.util.Date
import java.util.UUID

interface IAgentBase : MsEntity {
    var id: Id?
    var accountId: UUID?
    var entityUuid: UUID?
    var name: String?
    var code: String?
    val displayName: String?
    var description: String?
    var archived: Boolean?
    var shared: Boolean
    /**
     * Unlike most members, shared and version are non-null, so implementers must always hold a
     * value for them; displayName and defaultAccount are read-only.
     */
    var version: Long
    var moment: Date?
    var updated: Date?
    var externalCode: String?
    var email: String?
    var actualAddress: String?
    var actualAddressFull: Address?
    var phone: String?
    var accounts: List<BankAccount>?
    val defaultAccount: BankAccount?
    var group: Group?
    var owner: Employee?
}
