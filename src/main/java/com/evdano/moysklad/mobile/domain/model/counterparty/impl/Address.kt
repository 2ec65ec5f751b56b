package com.evdano.moysklad.mobile.domain.model.counterparty.impl

import com.evdano.moysklad.mobile.data.api.dto.common.MetaTO

/**
 * Every field starts null, so any part of an address may be absent; country and region are
 * metadata references, not text.
 */
class Address {
    var postalCode: String? = null // Почтовый индекс
    var country: MetaTO? = null // Страна
    var region: MetaTO? = null // Регион
    var city: String? = null // Населённый пункт
    var street: String? = null // Улица
    var house: String? = null // Номер дома
    var apartment: String? = null // Номер квартиры или офиса
    var addInfo: String? = null // Дополнительная информация для таких случае как: лестница, домофон, код доступа и т.п.
    var comment: String? = null
}
