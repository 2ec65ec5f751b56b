/*
 * Lists the four values a ReviseListFoundBundle can hold in its dataSource field.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

enum class ReviseScannerDataSource {
    REVISE_BY_TRACKING_CODE, REVISE_BY_PACK_CODE, REVISE_BY_BARCODE, DICTIONARY
}
