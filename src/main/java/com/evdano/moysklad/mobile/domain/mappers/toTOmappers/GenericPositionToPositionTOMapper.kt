/*
 * Maps a GenericPosition to a PositionTO as an RxJava Function, so it can be passed straight to a
 * map operator. It copies the same fields as the NewPositionTO mapper, turns references into meta
 * through Id2MetaMapper and attaches tracking codes only for marking-type assortments.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import android.text.TextUtils

import com.evdano.moysklad.mobile.data.api.dto.AssortmentTO
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.data.api.dto.GtdTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.PositionTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.TrackingCodeTO
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

import io.reactivex.functions.Function

import java.math.BigDecimal

class GenericPositionToPositionTOMapper : Function<GenericPosition, PositionTO> {
    override fun apply(pos: GenericPosition): PositionTO {
        val quantity = pos.quantity
        val price = pos.price
        val vat = pos.vat
        val discount = pos.discount
        val inTrasnit = pos.inTrasnit
        val reserve = pos.reserve
        val gtd: GtdTO? = pos.gtd?.let { GtdTO(name = it.name) }
        val country: CountryTO? = pos.country?.let {
            CountryTO(meta = Id2MetaMapper().apply(it.id))
        }
        val assortment: AssortmentTO =
            AssortmentTO(meta = Id2MetaMapper().apply(pos.assortment.id))
        // An empty or null href leaves id null; any other href sends msId converted with toString.
        val id: String? = if (!TextUtils.isEmpty(pos.id.href)) pos.id.msId.toString() else null

        val cost: BigDecimal? = pos.cost
        // For any non-marking assortment this is null, so the position's own codes are dropped;
        // for marking types the list is passed on even when it is empty.
        val trackingCodes = pos.trackingCodes.takeIf { pos.assortment.trackingType.isMarkingType() }

        return PositionTO(
            quantity = quantity,
            assortment = assortment,
            price = price,
            vat = vat,
            discount = discount,
            id = id,
            reserve = reserve,
            inTransit = inTrasnit,
            gtd = gtd,
            country = country,
            cost = cost,
            trackingCodes = trackingCodes?.let(::mapTrackingCodes)
        )
    }

    private fun mapTrackingCodes(codes: List<TrackingCode>): List<TrackingCodeTO> = codes.map(::mapTrackingCode)

    /**
     * Nested packs recurse through mapTrackingCodes, so a pack inside a pack keeps its structure;
     * an empty child list becomes null.
     */
    private fun mapTrackingCode(code: TrackingCode): TrackingCodeTO = when(code) {
        is TrackingCode.Unit -> TrackingCodeTO(cis = code.cis, type = "trackingcode")
        is TrackingCode.Pack -> TrackingCodeTO(code.cis, type = "transportpack", trackingCodes = code.trackingCodes.takeIf { it.isNotEmpty() }?.let(::mapTrackingCodes))
    }
}
