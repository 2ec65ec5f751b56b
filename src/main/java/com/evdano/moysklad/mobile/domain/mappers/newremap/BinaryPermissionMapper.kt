/*
 * Copies the view flag from a network binary permission into the domain BinaryPermission; no other
 * field is read.
 */
package com.evdano.moysklad.mobile.domain.mappers.newremap

import com.evdano.moysklad.mobile.data.api.dto.newremap.BinaryPermissionTO
import com.evdano.moysklad.mobile.domain.model.common.BinaryPermission
import io.reactivex.functions.Function

class BinaryPermissionMapper : Function<BinaryPermissionTO, BinaryPermission> {

    override fun apply(t: BinaryPermissionTO): BinaryPermission {
        return BinaryPermission(
            view = t.view
        )
    }
}
