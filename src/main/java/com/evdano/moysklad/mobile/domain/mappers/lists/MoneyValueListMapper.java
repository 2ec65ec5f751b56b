/*
 * Converts dated money entries into MoneyValues by parsing each date string with DateFormatter and
 * copying the credit, debit and balance amounts.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.statistics.MoneyDateValueTO;
import com.evdano.moysklad.mobile.domain.model.statistics.MoneyValues;

import io.reactivex.Observable;
import io.reactivex.functions.Function;

import java.util.List;

public class MoneyValueListMapper implements Function<List<MoneyDateValueTO>, List<MoneyValues>> {
    @Override
    public List<MoneyValues> apply(List<MoneyDateValueTO> in) throws Exception {
        // A null list gives null and an empty list gives an empty list.
        if (in == null) return null;

        // A DateFormatter failure on any entry's date aborts the whole list instead of skipping
        // that entry.
        return Observable.fromIterable(in)
                .map(to -> new MoneyValues(DateFormatter.parse(to.getDate()), to.getCredit(), to.getDebit(), to.getBalance()))
                .toList().blockingGet();
    }
}
