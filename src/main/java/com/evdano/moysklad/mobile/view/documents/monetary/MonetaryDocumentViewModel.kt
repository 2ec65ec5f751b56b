/*
 * Income colour for incoming payments and cash, outcome for everything else, including documents
 * without an id.
 */
package com.evdano.moysklad.mobile.view.documents.monetary

import com.evdano.moysklad.mobile.domain.model.EntityType

val MonetaryDocumentItem.sumColor: () -> SumColor
    get() = { if (doc.id?.type == EntityType.PAYMENT_IN || doc.id?.type == EntityType.CASH_IN) SumColor.INCOME else SumColor.OUTCOME }
