/*
 * Describes an employee who can act as an agent. It implements IAgentBase but answers the account
 * and address members with fixed values, while its naming and contact fields are plain mutable
 * properties. Equality compares id, the contact fields and then EntityBase.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Address
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.IAgentBase

import java.util.Date
import java.util.UUID

class Employee(
        override var id: Id?,
        name: String?,
        description: String?,
        code: String?
) : EntityBase(name, description, code), MsEntity, IAgentBase {

    override var owner: Employee? = null
    override var archived: Boolean? = null
    override var version: Long = 0
    override var updated: Date? = null
    override var externalCode: String? = null
    /**
     * New employees are shared unless this is changed.
     */
    override var shared: Boolean = true
    override var entityUuid: UUID? = null
    override var accountId: UUID? = null

    var image: Image? = null

    /**
     * Throws NullPointerException when name is null, so name must be set before display.
     */
    override val displayName: String
        get() = name!!

    /**
     * Always reads as an empty list, and assigned values are discarded.
     */
    override var accounts: List<BankAccount>?
        get() = emptyList()
        set(value) {}

    override var moment: Date? = null
    /**
     * No bank account is ever exposed, which matches the empty accounts list.
     */
    override val defaultAccount: BankAccount?
        get() = null

    var uid: String? = null
    var fullName: String? = null
    var shortFio: String? = null
    var lastName: String? = null
    override var group: Group? = null
    override var email: String? = null
    override var phone: String? = null
    var mobile: String? = null
    /**
     * Both address members read as null and ignore writes.
     */
    override var actualAddress: String?
        get() = null
        set(value) {}

    override var actualAddressFull: Address?
        get() = null
        set(value) {}
    var permissions: Permissions? = null

    var currencies: List<Currency>? = null

    /**
     * Each pair of null and non-null checks amounts to plain equality of that field; for example,
     * a null uid against "x" fails the second check. Fields outside this list, such as permissions
     * or image, are not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (other !is Employee) return false
        if (id != other.id) return false
        if (uid != null && uid != other.uid) return false
        if (uid == null && other.uid != null) return false
        if (fullName != null && fullName != other.fullName) return false
        if (fullName == null && other.fullName != null) return false
        if (shortFio != null && shortFio != other.shortFio) return false
        if (shortFio == null && other.shortFio != null) return false
        if (lastName != null && lastName != other.lastName) return false
        if (lastName == null && other.lastName != null) return false
        if (email != null && email != other.email) return false
        if (email == null && other.email != null) return false
        if (phone != null && phone != other.phone) return false
        if (phone == null && other.phone != null) return false
        if (mobile != null && mobile != other.mobile) return false
        if (mobile == null && other.mobile != null) return false

        return super.equals(other)
    }
}
