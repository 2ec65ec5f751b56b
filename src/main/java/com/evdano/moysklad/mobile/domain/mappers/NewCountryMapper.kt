/*
 * Maps a nullable country to a domain Country, returning null for null input. The id comes from
 * MetaMapper, which also accepts a null meta, and the updated string is parsed as the date.
 */
package com.evdano.moysklad.mobile.domain.mappers

import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.newremap.NewCountryTO
import com.evdano.moysklad.mobile.domain.model.common.Country

@Deprecated("use NewerCountryMapper")
class NewCountryMapper {

    fun apply(countryTO: NewCountryTO?): Country? = countryTO?.run {
        Country(
                id = MetaMapper().apply(meta),
                date = DateFormatter.parse(updated),
                name = name,
                code = code,
                externalCode = externalCode
        )
    }

}
