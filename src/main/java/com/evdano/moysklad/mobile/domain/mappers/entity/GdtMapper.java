/*
 * Turns a GtdTO into a domain Gtd that keeps only the name; a null input returns null.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.GtdTO;
import com.evdano.moysklad.mobile.domain.model.common.Gtd;

import io.reactivex.functions.Function;

/**
 * Маппер ГТД
 */

public class GdtMapper implements Function<GtdTO, Gtd> {

    @Override
    public Gtd apply(GtdTO gtdTO) throws Exception {
        if (gtdTO == null) return null;

        return new Gtd(gtdTO.getName());
    }
}
