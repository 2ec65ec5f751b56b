/*
 * Demand contract: a trade document with overhead, nullable links to a facture, an order,
 * invoices, payments and returns, plus consignee, carrier and transport details.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.trade

import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Counterparty
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

interface IDemand : ITradeDocument, IStocking{

    /**
     * Every member below is nullable, so consumers must handle absent links, lists and shipping
     * details.
     */
    var factureOut: IDocBase?

    var customerOrder: IDocBase?

    var invoices: List<IDocBase>?

    var payments: List<IDocBase>?

    var returnList: List<IDocBase>?

    var goodPackQuantity: Long?

    var consignee: Counterparty?

    var shippingInstructions: String?

    var cargoName: String?

    var transportFacility: String?

    var transportFacilityNumber: String?

    var carrier: Counterparty?

    var stateContractId: String?
}
