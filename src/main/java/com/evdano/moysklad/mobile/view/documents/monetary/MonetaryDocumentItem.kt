/*
 * Row data for one money document: the document, customer text, preformatted sum and title, and
 * optional state.
 */
package com.evdano.moysklad.mobile.view.documents.monetary

import com.evdano.moysklad.mobile.domain.model.common.State
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

data class MonetaryDocumentItem(
    val doc: IDocBase,
    val customer: String,
    val sumCurrency: String,
    val typeNumberTime: String,
    val state: State?) : DocListItem
