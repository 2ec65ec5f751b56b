/*
 * Software transfer object; @Keep shields it from code shrinking, and unset fields remain null.
 */
package com.evdano.moysklad.mobile.data.api.dto.environment

import androidx.annotation.Keep

/**
 * The cash register software of a point of sale; any field may be absent.
 */
@Keep
class SoftwareTO {
    var name: String? = null
    var vendor: String? = null
    var version: String? = null
}
