/*
 * Builds a CounterpartyReport from its transfer object. The meta becomes the report id, and the
 * nested counterparty goes through NewCounterpartyMapper. The balance, sales, returns, profit and
 * event fields are copied as they are.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.CounterpartyReportTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewCounterpartyMapper;
import com.evdano.moysklad.mobile.domain.model.common.CounterpartyReport;
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty;

import io.reactivex.functions.Function;

public class CounterpartyReportMapper implements Function<CounterpartyReportTO, CounterpartyReport> {
    @Override
    public CounterpartyReport apply(CounterpartyReportTO c) throws Exception {
        if (c == null) return null;
        CounterpartyReport counterpartyReport = new CounterpartyReport();
        // Id and counterparty are set only when their source is present; the copied fields below
        // are assigned even when null.
        if (c.getMeta() != null) counterpartyReport.setId(new MetaMapper().apply(c.getMeta()));
        // The mapper result is unwrapped with getValue and cast, so a value of another type would
        // throw ClassCastException here. A new NewCounterpartyMapper is built for each report.
        if (c.getCounterparty() != null) counterpartyReport.setCounterparty((Counterparty) new NewCounterpartyMapper().apply(c.getCounterparty()).getValue());
        counterpartyReport.setBalance(c.getBalance());
        counterpartyReport.setAverageReceipt(c.getAverageReceipt());
        counterpartyReport.setDemandsCount(c.getDemandsCount());
        counterpartyReport.setDemandsSum(c.getDemandsSum());
        counterpartyReport.setDiscountsSum(c.getDiscountsSum());
        counterpartyReport.setProfit(c.getProfit());
        counterpartyReport.setReturnsCount(c.getReturnsCount());
        counterpartyReport.setReturnsSum(c.getReturnsSum());
        counterpartyReport.setFirstDemandDate(c.getFirstDemandDate());
        counterpartyReport.setLastDemandDate(c.getLastDemandDate());
        counterpartyReport.setLastEventDate(c.getLastEventDate());
        counterpartyReport.setLastEventText(c.getLastEventText());
        counterpartyReport.setUpdated(c.getUpdated());
        return counterpartyReport;
    }
}
