/*
 * Carries the retail shift href that the cash in/out list is filtered by.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.cashinout

import com.evdano.moysklad.mobile.view.base.baselist.InitData

class CashInCashOutData(val shiftHref: String) : InitData
