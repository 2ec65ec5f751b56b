/*
 * Turns statistics data points into Values models, one per point, pairing a parsed date with the
 * point's quantity and sum.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.statistics.StatisticsTO;
import com.evdano.moysklad.mobile.domain.model.statistics.Values;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class StatisticsMapper implements Function<StatisticsTO, List<Values>> {
  @Override
  public List<Values> apply(StatisticsTO statisticsTO) throws Exception {
    if(statisticsTO == null) return null;

    List<Values> values = null;
    // Each date string goes through DateFormatter.parse; output order follows getData(), and
    // nothing is filtered or aggregated.
    values = Observable.fromIterable(statisticsTO.getData())
            .map(dateValueTO -> new Values(DateFormatter.parse(dateValueTO.getDate()), dateValueTO.getQuantity(), dateValueTO.getSum()))
            .toList()
            .blockingGet();

    return values;
  }
}
