/*
 * Document listing the operations it pays and a payment purpose; paidDocuments may be null.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto.monetary

import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IOperation
import java.io.Serializable

interface IMonetaryDocument : IDocument, Serializable {
    var paidDocuments: List<IOperation>?
    var paymentPurpose: String?
}
