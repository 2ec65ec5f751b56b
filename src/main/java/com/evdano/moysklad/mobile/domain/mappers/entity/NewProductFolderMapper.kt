/*
 * Maps a network product folder to a domain ProductFolder, converting meta through the meta mapper
 * and id strings to UUIDs.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.NewProductFolderTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder

import java.util.UUID

import javax.inject.Inject

class NewProductFolderMapper @Inject constructor(
        private val metaMapper: NewMetaMapper
) {

    fun fromNetwork(productFolderTO: NewProductFolderTO): ProductFolder {
        // A null meta throws NullPointerException, a missing name becomes empty, absent ids stay
        // null, and a malformed id string makes UUID.fromString throw IllegalArgumentException.
        return ProductFolder(
                metaMapper.fromNetwork(productFolderTO.meta!!),
                productFolderTO.pathName,
                productFolderTO.name.orEmpty(),
                code = productFolderTO.code,
                entityUuid = productFolderTO.id?.let(UUID::fromString),
                accountId = productFolderTO.accountId?.let(UUID::fromString)
        )
    }
}
