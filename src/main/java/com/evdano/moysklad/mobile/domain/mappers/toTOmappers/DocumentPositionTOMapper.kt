/*
 * Turns one document position into the position DTO sent to the server. Assortment, position and
 * country ids all go through one Id2MetaMapper. Sale-style fields come from GenericPositionsExtras
 * and inventory fields from InventoryPositionExtras.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import android.text.TextUtils

import com.evdano.moysklad.mobile.data.api.dto.GtdTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCountryTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewerAssortmentTO
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPositionsExtras
import com.evdano.moysklad.mobile.domain.model.documents.positions.InventoryPositionExtras

class DocumentPositionTOMapper {

  fun apply(t: DocumentPosition?) : NewPositionTO? {
    if(t == null) {
        return null
      }

    // A new mapper is created on each call.
    val  idMapper  = Id2MetaMapper()
    // Each cast yields null when the extras are of another type, so every field read from it
    // becomes null.
    val ext =  t.positionExtras as? GenericPositionsExtras
    val invExt = t.positionExtras as? InventoryPositionExtras

      return NewPositionTO(
        null,
            t.quantity,
        if(t.assortment == null || t.assortment?.id == null)
        null
        else NewerAssortmentTO(   idMapper.apply(t.assortment?.id),
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, null, null, null, null,
            null, null, false, null, null, null,
            null, null, null, null, null, null, null, null, null, null
        ),
        idMapper.apply(t.id)?.copy(mediaType = "application/json"),
        t.price,
        ext?.vat, ext?.discount,
        if (!TextUtils.isEmpty(t.id?.href)) t.id?.msId?.toString() else null,
        ext?.reserve,
            ext?.inTrasnit,
        null, null,
        ext?.gtd?.name?.let { GtdTO(it) },
        ext?.country?.id?.let {  NewCountryTO(idMapper.apply(it)) },
        invExt?.correctionAmount,
        invExt?.calculatedQuantity,
        invExt?.correctionSum,
        null, null, null
    )


  }
}
