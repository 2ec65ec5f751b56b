/*
 * Maps a network contact person to the domain ContactPerson and returns null when it cannot
 * identify the person. Identity fields go to the constructor, and contact details are assigned on
 * the new object.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.common.NewContactpersonTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.ContactPerson

import java.util.UUID

import javax.inject.Inject

class NewContactPersonMapper @Inject constructor(
    private val metaMapper: NewMetaMapper
) {
    fun fromNetwork(personTO: NewContactpersonTO): ContactPerson? {
        // Null results in three cases: no meta, a meta that NewMetaMapper resolves to null, or no
        // name.
        personTO.meta?.let { meta ->
            metaMapper.fromNetwork(meta)?.let { metaId ->

                val name = personTO.name ?: return null

                // Present id strings must be valid UUIDs, because UUID.fromString throws on
                // anything else.
                val id          = personTO.id         ?.let{ UUID.fromString(it) }
                val accountId   = personTO.accountId  ?.let{ UUID.fromString(it) }

                // The fourth constructor argument is always passed as null here.
                return ContactPerson(metaId, name, personTO.description, null, id, accountId).also {
                    it.externalCode     = personTO.externalCode
                    it.email            = personTO.email
                    it.phone            = personTO.phone
                    it.position         = personTO.position
                }
            }
        }
        return null
    }

}
