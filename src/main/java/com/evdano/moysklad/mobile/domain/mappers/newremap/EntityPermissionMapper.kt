/*
 * Copies the six flags of a network entity permission (view, create, update, delete, approve and
 * print) one to one into the domain EntityPermission.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.EntityPermissionTO
import com.evdano.moysklad.mobile.domain.model.common.EntityPermission
import io.reactivex.functions.Function

class EntityPermissionMapper : Function<EntityPermissionTO, EntityPermission> {

    override fun apply(t: EntityPermissionTO): EntityPermission {
        return EntityPermission(
            view = t.view,
            create = t.create,
            update = t.update,
            delete = t.delete,
            approve = t.approve,
            print = t.print
        )
    }
}
