/*
 * Converts a Counterparty into a ShortCounterpartyTO by creating an empty TO and copying contact,
 * registration and descriptive fields one by one through setters; a null input returns null.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers;

import com.evdano.moysklad.mobile.data.api.dto.ShortCounterpartyTO;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;

import io.reactivex.functions.Function;

public class Counterparty2ShortCounterpartyMapper implements Function<Counterparty, ShortCounterpartyTO> {

    @Override
    public ShortCounterpartyTO apply(Counterparty counterparty) throws Exception {
        if (counterparty == null)
            return null;

        // The TO starts empty, so any Counterparty property without a matching set call here stays
        // at the TO's default; a new field on both types needs its own line.
        ShortCounterpartyTO shortCounterpartyTO = new ShortCounterpartyTO();

        shortCounterpartyTO.setPhone(counterparty.getPhone());
        shortCounterpartyTO.setEmail(counterparty.getEmail());
        shortCounterpartyTO.setActualAddress(counterparty.getActualAddress());
        shortCounterpartyTO.setExternalCode(counterparty.getExternalCode());

        shortCounterpartyTO.setName(counterparty.getName());
        shortCounterpartyTO.setCode(counterparty.getCode());
        shortCounterpartyTO.setPriceType(counterparty.getPriceType());
        shortCounterpartyTO.setDescription(counterparty.getDescription());
        shortCounterpartyTO.setFax(counterparty.getFax());
        shortCounterpartyTO.setInn(counterparty.getInn());
        shortCounterpartyTO.setKpp(counterparty.getKpp());
        shortCounterpartyTO.setLegalAddress(counterparty.getLegalAddress());
        shortCounterpartyTO.setLegalTitle(counterparty.getLegalTitle());
        shortCounterpartyTO.setOgrn(counterparty.getOgrn());
        shortCounterpartyTO.setOkpo(counterparty.getOkpo());
        // Tags pass through as whatever getTags() returns, with no filtering or conversion here.
        shortCounterpartyTO.setTags(counterparty.getTags());

        return shortCounterpartyTO;
    }
}
