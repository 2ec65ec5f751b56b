/*
 * Builds a CounterpartiesReportTO from a counterparty list by delegating the list conversion to a
 * new CpMetaObjListTOMapper on each call, then wrapping its result.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers;

import com.evdano.moysklad.mobile.data.api.dto.outputTO.CounterpartiesReportTO;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;

import io.reactivex.functions.Function;

import java.util.List;

public class CounterpartyToCounterpariesReportTO implements Function<List<Counterparty>, CounterpartiesReportTO> {
    @Override
    public CounterpartiesReportTO apply(List<Counterparty> domainModel) throws Exception {
        return new CounterpartiesReportTO(new CpMetaObjListTOMapper().apply(domainModel));
    }
}
