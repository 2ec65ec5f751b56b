/*
 * Copies an AlcoholicTO into an Alcoholic, returning null for a null input.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.AlcoholicTO;
import com.evdano.moysklad.mobile.domain.model.assortment.Alcoholic;

import io.reactivex.functions.Function;

public class AlcoholicMapper implements Function<AlcoholicTO, Alcoholic> {

    @Override
    public Alcoholic apply(AlcoholicTO alcoholicTO) throws Exception {
        if (alcoholicTO == null) {
            return null;
        }

        // Values pass straight through in excise, type, strength, volume order with no conversion
        // or checks.
        return new Alcoholic(alcoholicTO.getExcise(), alcoholicTO.getType(), alcoholicTO.getStrength(), alcoholicTO.getVolume());
    }
}
