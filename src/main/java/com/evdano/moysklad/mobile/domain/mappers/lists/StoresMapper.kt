/*
 * Converts a network page of stores into domain Store objects, one per row through NewStoreMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewStoreTO
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewStoreMapper
import com.evdano.moysklad.mobile.domain.model.common.Store
import javax.inject.Inject

class StoresMapper @Inject constructor(private val storeMapper: NewStoreMapper) {
    /**
     * A missing rows list yields an empty list, and null rows are skipped.
     */
    fun fromNetwork(listStoreTO: DataList<NewStoreTO>): List<Store> = listStoreTO.rows?.filterNotNull()?.map(storeMapper::fromNetwork) ?: emptyList()
}
