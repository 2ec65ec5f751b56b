/*
 * Monetary document with optional bank accounts for both organization and counterparty.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.monetary

import com.evdano.moysklad.mobile.domain.model.common.BankAccount

interface IPayment : IMonetaryDocument {
    var organizationAccount: BankAccount?

    var counterpartyAccount: BankAccount?
}
