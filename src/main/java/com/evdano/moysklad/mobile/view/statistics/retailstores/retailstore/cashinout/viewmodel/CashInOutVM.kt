/*
 * Holds one cash operation row: the source record used to open its screen, plus preformatted name,
 * sum and date text.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout.viewmodel

import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailCashInOut
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

class CashInOutVM(
    val item: RetailCashInOut?,
    val name: String?,
    val sum: String?,
    val date: String?
) : BaseListViewModel
