/*
 * Maps a NewStoreTO into a Store by converting its meta through the injected NewMetaMapper and
 * copying the remaining fields across.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewStoreTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Store

import java.util.UUID

import javax.inject.Inject

class NewStoreMapper @Inject constructor(
    private val metaMapper: NewMetaMapper
) {

    fun fromNetwork(storeTO: NewStoreTO): Store {
        // id and accountId are parsed as UUIDs only when non-null, so missing values become null
        // while malformed ones throw.
        return Store(
            metaMapper.fromNetwork(storeTO.meta),
            storeTO.address,
            storeTO.pathName,
            storeTO.name,
            storeTO.description,
            storeTO.code,
            storeTO.id?.let(UUID::fromString),
            storeTO.accountId?.let(UUID::fromString)
        )
    }
}
