/*
 * Maps each row of a list of counterparty report transfer objects to a CounterpartyReport with one
 * shared CounterpartyReportMapper, keeping row order.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.CounterpartyReportTO;
import com.evdano.moysklad.mobile.data.api.dto.DataList;
import com.evdano.moysklad.mobile.domain.model.common.CounterpartyReport;

import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

public class CounterpartyReportsMapper implements Function<DataList<CounterpartyReportTO>, List<CounterpartyReport>> {

    private CounterpartyReportMapper mMapper;

    public CounterpartyReportsMapper() {
        mMapper = new CounterpartyReportMapper();
    }

    @Override
    public List<CounterpartyReport> apply(DataList<CounterpartyReportTO> dataList) throws Exception {
        // A missing list or missing rows give null, while an empty rows list gives an empty list;
        // a null row becomes a null entry.
        if (dataList == null || dataList.getRows() == null) return null;
        List<CounterpartyReport> list = new ArrayList<>();
        for (CounterpartyReportTO p : dataList.getRows()) {
            list.add(mMapper.apply(p));
        }
        return list;
    }
}
