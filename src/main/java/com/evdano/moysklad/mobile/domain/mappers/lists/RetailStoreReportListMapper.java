/*
 * Turns a page of retail store report transfer objects into a list of RetailStoreReport models,
 * mapping each row through one shared RetailStoreReportMapper and blocking until the list is
 * built.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.data.api.dto.reports.RetailStoreReportTO;
import com.evdano.moysklad.mobile.domain.mappers.entity.RetailStoreReportMapper;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class RetailStoreReportListMapper implements Function<DataList<RetailStoreReportTO>, List<RetailStoreReport>> {
    /**
     * Package-private and created once per list mapper, so the same element mapper handles every
     * row of every page.
     */
    RetailStoreReportMapper mMapper = new RetailStoreReportMapper();

    @Override
    public List<RetailStoreReport> apply(DataList<RetailStoreReportTO> retailStoreReportTODataList) throws Exception {
        if (retailStoreReportTODataList == null) {
            return null;
        }
        return Observable.fromIterable(retailStoreReportTODataList.getRows())
                .map(mMapper)
                .toList()
                .blockingGet();
    }
}
