/*
 * Turns a retail shift meta object into an Id, taking the UUID from the last path segment of its
 * href.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.retailshift

import android.net.Uri
import com.evdano.moysklad.mobile.data.api.dto.retailstore.RetailShiftMetaTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import io.reactivex.functions.Function
import java.util.UUID

class RetailShiftAssortmentMetaMapper : Function<RetailShiftMetaTO, Id> {
    /**
     * Throws if href is null or if its last segment is not a UUID string.
     */
    override fun apply(t: RetailShiftMetaTO) = Id(
        EntityType.getType(t.type),
        t.href!!,
        UUID.fromString(Uri.parse(t.href).lastPathSegment)
    )
}
