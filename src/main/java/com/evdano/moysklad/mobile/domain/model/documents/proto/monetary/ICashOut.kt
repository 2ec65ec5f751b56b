/*
 * Monetary document that also carries an optional expense item via IOutgoing.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.monetary

interface ICashOut : IMonetaryDocument, IOutgoing
