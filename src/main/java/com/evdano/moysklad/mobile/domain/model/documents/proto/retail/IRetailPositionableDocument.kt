/*
 * Shared base for retail documents with positions, which combines the document and positionable
 * contracts and splits the sum into cash and non-cash BigDecimal parts.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.retail

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IPositionable

import java.math.BigDecimal

interface IRetailPositionableDocument : IDocument, IPositionable{

    var noCashSum: BigDecimal

    var cashSum: BigDecimal
}
