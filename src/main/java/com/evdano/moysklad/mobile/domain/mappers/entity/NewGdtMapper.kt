/*
 * Builds a `Gtd` from a DTO, carrying over only its name.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.GtdTO
import com.evdano.moysklad.mobile.domain.model.common.Gtd

import javax.inject.Inject

class NewGdtMapper @Inject constructor() {

    fun fromNetwork(gtdTO: GtdTO): Gtd {
        return Gtd(gtdTO.name)
    }
}
