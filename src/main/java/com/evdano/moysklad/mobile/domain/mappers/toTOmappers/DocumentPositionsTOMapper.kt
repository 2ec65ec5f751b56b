/*
 * Maps a list of positions in order with one DocumentPositionTOMapper; null input gives null, and
 * elements that map to null are dropped.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition

class DocumentPositionsTOMapper {

  fun apply(t: List<DocumentPosition>?) : List<NewPositionTO>? {
    if(t == null) {
      return null
    }

    val apl = DocumentPositionTOMapper()
    val newl: MutableList<NewPositionTO> = mutableListOf()
    for(a in t){
        apl.apply(a)?.let { newl.add(it) }
    }

    return newl


  }
}
