/*
 * Converts wrapped packs into wrapped PacksItemTOs for an RxJava two-input combine, mapping each
 * pack's unit to meta and copying its quantity. A null list inside the wrapper stays null in the
 * result.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.data.api.dto.PacksItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.UomTO
import com.evdano.moysklad.mobile.domain.model.common.Pack
import com.evdano.moysklad.mobile.domain.wrappers.RxWrapper

import io.reactivex.functions.BiFunction

class PacksToPacksItemTOMapper: BiFunction<RxWrapper<out List<Pack>>, Boolean, RxWrapper<List<PacksItemTO>>> {
    override fun apply(packsWrapper: RxWrapper<out List<Pack>>, isNewAssortment: Boolean): RxWrapper<List<PacksItemTO>> {
        val packsItems = packsWrapper.value?.map {
            PacksItemTO(
                    uom = UomTO(meta = Id2MetaMapper().apply(it.uom?.id)),
                    quantity = it.qty,
                    id = if (!isNewAssortment) it.id else null)
        }
        return RxWrapper(packsItems)
    }
}
