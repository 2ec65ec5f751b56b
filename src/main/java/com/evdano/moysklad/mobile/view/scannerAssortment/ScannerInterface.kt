/*
 * Navigation the scanner fragments ask of their host activity: closing, login, and creating or
 * selecting an item for a scanned barcode.
 */
package com.evdano.moysklad.mobile.view.scannerAssortment

import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode

interface ScannerInterface {
    fun closeScreen()
    fun openCreateAssortmentScreen(barcode: ScannedBarcode, assortment: IAssortment?)
    fun openSelectAssortmentScreen(barcode: ScannedBarcode, storeId: Id?, scope: String?)
    fun openLoginScreen()
}
