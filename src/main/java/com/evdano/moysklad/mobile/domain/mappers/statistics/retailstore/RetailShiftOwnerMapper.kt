/*
 * Converts a retail shift owner transfer object into the domain RetailShiftOwner, passing the name
 * fields through unchanged and converting meta and image with their own mappers.
 */
package com.evdano.moysklad.mobile.domain.mappers.statistics.retailstore

import com.evdano.moysklad.mobile.data.api.dto.statistics.RetailShiftOwnerTO
import com.evdano.moysklad.mobile.domain.mappers.ImageMapper
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.model.common.RetailShiftOwner

import io.reactivex.functions.Function

class RetailShiftOwnerMapper : Function<RetailShiftOwnerTO, RetailShiftOwner> {
    override fun apply(ownerTO: RetailShiftOwnerTO): RetailShiftOwner {
        // Arguments are positional, so their order must match the RetailShiftOwner constructor; a
        // null image stays null and ImageMapper is not called.
        return RetailShiftOwner(
                MetaMapper().apply(ownerTO.meta),
                ownerTO.name,
                ownerTO.lastName,
                ownerTO.middleName,
                ownerTO.firstName,
                ownerTO.fullName,
                ownerTO.shortFio,
                ownerTO.image?.let(ImageMapper()::apply)
        )
    }
}
