/*
 * The owner of a retail shift, with separate name parts, ready-made full and short name forms, and
 * an optional image; every property is mutable and nullable.
 */
package com.evdano.moysklad.mobile.data.api.dto.statistics

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO
import com.evdano.moysklad.mobile.data.api.dto.image.ImageTO

class RetailShiftOwnerTO(
    var meta: MetaTO? = null,
    var name: String? = null,
    var lastName: String? = null,
    var middleName: String? = null,
    var firstName: String? = null,
    var fullName: String? = null,
    var shortFio: String? = null,
    var image: ImageTO? = null
)
