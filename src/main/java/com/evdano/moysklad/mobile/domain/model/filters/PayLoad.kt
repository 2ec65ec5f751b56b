/*
 * Serializable base for chosen entries; concatValues shows their displayName.
 */
package com.evdano.moysklad.mobile.domain.model.filters

import java.io.Serializable

sealed class PayLoad(val refValue: String, val displayName: String) : Serializable
