/*
 * Maps a network counterparty into the domain Counterparty and returns null when its meta or name
 * is missing. Identity fields go through the constructor, and everything else is set in the apply
 * block. Nested objects such as bank accounts, state, contact persons, attributes, group and owner
 * are each handed to their own injected mapper. Nulls inside nested lists are dropped, and absent
 * nested objects stay null.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewerCounterpartyTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewBankAccountMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewContactPersonMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewEmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewGroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.NewStateMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.NewDocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CompanyType
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import java.util.UUID
import javax.inject.Inject

class NewerCounterpartyMapper @Inject constructor(
        private val metaMapper: NewMetaMapper,
        private val bankAccountMapper: NewBankAccountMapper,
        private val stateMapper: NewStateMapper,
        private val contactPersonMapper: NewContactPersonMapper,
        private val documentAttributesMapper: NewDocumentAttributesMapper,
        private val groupMapper: NewGroupMapper,
        private val employeeMapper: NewEmployeeMapper
) {

    fun fromNetwork(t: NewerCounterpartyTO): Counterparty? {
        // Either a null meta or one the meta mapper turns into null ends mapping with a null
        // result.
        val meta = t.meta?.let { metaMapper.fromNetwork(it) } ?: return null
        val name = t.name ?: return null
        return Counterparty(
                id = meta,
                name = name,
                description = t.description,
                code = t.code,
                entityUuid = t.id?.let { UUID.fromString(it) },
                accountId = t.accountId?.let { UUID.fromString(it) }
        ).apply {
            accounts = t.accounts?.rows?.filterNotNull()?.map { bankAccountMapper.fromNetwork(it) }
            // A missing company type, or one that getType resolves to null, falls back to LEGAL.
            companyType = t.companyType?.let { CompanyType.getType(it) } ?: CompanyType.LEGAL
            phone = t.phone
            actualAddress = t.actualAddress
            email = t.email
            fax = t.fax
            state = t.state?.let { stateMapper.fromNetwork(it) }
            // Contact persons are assigned only when the list object is present, so otherwise the
            // model's default value stays.
            t.contactpersons?.let { persons ->
                contactPersons = persons.rows?.mapNotNull { it?.let { contactPersonMapper.fromNetwork(it) } }
            }
            legalAddress = t.legalAddress
            inn = t.inn
            kpp = t.kpp
            okpo = t.okpo
            ogrnip = t.ogrnip
            certificateNumber = t.certificateNumber
            // The certificate date and the update time are parsed with different patterns, and
            // only the update time carries milliseconds.
            certificateDate = DateFormatter.parse(t.certificateDate, "yyyy-MM-dd HH:mm:ss")
            updated = DateFormatter.parse(t.updated, "yyyy-MM-dd HH:mm:ss.SSS")
            externalCode = t.externalCode
            ogrn = t.ogrn
            attributes = t.attributes?.filterNotNull()?.let(documentAttributesMapper::fromNetwork)
            archived = t.archived
            // A missing shared flag means not shared, while archived is copied as it is.
            shared = t.shared ?: false
            group = t.group?.let { groupMapper.fromNetwork(it) }
            owner = t.owner?.let { employeeMapper.fromNetwork(it) }
            // Only the price type's name is kept, not the whole price type object.
            priceType = t.priceType?.name
            legalTitle = t.legalTitle
        }
    }
}
