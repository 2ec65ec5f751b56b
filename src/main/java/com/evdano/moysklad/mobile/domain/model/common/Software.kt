package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

/**
 * The cash register software of a point of sale.
 */
class Software(
        val name: String?,
        val vendor: String?,
        val version: String?
) : Serializable
