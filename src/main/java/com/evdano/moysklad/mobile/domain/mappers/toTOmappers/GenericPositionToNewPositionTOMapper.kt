/*
 * Converts a domain GenericPosition into a NewPositionTO, copying quantity, price, VAT, discount,
 * reserve, in-transit and cost, with optional GTD and country. Assortment and country references
 * shrink to meta through Id2MetaMapper. Tracking codes are sent only for marking-type assortments
 * and are turned into TrackingCodeTO trees recursively.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import android.text.TextUtils

import com.evdano.moysklad.mobile.data.api.dto.GtdTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.TrackingCodeTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCountryTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewerAssortmentTO
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.TrackingCode

import java.math.BigDecimal

class GenericPositionToNewPositionTOMapper {
    fun apply(pos: GenericPosition): NewPositionTO {
        val quantity = pos.quantity
        val price = pos.price
        val vat = pos.vat
        val discount = pos.discount
        val inTrasnit = pos.inTrasnit
        val reserve = pos.reserve
        val gtd: GtdTO? = pos.gtd?.let { GtdTO(name = it.name) }
        val country: NewCountryTO? = pos.country?.let {
            NewCountryTO(meta = Id2MetaMapper().apply(it.id))
        }
        // Only the meta is filled in; every other positional argument is null apart from a single
        // false, so the argument order must match the NewerAssortmentTO constructor exactly.
        val assortment: NewerAssortmentTO =
            NewerAssortmentTO(
                Id2MetaMapper().apply(pos.assortment.id),
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null,
                false,
                null, null, null, null, null, null, null, null, null, null,
                null, null, null
            )
        // An empty or null href gives a null id; otherwise msId is sent in its string form.
        val id: String? = if (!TextUtils.isEmpty(pos.id.href)) pos.id.msId.toString() else null

        val cost: BigDecimal? = pos.cost
        val trackingCodes = pos.trackingCodes.takeIf { pos.assortment.trackingType.isMarkingType() }

        return NewPositionTO(
            null, quantity, assortment, null, price, vat, discount, id, reserve, inTrasnit,
            null, null, gtd, country, null, null, null, null, cost,
            trackingCodes?.let(::mapTrackingCodes)
        )
    }

    private fun mapTrackingCodes(codes: List<TrackingCode>): List<TrackingCodeTO> = codes.map(::mapTrackingCode)

    /**
     * Units become type "trackingcode" and packs become "transportpack", with children mapped
     * recursively to any depth; a pack with no children gets null trackingCodes rather than an
     * empty list.
     */
    private fun mapTrackingCode(code: TrackingCode): TrackingCodeTO = when(code) {
        is TrackingCode.Unit -> TrackingCodeTO(cis = code.cis, type = "trackingcode")
        is TrackingCode.Pack -> TrackingCodeTO(code.cis, type = "transportpack", trackingCodes = code.trackingCodes.takeIf { it.isNotEmpty() }?.let(::mapTrackingCodes))
    }
}
