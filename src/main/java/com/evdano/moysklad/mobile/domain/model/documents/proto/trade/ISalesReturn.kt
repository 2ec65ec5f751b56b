/*
 * Sales return contract with an optional demand link, nullable payment and loss lists, and the
 * isDocumentBasedOn flag.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface ISalesReturn : ITradeDocument{

    var demand: IDocBase?

    var payments: List<IDocBase>?

    var losses: List<IDocBase>?

    var isDocumentBasedOn: Boolean
}
