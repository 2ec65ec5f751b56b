/*
 * PayLoad that also carries the chosen MsEntity beside its reference value and display name.
 */
package com.evdano.moysklad.mobile.domain.model.filters

import com.evdano.moysklad.mobile.domain.model.MsEntity

class SelectPayLoad(refValue: String, displayName: String, val value: MsEntity) : PayLoad(refValue, displayName)
