package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

/**
 * The cashier who opened a retail shift.
 */
class RetailShiftOwner(
        val id: Id?,
        val name: String?,
        val lastName: String?,
        val middleName: String?,
        val firstName: String?,
        val fullName: String?,
        val shortFio: String?,
        val image: Image?
) : Serializable
