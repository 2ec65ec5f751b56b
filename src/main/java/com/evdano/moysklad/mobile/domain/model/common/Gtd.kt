/*
 * Entity carrying only an optional name.
 */
package com.evdano.moysklad.mobile.domain.model.common

import com.evdano.moysklad.mobile.domain.model.MsEntity

class Gtd(
        val name: String? = null) : MsEntity
