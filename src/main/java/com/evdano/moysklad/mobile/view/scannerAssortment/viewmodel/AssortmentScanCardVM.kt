/*
 * Holds the title, optional text and optional image for one assortment scan card.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.viewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

data class AssortmentScanCardVM(
    val title: String,
    val text: String?,
    val image: String?,
) : BaseListViewModel
