/*
 * Maps a network page of product folders to domain ProductFolder objects, delegating each row to
 * the injected NewProductFolderMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.NewProductFolderTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewProductFolderMapper
import com.evdano.moysklad.mobile.domain.model.common.ProductFolder

import javax.inject.Inject

class ProductFoldersListMapper @Inject constructor(private val productFolderMapper: NewProductFolderMapper) {

    /**
     * Null entries in rows are dropped and a null rows list yields an empty list, so callers never
     * receive null.
     */
    fun fromNetwork(productFoldersListTO: DataList<NewProductFolderTO>): List<ProductFolder> =
        productFoldersListTO.rows?.filterNotNull()?.map(productFolderMapper::fromNetwork) ?: listOf()
}
