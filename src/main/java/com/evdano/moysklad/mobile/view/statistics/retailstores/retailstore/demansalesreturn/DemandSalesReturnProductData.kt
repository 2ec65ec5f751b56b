/*
 * Carries the store id and shift id that the product list presenter reads.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.view.base.baselist.InitData

class DemandSalesReturnProductData(val storeId: Id, val shiftId: Id) : InitData
