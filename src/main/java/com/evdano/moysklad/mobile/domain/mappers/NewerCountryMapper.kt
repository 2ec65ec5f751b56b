/*
 * Injectable country mapper. Meta is null-checked before NewMetaMapper, which needs non-null
 * input, so a country without meta gets a null id. The updated string is parsed into the date.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCountryTO
import com.evdano.moysklad.mobile.domain.model.common.Country

import javax.inject.Inject

class NewerCountryMapper @Inject constructor(private val metaMapper: NewMetaMapper) {

    fun fromNetwork(countryTO: NewCountryTO): Country = Country(
            id = countryTO.meta?.let(metaMapper::fromNetwork),
            date = DateFormatter.parse(countryTO.updated),
            name = countryTO.name,
            code = countryTO.code,
            externalCode = countryTO.externalCode
    )

}
