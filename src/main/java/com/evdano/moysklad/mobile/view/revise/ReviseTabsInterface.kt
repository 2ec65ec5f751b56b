/*
 * Operations the revise tabs container offers its pages. onListUpdated and onSearchTextChanged
 * push changes down into the pages. The rest are navigation, closing and progress requests passed
 * up toward the host.
 */
package com.evdano.moysklad.mobile.view.revise

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.revise.RevisePosition
import com.evdano.moysklad.mobile.view.scannerAssortment.model.AssortmentScannerInputData

interface ReviseTabsInterface {

    fun onListUpdated()

    fun onSearchTextChanged(searchText: String)

    fun openAssortmentSelectScreen(documentType: EntityType, storeId: Id?)

    fun openRevisePositionScreen(revisePosition: RevisePosition, documentType: EntityType)

    fun showScannerScreen(inputData: AssortmentScannerInputData)

    fun closeScreen()

    /**
     * In ReviseActivity this code becomes the activity result just before it finishes.
     */
    fun closeScreen(resultCode: Int)

    fun showProgressDialog()

    fun hideProgressDialog()

    fun openLoginScreen()
}
