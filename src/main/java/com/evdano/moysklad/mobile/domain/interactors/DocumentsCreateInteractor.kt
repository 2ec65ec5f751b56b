/*
 * Lists the document types that can be created linked to a given type: it takes
 * MsRelationsProvider's list and keeps only the types that pass every predicate, applied in list
 * order.
 */
package com.evdano.moysklad.mobile.domain.interactors

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.predicates.LinkedDocTypesPredicate
import com.evdano.moysklad.mobile.domain.providers.MsRelationsProvider

class DocumentsCreateInteractor : BaseInteractor(), IDocumentsCreateInteractor {

    override fun provideCreateLinkedDocTypes(entityType: EntityType, predicates: List<LinkedDocTypesPredicate>): List<EntityType> {
        var docsTypes = MsRelationsProvider.getLinkedDocTypes(entityType)
        // With an empty predicate list, the provider's list comes back unfiltered.
        predicates.forEach { predicate ->
            docsTypes = docsTypes.filter(predicate)
        }
        return docsTypes
    }

}
