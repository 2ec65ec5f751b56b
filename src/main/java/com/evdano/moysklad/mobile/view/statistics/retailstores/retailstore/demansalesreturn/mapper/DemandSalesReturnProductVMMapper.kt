/*
 * An RxJava Function that turns a RetailShiftPosition into the display strings of a product row,
 * so it can be passed straight to map().
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.mapper

import com.evdano.moysklad.mobile.common.formatters.StringFormatter
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailShiftPosition
import com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel.DemandSalesReturnProductVM
import java.math.BigDecimal

class DemandSalesReturnProductVMMapper : io.reactivex.functions.Function<RetailShiftPosition, DemandSalesReturnProductVM> {
    override fun apply(t: RetailShiftPosition): DemandSalesReturnProductVM {
        // compareTo ignores scale, so 0.00 also counts as no discount. A null or zero discount
        // leaves the quantity line as just "quantity x price".
        val discountsStr = if (t.discountSum != null && t.discountSum?.compareTo(BigDecimal.ZERO) != 0)
            " - ${StringFormatter.formatJustPriceDividedByHundred(t.discountSum)}" else ""

        // Stays null rather than empty so the binder can hide the prefix view.
        val codeStr = if (t.code.isNullOrEmpty()) null else "${t.code} • "
        // For example, article "A1" and name "Tea" give "A1 • Tea"; with no article, just "Tea".
        val nameStr = "${ if (t.article.isNullOrEmpty()) "" else "${t.article} • " }${t.name}"
        val sumStr = StringFormatter.formatJustPriceDividedByHundred(t.total)
        val currStr = if (t.currency != null) " ${t.currency?.name}" else ""
        val quantityPriceStr = "${t.quantity} x ${StringFormatter.formatJustPriceDividedByHundred(t.meanPrice)}$discountsStr"
        // The source position is kept so the binder can read its image.
        return DemandSalesReturnProductVM(t, codeStr, nameStr, "$sumStr$currStr", quantityPriceStr)
    }
}
