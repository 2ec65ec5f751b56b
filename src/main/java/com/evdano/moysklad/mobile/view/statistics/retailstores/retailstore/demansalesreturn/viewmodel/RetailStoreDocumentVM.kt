/*
 * List row for one document: the RetailStoreDocument itself, held in the field named id, beside
 * its nullable name, sum and date texts.
 */
package com.evdano.moysklad.mobile.view.statistics.retailstores.retailstore.demansalesreturn.viewmodel

import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailStoreDocument
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

class RetailStoreDocumentVM(
        val id: RetailStoreDocument?,
        val name: String?,
        val sum: String?,
        val date: String?
) : BaseListViewModel
