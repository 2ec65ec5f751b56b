/*
 * Customer order contract combining a trade document and a planned delivery moment, with nullable
 * reference lists to demands, invoices, payments and purchase orders.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface ICustomerOrder : ITradeDocument, IOrder{

    var demands: List<IDocBase>?

    var invoices: List<IDocBase>?

    var payments: List<IDocBase>?

    var purchaseOrders: List<IDocBase>?
}
