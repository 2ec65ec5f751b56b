/*
 * Row data for one trade document, with the same fields as the money document row.
 */
package com.evdano.moysklad.mobile.view.documents.monetary

import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

data class TradeDocumentItem(
    val doc: IDocBase,
    val customer: String,
    val sumCurrency: String,
    val typeNumberTime: String,
    val state: State?) : DocListItem
