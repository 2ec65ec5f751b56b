/*
 * An RxJava Function that turns a RetailStoreDocument into a list row: the name is passed through,
 * and the sum and moment are formatted into text.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.mapper

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailStoreDocument
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel.RetailStoreDocumentVM
import io.reactivex.functions.Function

class RetailStoreDocumentVMMapper : Function<RetailStoreDocument, RetailStoreDocumentVM> {
    override fun apply(t: RetailStoreDocument): RetailStoreDocumentVM {
        // The currency is not null-checked here, so a missing currency leaves "null" after the
        // sum.
        return RetailStoreDocumentVM(t, t.name, "${StringFormatter.formatJustPriceDividedByHundred(t.sum)} ${t.currency?.name}", DateFormatter.dateFormat(t.moment, "dd.MM.yyyy HH:mm"))
    }
}
