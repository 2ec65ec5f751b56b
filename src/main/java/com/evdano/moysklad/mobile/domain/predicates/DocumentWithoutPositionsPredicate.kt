/*
 * Holds for entity types that MsSupportedTypesProvider reports as having no positions. As an
 * object, it is one shared instance.
 */
package com.evdano.moysklad.mobile.domain.predicates

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.providers.MsSupportedTypesProvider

object DocumentWithoutPositionsPredicate : LinkedDocTypesPredicate() {

    override fun invoke(entityType: EntityType): Boolean {
        return MsSupportedTypesProvider.isTypeWithoutPositions(entityType)
    }

}
