/*
 * Document that also tracks linkedSum; re-listing IDocSlim adds nothing beyond IDocument.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto

import java.math.BigDecimal

interface IOperation : IDocument, IDocSlim {
    var linkedSum: BigDecimal
}
