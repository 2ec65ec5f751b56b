/*
 * Declares edits to the positions of a document identified by Id, with separate methods for
 * DocumentPosition and GenericPosition: updating positions, creating inventory or generic ones,
 * and deleting by a list of position ids, each answered through an Rx Observable.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition

import io.reactivex.Observable

/**
 * Without this annotation Kotlin would expose parameters such as List<? extends DocumentPosition>
 * to Java callers and implementers; it keeps the signatures as plain List<DocumentPosition>.
 */
@JvmSuppressWildcards
interface IPositionsInteractor : IInteractor {
    fun putDocumentPosition(documentId: Id, positions: List<DocumentPosition>): Observable<List<DocumentPosition>>
    fun putGenericPosition(documentId: Id, positions: List<GenericPosition>): Observable<List<GenericPosition>>
    fun newInventoryPosition(inventoryId: Id, positions: List<DocumentPosition>): Observable<List<DocumentPosition>>
    fun newGenericPosition(documentId: Id, positions: List<GenericPosition>): Observable<List<GenericPosition>>
    fun deletePosition(documentId: Id, positionsId: List<Id>): Observable<Int>
}
