/*
 * Holds one bank account's details as mutable fields and defines equality over a subset of them;
 * Fabric builds a blank instance whose Id carries a random UUID.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.MsEntity
import java.util.UUID

class BankAccount(
    var id: Id,
    var entityUuid: UUID?,
    var accountId: UUID?,
    var accountNumber: String?,
    var isDefault: Boolean?,
    var bankName: String?,
    var bankLocation: String?,
    var name: String?,
    var bic: String?,
    var correspondentAccount: String?
) : MsEntity {

    /**
     * Compares only id, entityUuid, accountId, accountNumber and isDefault, so accounts differing
     * just in bank name, BIC or correspondent account are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BankAccount) return false

        if (id != other.id) return false
        if (entityUuid != other.entityUuid) return false
        if (accountId != other.accountId) return false
        if (accountNumber != other.accountNumber) return false
        if (isDefault != other.isDefault) return false

        return true
    }

    /**
     * Mixes the same five fields that equals compares, so equal accounts hash alike; a null field
     * contributes 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (entityUuid?.hashCode() ?: 0)
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (accountNumber?.hashCode() ?: 0)
        result = 31 * result + (isDefault?.hashCode() ?: 0)
        return result
    }

    /**
     * Each call gets a fresh UUID.randomUUID() under EntityType.BANK_ACCOUNT; isDefault starts
     * false rather than null, and every other optional field is null.
     */
    object Fabric {
        @JvmStatic
        fun createBankAccount(): BankAccount {
            return BankAccount(
                id = Id(EntityType.BANK_ACCOUNT, "", UUID.randomUUID()),
                entityUuid = null,
                accountId = null,
                accountNumber = null,
                isDefault = false,
                bankName = null,
                bankLocation = null,
                name = null,
                bic = null,
                correspondentAccount = null
            )
        }
    }
}
