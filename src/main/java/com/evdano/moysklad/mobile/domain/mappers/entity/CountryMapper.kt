/*
 * Maps a nullable country transfer object to a Country and returns null for null input. Otherwise
 * the id comes from MetaMapper over meta, updated is parsed by DateFormatter, and version, name,
 * code and externalCode pass through unchanged.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.CountryTO
import com.evdano.moysklad.mobile.domain.mappers.MetaMapper
import com.evdano.moysklad.mobile.domain.model.common.Country

@Deprecated("")
class CountryMapper : UniFunction<CountryTO?, Country?> {
    @Throws(Exception::class)
    override fun apply(countryTO: CountryTO?): Country? {
        if (countryTO == null)
            return null
        return Country(
                MetaMapper().apply(countryTO.meta),
                countryTO.version,
                DateFormatter.parse(countryTO.updated),
                countryTO.name,
                countryTO.code,
                countryTO.externalCode)
    }
}
