/*
 * Turns a RetailCashInOut into a display-ready CashInOutVM and keeps the source record for click
 * handling.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.mapper

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailCashInOut
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.viewmodel.CashInOutVM

import io.reactivex.functions.Function

class CashInOutVMMapper : Function<RetailCashInOut, CashInOutVM> {
    override fun apply(t: RetailCashInOut): CashInOutVM {
        // moment must be non-null, or !! throws NullPointerException; a null currency makes the
        // sum end in "null".
        return CashInOutVM(
            t,
            t.name,
            "${StringFormatter.formatJustPriceDividedByHundred(t.sum)} ${t.currency?.name}",
            DateFormatter.dateFormat(t.moment!!, "dd.MM.yyyy HH:mm")
        )
    }

}
