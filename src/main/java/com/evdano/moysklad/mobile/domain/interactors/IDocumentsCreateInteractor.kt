/*
 * Declares how to list the document types that can be created linked to a given type, narrowed by
 * the given predicates.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.predicates.LinkedDocTypesPredicate

interface IDocumentsCreateInteractor : IInteractor {

    fun provideCreateLinkedDocTypes(entityType: EntityType, predicates: List<LinkedDocTypesPredicate>): List<EntityType>

}
