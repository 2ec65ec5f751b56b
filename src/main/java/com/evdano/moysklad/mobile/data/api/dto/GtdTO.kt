/*
 * Single-field record whose nullable name is read from the JSON name key.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class GtdTO(val name: String? = null)
