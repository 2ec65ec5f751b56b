package com.evdano.moysklad.mobile.view.good.vm

import com.evdano.moysklad.mobile.domain.model.common.BarcodeType

/**
 * One barcode row of the good editor: the text as typed and its type. As a data class, rows with
 * the same text and type are equal, which the list diff relies on.
 */
data class BarcodeWM(
        val value: String,
        val type: BarcodeType
)
