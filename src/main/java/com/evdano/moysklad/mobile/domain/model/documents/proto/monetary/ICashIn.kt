/*
 * Monetary document adding no members beyond IMonetaryDocument.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.monetary

interface ICashIn : IMonetaryDocument
