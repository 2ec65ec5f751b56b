package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

/**
 * The name of a type taken from entity metadata, such as a sale price type.
 */
data class TypeName(
        val name: String?
) : Serializable
