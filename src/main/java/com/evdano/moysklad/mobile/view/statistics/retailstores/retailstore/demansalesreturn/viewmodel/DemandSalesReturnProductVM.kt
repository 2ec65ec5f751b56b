/*
 * Carries one product row for a list: the source RetailShiftPosition kept beside its nullable name
 * prefix, name, sum and quantity-price texts.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel

import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailShiftPosition
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

class DemandSalesReturnProductVM(
        val position: RetailShiftPosition?,
        val namePrefix: String?,
        val name: String?,
        val sum: String?,
        val quantityPrice: String?
) : BaseListViewModel
