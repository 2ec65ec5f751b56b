package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn

import com.evdano.moysklad.mobile.view.base.baselist.InitData

/**
 * Names the retail shift, by its href, whose documents get listed.
 */
class RetailStoreDocumentData(val href: String) : InitData
