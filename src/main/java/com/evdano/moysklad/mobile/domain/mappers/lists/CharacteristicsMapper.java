/*
 * Maps a list of characteristic transfer objects to domain Characteristic values, one for each
 * element and in input order.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.common.CharacteristicsItemTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.CharacteristicMapper;
import com.evdano.moysklad.mobile.domain.model.common.Characteristic;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CharacteristicsMapper implements Function<List<CharacteristicsItemTO>, List<Characteristic>> {

    @Override
    public List<Characteristic> apply(List<CharacteristicsItemTO> characteristicsItemTOS) throws Exception {
        // A null input returns null, and an empty list maps to an empty list.
        if (characteristicsItemTOS == null) {
            return null;
        }

        // A new CharacteristicMapper, which is itself an Rx Function, converts each element.
        // blockingGet keeps the whole conversion synchronous on the calling thread.
        return Observable.fromIterable(characteristicsItemTOS)
                .map(new CharacteristicMapper())
                .toList()
                .blockingGet();
    }

}
