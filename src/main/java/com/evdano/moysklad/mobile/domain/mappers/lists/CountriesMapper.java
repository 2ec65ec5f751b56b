/*
 * Maps a DataList page of country transfer objects to domain Country values through one
 * NewCountryMapper reused across calls, keeping the order of the rows.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCountryTO;
import com.evdano.moysklad.mobile.domain.mappers.NewCountryMapper;
import com.evdano.moysklad.mobile.domain.model.common.Country;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class CountriesMapper implements Function<DataList<NewCountryTO>, List<Country>> {

    /**
     * The mapper is created once per CountriesMapper and shared by every apply call.
     */
    private NewCountryMapper mMapper = new NewCountryMapper();

    @Override
    public List<Country> apply(DataList<NewCountryTO> dataList) throws Exception {
        // A null page returns null, not an empty list.
        if (dataList == null) {
            return null;
        }

        // Each row goes through mMapper.apply, and blockingGet gathers the results synchronously.
        return Observable.fromIterable(dataList.getRows())
                .map(countryTO -> mMapper.apply(countryTO))
                .toList()
                .blockingGet();
    }
}
