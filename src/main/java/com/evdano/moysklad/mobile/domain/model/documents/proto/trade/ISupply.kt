package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming

/**
 * Single links to purchase order and facture are nullable; the other links are lists.
 */
interface ISupply : ITradeDocument, IIncoming, IStocking{

    var purchaseOrder: IDocBase?

    var factureIn: IDocBase?

    var invoices: List<IDocBase>?

    var payments: List<IDocBase>?

    var returnList: List<IDocBase>?
}
