/*
 * Copies the name, company type and legal details (title, address and registration numbers) of a
 * counterparty property transfer object into a CounterpartyProperty, passing each value through
 * unchanged.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.CounterpartyPropertyTO;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.CounterpartyProperty;

import io.reactivex.functions.Function;

public class CounterpartyPropertyMapper implements Function<CounterpartyPropertyTO, CounterpartyProperty> {
    @Override
    public CounterpartyProperty apply(CounterpartyPropertyTO counterpartyPropertyTO) throws Exception {
        // A null input gives null instead of an object filled with nulls.
        if (counterpartyPropertyTO == null) return null;
        return new CounterpartyProperty(
                counterpartyPropertyTO.getName(),
                counterpartyPropertyTO.getCompanyType(),
                counterpartyPropertyTO.getLegalTitle(),
                counterpartyPropertyTO.getLegalAddress(),
                counterpartyPropertyTO.getInn(),
                counterpartyPropertyTO.getKpp(),
                counterpartyPropertyTO.getOgrn(),
                counterpartyPropertyTO.getOkpo(),
                counterpartyPropertyTO.getOgrnip()
        );
    }
}
