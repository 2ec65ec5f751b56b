/*
 * Gson-mapped transfer object for a counterparty's contact, legal and pricing details, each stored
 * under the JSON key named in its SerializedName. It can be created empty or filled from a domain
 * Counterparty by assigning its values property by property. Every field is nullable and starts as
 * null, so keys missing from the JSON stay null.
 */
package com.evdano.moysklad.mobile.data.api.dto

import com.google.gson.annotations.SerializedName
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty

class ShortCounterpartyTO {

    /**
     * The no-argument constructor leaves every field null, so Gson or the caller fills them in
     * afterwards.
     */
    constructor()

    /**
     * Copies each listed value from the domain object; state is not among them and stays null
     * unless it is set later.
     */
    constructor(counterparty: Counterparty) {
        actualAddress = counterparty.actualAddress
        code = counterparty.code
        description = counterparty.description
        email = counterparty.email
        externalCode = counterparty.externalCode
        fax = counterparty.fax
        inn = counterparty.inn
        kpp = counterparty.kpp
        legalAddress = counterparty.legalAddress
        legalTitle = counterparty.legalTitle
        name = counterparty.name
        ogrn = counterparty.ogrn
        okpo = counterparty.okpo
        phone = counterparty.phone
        priceType = counterparty.priceType
        tags = counterparty.tags
    }

    /**
     * state is a nested StateTO object rather than a plain string.
     */
    @SerializedName("state")
    var state: StateTO? = null

    @SerializedName("actualAddress")
    var actualAddress: String? = null

    @SerializedName("code")
    var code: String? = null

    @SerializedName("description")
    var description: String? = null

    @SerializedName("email")
    var email: String? = null

    @SerializedName("externalCode")
    var externalCode: String? = null

    @SerializedName("fax")
    var fax: String? = null

    @SerializedName("inn")
    var inn: String? = null

    @SerializedName("kpp")
    var kpp: String? = null

    @SerializedName("legalAddress")
    var legalAddress: String? = null

    @SerializedName("legalTitle")
    var legalTitle: String? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("ogrn")
    var ogrn: String? = null

    @SerializedName("okpo")
    var okpo: String? = null

    @SerializedName("phone")
    var phone: String? = null

    @SerializedName("priceType")
    var priceType: String? = null

    /**
     * tags is parsed from a JSON array of strings; an absent key gives null, which differs from an
     * empty list.
     */
    @SerializedName("tags")
    var tags: List<String>? = null

}
