/*
 * Minimal mutable document header, extended by IDocSlim and through it by richer document
 * interfaces.
 */
package com.evdano.moysklad.mobile.domain.model.documents.proto

import com.evdano.moysklad.mobile.domain.model.MsEntity
import com.evdano.moysklad.mobile.domain.model.common.Id
import java.util.Date

interface IDocBase : MsEntity {
    /**
     * Nullable, so callers must handle a document without an id.
     */
    var id: Id?
    var moment: Date?
    var name: String?
    var updated: Date?
    var isEditable: Boolean
}
