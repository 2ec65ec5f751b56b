/*
 * Extends the agent contract with counterparty details: legal title and address, the inn, kpp,
 * ogrn, ogrnip and okpo identifiers, contact persons, certificate data, company type, tags, price
 * type, personal data, balance, fax, state and custom attributes.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty.proto

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson
import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Address
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CompanyType
import java.math.BigDecimal
import java.util.Date

/**
 * companyType is the only non-null member added here, so every implementation needs a CompanyType
 * value from the start.
 */
interface ICounterparty : IAgentBase {
    var legalTitle: String?
    var legalAddress: String?
    var legalAddressFull: Address?
    var inn: String?
    var kpp: String?
    var ogrn: String?
    var ogrnip: String?
    var okpo: String?
    val phoneContacts: List<ContactPerson>?
    val emailContacts: List<ContactPerson>?
    var contactPersons: List<ContactPerson>?
    var certificateNumber: String?
    var certificateDate: Date?
    var companyType: CompanyType
    var tags: List<String>?
    var priceType: String?
    var birthDate: Date?
    var sex: String?
    var balance: BigDecimal?
    var fax: String?
    var legalLastName: String?
    var legalFirstName: String?
    var legalMiddleName: String?
    var state: State?
    var attributes: List<Attribute<*>>?
}
