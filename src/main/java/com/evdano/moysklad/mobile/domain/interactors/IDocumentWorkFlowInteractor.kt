/*
 * Declares two document workflow checks: whether a type is incoming, and how an assortment may be
 * added. isRevise defaults to false for every implementation.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.AssortmentAddedType
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.assortment.proto.IAssortment

interface IDocumentWorkFlowInteractor : IInteractor {

    fun isIncomingDocument(documentType: EntityType): Boolean

    fun validateAssortment(type: EntityType, assortment: IAssortment, isRevise: Boolean = false): AssortmentAddedType
}
