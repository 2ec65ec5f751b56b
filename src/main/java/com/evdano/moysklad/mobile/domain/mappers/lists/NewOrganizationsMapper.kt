/*
 * Turns a network page of organizations into domain Organization objects by mapping each non-null
 * row through NewOrganizationMapper.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.NewOrganizationTO
import com.evdano.moysklad.mobile.domain.mappers.entity.NewOrganizationMapper
import com.evdano.moysklad.mobile.domain.model.counterparty.impl.Organization
import javax.inject.Inject

class NewOrganizationsMapper @Inject constructor(
        private val organizationMapper: NewOrganizationMapper
) {
    fun fromNetwork(listOrganizationTO: DataList<NewOrganizationTO>): List<Organization> {
        // Null rows are skipped, and a null rows list gives an empty list rather than null; row
        // order is kept.
        return listOrganizationTO.rows?.filterNotNull()?.map {
            organizationMapper.fromNetwork(it)
        } ?: emptyList()
    }
}
