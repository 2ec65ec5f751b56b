/*
 * Standalone contract for items exposing a nullable, settable buy price.
 */
package com.evdano.moysklad.mobile.domain.model.assortment.proto

import com.evdano.moysklad.mobile.domain.model.common.Price

interface IPurchased {
    var buyPrice: Price?
}
