/*
 * Converts money statistics into MoneyPeriodStatistics, keeping credit and debit totals and
 * converting the series with MoneyValueListMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.data.api.dto.statistics.MoneyStatisticsTO;
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyPeriodStatistics;

import io.reactivex.functions.Function;

public class MoneyPeriodStatisticsMapper implements Function<MoneyStatisticsTO, MoneyPeriodStatistics> {
    @Override
    public MoneyPeriodStatistics apply(MoneyStatisticsTO in) throws Exception {
        if (in == null) return null;
        // A null series stays null, because MoneyValueListMapper returns null for null input.
        return new MoneyPeriodStatistics(in.getCredit(), in.getDebit(), new MoneyValueListMapper().apply(in.getSeries()));
    }
}
