package com.evdano.moysklad.mobile.view.scannerAssortment.document.viewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel
import com.evdano.moysklad.mobile.view.scannerAssortment.viewmodel.AssortmentScanCardVM

/**
 * Every field defaults to hidden or null, so a bare instance describes an empty card; as a data
 * class, each state can be derived with copy().
 */
data class AssortmentScannerCardVM(
        val welcomeCardVisible: Boolean = false,
        val scanCardVisible: Boolean = false,
        val titleText: TitleVM? = null,
        val singleAssortmentVM: SingleAssortmentVM? = null,
        val searchVM: SearchVM? = null,
        val errorVM: ErrorVM? = null,
        val createButtonVisible: Boolean = false,
        val addButtonVisible: Boolean = false,
        val cancelButtonVisible: Boolean = false,
        val nextButtonVisible: Boolean = false,
        val addToDocumentButtonVisible: Boolean = false,
        val listVM: ListVM? = null
) {
    data class TitleVM(
            val titleText: String,
            val titleColor: Int
    )

    data class SingleAssortmentVM(
            val assortmentScannerCardVM: AssortmentScanCardVM,
            val quantityCardVisible: Boolean,
            val quantityFieldText: String,
            val quantityFieldTextColor: Int,
            val quantityFieldBackground: Int
    )

    data class SearchVM(
            val searchText: String,
            val searchIconDrawable: Int
    )

    /**
     * The loader flag sits beside the items, so one value holds both the list and its loading
     * state.
     */
    data class ListVM(
            val productList: List<BaseListViewModel>,
            val isShowLoader: Boolean
    )

    data class ErrorVM(
            val errorFieldText: String,
            val errorFieldBackground: Int
    )
}
