/*
 * Converts a contact person transfer object into a ContactPerson wrapped in RxWrapper, so it can
 * be used as an RxJava Function. The id comes from MetaMapper over the meta. If that id or the
 * name is null, a wrapper holding null is returned instead of a model.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.ContactpersonTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper
import io.reactivex.functions.Function
import java.util.UUID

@Deprecated("use NewContactPersonMapper")
class ContactPersonMapper : Function<ContactpersonTO, RxWrapper<ContactPerson?>> {


    @Throws(Exception::class)
    override fun apply(personTO: ContactpersonTO): RxWrapper<ContactPerson?> {
        val id = MetaMapper().apply(personTO.meta)
        id?:return RxWrapper.valueOf(null)
        val name = personTO.name?:return RxWrapper.valueOf(null)
        // Both strings are parsed with UUID.fromString. A string that is not a valid UUID throws
        // IllegalArgumentException, which propagates out of apply.
        val accountId = personTO.accountId?.let { UUID.fromString(it) }
        val personId = personTO.id?.let { UUID.fromString(it) }

        val model = ContactPerson(
                id,
                name,
                personTO.description,
                personTO.code,
                personId,
                accountId)

        // Contact fields are copied as they are, nulls included, after the model is built.
        model.externalCode = personTO.externalCode
        model.email = personTO.email
        model.phone = personTO.phone
        model.position = personTO.position

        return RxWrapper.valueOf(model)
    }
}
