/*
 * Builds a RetailStoreReport from its transfer object. Proceed and balance are copied, and the
 * retail store, environment and sync state are delegated to their own mappers. The retail shift is
 * assembled here field by field.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.reports.RetailStoreReportTO;
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper;
import com.evdano.moysklad.mobile.domain.mappers.lists.RetailStoreMapper;
import com.evdano.moysklad.mobile.domain.model.common.RetailShift;
import com.evdano.moysklad.mobile.domain.model.statistics.reports.RetailStoreReport;

import io.reactivex.functions.Function;

public class RetailStoreReportMapper implements Function<RetailStoreReportTO, RetailStoreReport> {
    @Override
    public RetailStoreReport apply(RetailStoreReportTO to) throws Exception {
        if (to == null) return null;
        RetailStoreReport report = new RetailStoreReport();
        report.setProceed(to.getProceed());
        report.setBalance(to.getBalance());
        report.setRetailstore(new RetailStoreMapper().apply(to.getRetailstore()));

        // Environment and sync state are mapped only when present and otherwise stay at the
        // report's defaults.
        if (to.getEnvironment() != null)
            report.setEnvironment(new EnvironmentMapper().apply(to.getEnvironment()));

        if (to.getState() != null)
            report.setSyncState(new SyncStateMapper().apply(to.getState()));

        // A shift is built only when it carries meta, because its id comes from MetaMapper.
        // Without meta, the report gets no shift at all.
        if (to.getRetailshift() != null && to.getRetailshift().getMeta() != null) {
            RetailShift shift = new RetailShift();
            shift.setName(to.getRetailshift().getName());
            shift.setId(new MetaMapper().apply(to.getRetailshift().getMeta()));
            shift.setCloseDate(DateFormatter.parse(to.getRetailshift().getCloseDate()));
            shift.setCreated(DateFormatter.parse(to.getRetailshift().getCreated()));
            // The open flag is set only when a state is present, and it is true only for the exact
            // lowercase string "open". A null state leaves the RetailShift default.
            if (to.getRetailshift().getState() != null)
                shift.setOpen(to.getRetailshift().getState().equals("open"));
            report.setRetailshift(shift);
        }

        return report;
    }
}
