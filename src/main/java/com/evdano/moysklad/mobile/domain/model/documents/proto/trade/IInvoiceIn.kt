/*
 * Incoming invoice contract combining the trade, incoming and invoice contracts, with a nullable
 * purchase order link and nullable lists of payments, operations and supplies.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming

interface IInvoiceIn : ITradeDocument, IIncoming, IInvoice{

    var purchaseOrder: IDocBase?

    var payments: List<IDocBase>?

    var operations: List<IDocBase>?

    var supplies: List<IDocBase>?
}
