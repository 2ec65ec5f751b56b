/*
 * Wraps a single view string in a serializable data class with value equality.
 */
package com.evdano.moysklad.mobile.domain.model.common

import java.io.Serializable

data class BinaryPermission(val view: String) : Serializable
