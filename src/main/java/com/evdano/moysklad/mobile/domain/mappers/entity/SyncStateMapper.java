/*
 * Builds a SyncState from an optional fiscal memory block, an optional sync report and the last
 * check moment, parsing the date strings through DateFormatter.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.common.formatters.DateFormatter;
import com.evdano.moysklad.mobile.data.api.dto.environment.SyncStateTO;
import com.evdano.moysklad.mobile.domain.model.common.FiscalMemoryError;
import com.evdano.moysklad.mobile.domain.model.common.FiscalMemoryState;
import com.evdano.moysklad.mobile.domain.model.common.SyncReport;
import com.evdano.moysklad.mobile.domain.model.common.SyncState;

import io.reactivex.functions.Function;

public class SyncStateMapper implements Function<SyncStateTO, SyncState> {

    @Override
    public SyncState apply(SyncStateTO to) throws Exception {
        FiscalMemoryState fiscalMemoryState = null;
        // Fiscal memory state is built only when the block exists. Its error is wrapped only when
        // present, while the unsent document count and first unsent moment are copied without
        // parsing.
        if (to.getFiscalMemory() != null)
            fiscalMemoryState = new FiscalMemoryState(
                    to.getFiscalMemory().getError() != null ? new FiscalMemoryError(to.getFiscalMemory().getError().getCode(), to.getFiscalMemory().getError().getMessage()) : null,
                    to.getFiscalMemory().getNotSendDocCount(),
                    to.getFiscalMemory().getNotSendFirstDocMoment()
            );
        // The sync report is null when there is no sync block. Otherwise it pairs the message with
        // the parsed last attempt moment.
        return new SyncState(
                to.getSync() != null ? new SyncReport(to.getSync().getMessage(), DateFormatter.parse(to.getSync().getLastAttempMoment())) : null,
                DateFormatter.parse(to.getLastCheckMoment()),
                fiscalMemoryState
        );
    }

}
