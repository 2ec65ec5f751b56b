/*
 * Immutable display state for an assortment scanner card: visibility and enable flags plus
 * optional title, scanned item, search, error and list sections, each grouped in a nested data
 * class.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.scannerAssortment.viewmodel.AssortmentScanCardVM

/**
 * All defaults give a no-argument instance with every flag false and every section null, so copy()
 * only needs to set the parts being shown.
 */
data class AssortmentScannerCardVM(
        val welcomeCardVisible: Boolean = false,
        val isShowCard: Boolean = false,
        val title: TitleVM? = null,
        val scanVM: SingleAssortmentVM? = null,
        val searchVM: SearchVM? = null,
        val errorVM: ErrorVM? = null,
        val createButtonVisible: Boolean = false,
        val addButtonVisible: Boolean = false,
        val enableControls: Boolean = false,
        val isShowControls: Boolean = false,
        val addToDocumentButtonVisible: Boolean = false,
        val listVM: ListVM? = null
) {
    data class TitleVM(
            val text: String,
            val color: Int
    )

    /**
     * Pairs a scanned item's card model with its amount, which arrives as ready text with its own
     * color and background values.
     */
    data class SingleAssortmentVM(
            val assortmentScannerCardVM: AssortmentScanCardVM,
            val isShowAmount: Boolean,
            val amount: String,
            val amountColor: Int,
            val amountBackground: Int
    )

    data class SearchVM(
            val searchedString: String,
            val searchResultIcon: Int
    )

    data class ListVM(
            val productList: List<BaseListViewModel>,
            val isShowLoader: Boolean
    )

    data class ErrorVM(
            val errorValue: String,
            val color: Int
    )
}
