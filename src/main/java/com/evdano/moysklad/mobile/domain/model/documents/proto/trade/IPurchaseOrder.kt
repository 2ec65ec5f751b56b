/*
 * Purchase order contract: a trade document with a planned delivery moment and nullable lists
 * linking supplies, invoices, payments, customer orders and other purchase orders.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface IPurchaseOrder : ITradeDocument, IOrder{

    var supplies: List<IDocBase>?

    var invoices: List<IDocBase>?

    var payments: List<IDocBase>?

    var customerOrders: List<IDocBase>?

    var purchaseOrders: List<IDocBase>?
}
