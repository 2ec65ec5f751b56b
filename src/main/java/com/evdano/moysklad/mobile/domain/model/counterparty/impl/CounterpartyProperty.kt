/*
 * Holds a counterparty's nullable name, company type string and legal identifier fields as one
 * immutable value.
 */
package com.evdano.moysklad.mobile.domain.model.counterparty.impl

class CounterpartyProperty(
        val name: String?,
        val companyType: String?,
        val legalTitle: String?,
        val legalAddress: String?,
        val inn: String?,
        val kpp: String?,
        val ogrn: String?,
        val okpo: String?,
        val ogrnip: String?
)
