/*
 * Permission values for one entity; approve and print are optional, and data-class equality
 * compares all six.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

data class EntityPermission(
        var view: String,
        var create: String,
        var update: String,
        var delete: String,
        var approve: String? = null,
        var print: String? = null
) : Serializable
