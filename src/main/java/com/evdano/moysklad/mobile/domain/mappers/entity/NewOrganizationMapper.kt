/*
 * Builds a domain Organization from its network object. The constructor takes the identity fields,
 * then the VAT flag and bank accounts are set, with each account row going through the bank
 * account mapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.NewOrganizationTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization

import java.util.UUID

import javax.inject.Inject

class NewOrganizationMapper @Inject constructor(
        private val metaMapper: NewMetaMapper,
        private val bankAccountMapper: NewBankAccountMapper
) {

    fun fromNetwork(organizationTO: NewOrganizationTO): Organization {
        // A null meta or name throws NullPointerException, and an absent id or accountId stays
        // null.
        val organization = Organization(
                metaMapper.fromNetwork(organizationTO.meta!!),
                organizationTO.name!!,
                organizationTO.description,
                organizationTO.code,
                organizationTO.id?.let(UUID::fromString),
                organizationTO.accountId?.let(UUID::fromString)
        )

        organization.payerVat = organizationTO.payerVat
        // Missing accounts or rows leave accounts null, not empty, and a null row inside the list
        // throws.
        organization.accounts = organizationTO.accounts?.rows?.map { bankAccountMapper.fromNetwork(it!!) }

        return organization
    }
}
