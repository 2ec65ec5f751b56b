/*
 * Converts a counterparty transfer object into a domain Counterparty wrapped in an RxWrapper. The
 * mapped meta, name, description, code and the two parsed UUIDs go into the constructor.
 * Everything else is set afterwards: nested objects go through a sub-mapper created on each call,
 * and only when the source field is non-null, while plain values are copied as they are. A missing
 * meta or name gives a wrapper holding null instead of throwing, which NewDocumentShortMapper and
 * NewOperationMapper turn into a null agent.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCounterpartyTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.EmployeeMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.GroupMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.StateMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.BankAccountsMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.ContactPersonsMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.DocumentAttributesMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CompanyType
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import io.reactivex.functions.Function
import java.util.UUID

@Deprecated("use NewerCounterpartyMapper")
class NewCounterpartyMapper : Function<NewCounterpartyTO, RxWrapper<out Counterparty>>{
    override fun apply(t: NewCounterpartyTO): RxWrapper<Counterparty>{
        // The early return keeps the constructor's id and name non-null, so callers must check the
        // wrapper's value rather than expect an exception.
        val id = MetaMapper().apply(t.meta) ?: return RxWrapper(null)
        val name = t.name ?: return RxWrapper(null)
        val description = t.description
        val code = t.code

        // UUID.fromString throws IllegalArgumentException on a malformed string, so a bad id or
        // accountId fails the whole mapping rather than yielding an empty wrapper.
        val uuid = t.id?.let { UUID.fromString(it) }
        val accountId = t.accountId?.let{ UUID.fromString(it) }
        val counterparty = Counterparty(id, name, description, code, uuid, accountId)
        t.accounts?.let { counterparty.accounts = BankAccountsMapper().apply(it) }
        t.companyType?.let { counterparty.companyType = CompanyType.getType(it) }
        counterparty.phone = t.phone
        counterparty.actualAddress = t.actualAddress
        counterparty.email = t.email
        counterparty.fax = t.fax
        t.state?.let { counterparty.state = StateMapper().apply(it) }
        t.contactpersons?.let { counterparty.contactPersons = ContactPersonsMapper().apply(it) }
        counterparty.legalAddress = t.legalAddress
        counterparty.inn = t.inn
        counterparty.kpp = t.kpp
        counterparty.okpo = t.okpo
        counterparty.ogrnip = t.ogrnip
        counterparty.certificateNumber = t.certificateNumber
        // The two timestamps are parsed with different patterns: certificateDate without
        // milliseconds, and updated with them.
        counterparty.certificateDate = DateFormatter.parse(t.certificateDate, "yyyy-MM-dd HH:mm:ss")
        counterparty.updated = DateFormatter.parse(t.updated, "yyyy-MM-dd HH:mm:ss.SSS")
        counterparty.externalCode = t.externalCode
        counterparty.ogrn = t.ogrn
        t.attributes?.let { counterparty.attributes = DocumentAttributesMapper().apply(it) }
        counterparty.archived = t.archived
        // shared falls back to false when absent, whereas archived is copied as it is.
        counterparty.shared = t.shared ?: false
        t.group?.let { counterparty.group = GroupMapper().apply(it) }
        t.owner?.let { counterparty.owner = EmployeeMapper().apply(it) }
        // Only the price type's name is kept, not the whole object.
        counterparty.priceType = t.priceType?.name
        counterparty.legalTitle = t.legalTitle
        return RxWrapper(counterparty)
    }
}
