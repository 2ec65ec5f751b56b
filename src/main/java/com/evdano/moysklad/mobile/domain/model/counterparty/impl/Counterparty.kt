/*
 * Holds a mutable counterparty record whose constructor arguments are copied into nullable
 * properties by the init block, while all other properties keep their declared defaults until set.
 * Equality and hashing use the same set of properties: most of them, but not name, code,
 * externalCode, version, updated, description or archived. The phone and email lists join a
 * contact made on the fly from the counterparty's own phone or email with the stored contact
 * persons that have one. The Fabric object builds a blank counterparty prefilled from the current
 * user's employee and the counterparty metadata.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty.impl

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.BankAccount
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson
import com.evdano.moysklad.mobile.domain.model.common.Employee
import com.evdano.moysklad.mobile.domain.model.common.Group
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.proto.ICounterparty
import java.math.BigDecimal
import java.util.Date
import java.util.UUID

/**
 * Бизнес-сущность "Контрагент".
 */
open class Counterparty(
        id: Id,
        name: String,
        description: String?,
        code: String?,
        entityUuid: UUID?,
        accountId: UUID?
) : ICounterparty {
    /**
     * All properties start as null or a fixed default; the six that the constructor receives are
     * filled in by the init block below, which runs after these initialisers.
     */
    override var name: String? = null
    override var code: String? = null
    override var externalCode: String? = null
    override var version: Long = 0
    override var updated: Date? = null
    override var description: String? = null
    override var archived: Boolean? = false
    override var entityUuid: UUID? = null
    override var accountId: UUID? = null
    override var group: Group? = null
    override var owner: Employee? = null
    /**
     * New instances default to shared, but Fabric.createCounterparty overwrites this from
     * metadata, falling back to false.
     */
    override var shared: Boolean = true
    override var moment: Date? = null
    override var id: Id? = null
    override var actualAddress: String? = null
    override var actualAddressFull: Address? = null
    override var accounts: List<BankAccount>? = null
    /**
     * A newly built counterparty is treated as a legal entity until the type is set explicitly.
     */
    override var companyType: CompanyType = CompanyType.LEGAL
    override var tags: List<String>? = null
    override var attributes: List<Attribute<*>>? = null
    override var legalTitle: String? = null
    override var legalAddress: String? = null
    override var inn: String? = null
    override var sex: String? = null
    override var birthDate: Date? = null
    override var legalAddressFull: Address? = null
    override var legalFirstName: String? = null
    override var legalLastName: String? = null
    override var legalMiddleName: String? = null
    override var okpo: String? = null
    override var ogrnip: String? = null
    override var certificateNumber: String? = null
    override var certificateDate: Date? = null
    override var kpp: String? = null
    override var ogrn: String? = null
    override var email: String? = null
    override var phone: String? = null
    override var contactPersons: List<ContactPerson>? = null
    override var priceType: String? = null
    override var state: State? = null
    override var fax: String? = null
    override var balance: BigDecimal? = null

    init {
        this.name = name
        this.id = id
        this.code = code
        this.description = description
        this.entityUuid = entityUuid
        this.accountId = accountId
    }

    /**
     * Uses non-null assertions, so accounts must be set and every account scanned up to the first
     * default one must have a non-null isDefault; otherwise this throws. It returns null when no
     * account is marked default.
     */
    override val defaultAccount: BankAccount? get() = accounts!!.firstOrNull { it.isDefault!! }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The is-check accepts subclasses of this open class too, so a subclass instance can
        // compare equal to a plain Counterparty with the same values.
        if (other !is Counterparty) return false

        // Two counterparties that differ only in name, code, description, externalCode, version,
        // updated or archived compare equal, because those properties are not checked.
        if (entityUuid != other.entityUuid) return false
        if (accountId != other.accountId) return false
        if (group != other.group) return false
        if (owner != other.owner) return false
        if (shared != other.shared) return false
        if (moment != other.moment) return false
        if (id != other.id) return false
        if (actualAddress != other.actualAddress) return false
        if (accounts != other.accounts) return false
        if (companyType != other.companyType) return false
        if (tags != other.tags) return false
        if (attributes != other.attributes) return false
        if (legalTitle != other.legalTitle) return false
        if (legalAddress != other.legalAddress) return false
        if (inn != other.inn) return false
        if (sex != other.sex) return false
        if (birthDate != other.birthDate) return false
        if (legalAddressFull != other.legalAddressFull) return false
        if (legalFirstName != other.legalFirstName) return false
        if (legalLastName != other.legalLastName) return false
        if (legalMiddleName != other.legalMiddleName) return false
        if (okpo != other.okpo) return false
        if (ogrnip != other.ogrnip) return false
        if (certificateNumber != other.certificateNumber) return false
        if (certificateDate != other.certificateDate) return false
        if (kpp != other.kpp) return false
        if (ogrn != other.ogrn) return false
        if (email != other.email) return false
        if (phone != other.phone) return false
        if (contactPersons != other.contactPersons) return false
        if (priceType != other.priceType) return false
        if (state != other.state) return false
        if (fax != other.fax) return false
        if (balance != other.balance) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same properties that equals compares, in the usual multiply-by-31 scheme,
        // with 0 standing in for null. For example, if entityUuid, accountId, group and owner are
        // all null, result is still 0 and becomes 1231 after mixing in shared = true.
        var result = entityUuid?.hashCode() ?: 0
        result = 31 * result + (accountId?.hashCode() ?: 0)
        result = 31 * result + (group?.hashCode() ?: 0)
        result = 31 * result + (owner?.hashCode() ?: 0)
        result = 31 * result + shared.hashCode()
        result = 31 * result + (moment?.hashCode() ?: 0)
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (actualAddress?.hashCode() ?: 0)
        result = 31 * result + (accounts?.hashCode() ?: 0)
        result = 31 * result + companyType.hashCode()
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (attributes?.hashCode() ?: 0)
        result = 31 * result + (legalTitle?.hashCode() ?: 0)
        result = 31 * result + (legalAddress?.hashCode() ?: 0)
        result = 31 * result + (inn?.hashCode() ?: 0)
        result = 31 * result + (sex?.hashCode() ?: 0)
        result = 31 * result + (birthDate?.hashCode() ?: 0)
        result = 31 * result + (legalAddressFull?.hashCode() ?: 0)
        result = 31 * result + (legalFirstName?.hashCode() ?: 0)
        result = 31 * result + (legalLastName?.hashCode() ?: 0)
        result = 31 * result + (legalMiddleName?.hashCode() ?: 0)
        result = 31 * result + (okpo?.hashCode() ?: 0)
        result = 31 * result + (ogrnip?.hashCode() ?: 0)
        result = 31 * result + (certificateNumber?.hashCode() ?: 0)
        result = 31 * result + (certificateDate?.hashCode() ?: 0)
        result = 31 * result + (kpp?.hashCode() ?: 0)
        result = 31 * result + (ogrn?.hashCode() ?: 0)
        result = 31 * result + (email?.hashCode() ?: 0)
        result = 31 * result + (phone?.hashCode() ?: 0)
        result = 31 * result + (contactPersons?.hashCode() ?: 0)
        result = 31 * result + (priceType?.hashCode() ?: 0)
        result = 31 * result + (state?.hashCode() ?: 0)
        result = 31 * result + (fax?.hashCode() ?: 0)
        result = 31 * result + (balance?.hashCode() ?: 0)
        return result
    }

    /**
     * Throws if name is null, so callers must ensure a name is set before displaying.
     */
    override val displayName: String get() = name!!

    /**
     * Builds a new list on every read, so changes to it are not kept on the counterparty.
     */
    override val phoneContacts: List<ContactPerson> get() {
        val phoneContacts = ArrayList<ContactPerson>()
        // The synthetic contact gets random UUIDs, so it has a different identity on each read and
        // never equals an earlier copy. Its name falls back to an empty string.
        if (!phone.isNullOrBlank()) phoneContacts.add(
                ContactPerson(Id(EntityType.CONTACT_PERSON, "",
                        UUID.randomUUID()), name ?: "", "",
                        "", UUID.randomUUID(), UUID.randomUUID()).apply {
                    phone = this@Counterparty.phone
                })
        // The counterparty's own number always comes first. For example, a phone "123" plus two
        // stored contacts, one with a blank phone, gives a list of two entries.
        contactPersons?.filter { !it.phone.isNullOrBlank() }?.let { phoneContacts.addAll(it) }
        return phoneContacts
    }

    override val emailContacts: List<ContactPerson> get() {
        val emailContacts = ArrayList<ContactPerson>()
        // Built the same way as phoneContacts but from email, with the same random identity on
        // each read and the same empty-name fallback.
        if (!email.isNullOrBlank()) emailContacts.add(
                ContactPerson(Id(EntityType.CONTACT_PERSON, "",
                        UUID.randomUUID()), name ?: "", "",
                        "", UUID.randomUUID(), UUID.randomUUID()).apply {
                    email = this@Counterparty.email
                })
        // Only stored contacts with a non-blank email are appended, after the counterparty's own
        // address.
        contactPersons?.filter { !it.email.isNullOrBlank() }?.let { emailContacts.addAll(it) }
        return emailContacts
    }

    object Fabric {
        @JvmStatic
        fun createCounterparty(): Counterparty {
            val counterparty = Counterparty(Id(EntityType.COUNTERPARTY,
                    "", UUID.randomUUID()), "", null, null,
                    null, null)
            // Owner and group both come from the current employee; if there is none, both stay
            // null.
            counterparty.owner = CurrentUser.getEmployee()
            counterparty.group = CurrentUser.getEmployee()?.group
            // Uses the createShared flag from the counterparty metadata entry and falls back to
            // false when the map, the entry or the flag is missing.
            counterparty.shared =
                    CurrentUser.getEntityMetadataMap()?.get(EntityType.COUNTERPARTY.toString())?.createShared ?: false
            // A state is only assigned when the counterparty metadata lists at least one state;
            // otherwise state stays null.
            if (!CurrentUser.getEntityMetadataMap().isNullOrEmpty()
                    && CurrentUser.getEntityMetadataMap()!![EntityType.COUNTERPARTY.toString()]?.states != null
                    && !CurrentUser.getEntityMetadataMap()!![EntityType.COUNTERPARTY.toString()]?.states.isNullOrEmpty()) {
                val states = CurrentUser.getEntityMetadataMap()!![EntityType.COUNTERPARTY.toString()]?.states
                // The first listed state becomes the initial state, so the order of the metadata
                // list decides the default.
                counterparty.state = states!![0]
            }
            return counterparty
        }
    }

}
