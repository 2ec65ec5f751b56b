/*
 * Holds when checkCreatePermission allows creating the given entity type. It is exposed as a
 * single shared LinkedDocTypesPredicate instance.
 */
package com.evdano.moysklad.mobile.domain.predicates

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.providers.checkCreatePermission

object PermissionCreatePredicate : LinkedDocTypesPredicate() {

    override fun invoke(entityType: EntityType): Boolean {
        return checkCreatePermission(entityType)
    }

}
