/*
 * Maps an API characteristic item to a domain Characteristic with its name, value, type and
 * required flag; null input yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.common.CharacteristicsItemTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;
import com.evdano.moysklad.mobile.domain.model.common.Id;

import io.reactivex.functions.Function;

import java.util.UUID;

public class CharacteristicMapper implements Function<CharacteristicsItemTO, Characteristic> {

    @Override
    public Characteristic apply(CharacteristicsItemTO dto) throws Exception {
        if (dto == null) return null;

        Id meta;
        // If meta is absent, the raw id must be a valid UUID string: a null or malformed id makes
        // UUID.fromString throw. The type is then fixed to CHARACTERISTIC.
        if(dto.getMeta() != null){
            meta = new MetaMapper().apply(dto.getMeta());
        }
        else {
            // without meta the id is built from the raw id
            meta = new Id(EntityType.CHARACTERISTIC,"",UUID.fromString(dto.getId()));
        }

        return new Characteristic(
            meta,
            dto.getName(),
            dto.getValue(),
            dto.getType(),
            dto.getRequired()
        );
    }
}
