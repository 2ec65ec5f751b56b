/*
 * Outgoing invoice contract: a trade document with a planned payment moment and nullable links to
 * demands, payments, operations and a customer order.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface IInvoiceOut : ITradeDocument, IInvoice{

    var demands: List<IDocBase>?

    var payments: List<IDocBase>?

    var operations: List<IDocBase>?

    var customerOrder: IDocBase?
}
