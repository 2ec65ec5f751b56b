/*
 * Converts domain characteristics into CharacteristicsItemTO entries, copying name, type, required
 * flag and value, and deriving both meta and id from the characteristic id.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.CharacteristicsItemTO
import com.evdano.moysklad.mobile.domain.model.common.Characteristic

class CharacteristicsToCharacteristicsTOMapper : UniFunction<List<Characteristic>?, List<CharacteristicsItemTO>?> {
    override fun apply(characteristics: List<Characteristic>?): List<CharacteristicsItemTO>? {
        // Null input returns null rather than an empty list.
        characteristics ?: return null

        val characteristicsTO = mutableListOf<CharacteristicsItemTO>()
        // Items without an id are skipped, so two characteristics with one null id give a
        // one-element list, and inside the loop the id is therefore non-null.
        for (characteristic in characteristics.filter { it.id != null }) {
            characteristicsTO.add(
                    CharacteristicsItemTO(
                            meta = Id2MetaMapper().apply(characteristic.id),
                            name = characteristic.name,
                            id = characteristic.id?.msId.toString(),
                            type = characteristic.type,
                            required = characteristic.required,
                            value = characteristic.value
                    )
            )
        }
        return characteristicsTO
    }
}
