/*
 * Turns assortment entity types into localized display names taken from string resources; only the
 * four assortment kinds get a name.
 */
package com.evdano.moysklad.mobile.view.common

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.EntityType

object AssortmentHelper {

    /**
     * Unsupported types are dropped rather than kept as null, so the result can be shorter than
     * the input; for example, PRODUCT and CUSTOMER_ORDER yield one name.
     */
    @JvmStatic
    fun provideNames(types: List<EntityType>, ctx: Context): List<String> =
        types.mapNotNull { getName(it, mContext = ctx) }

    /**
     * Mapping [EntityType] to Full Assortment name
     * @return Full Assortment name if possible and null otherwise
     */
    @JvmStatic
    fun getName(type: EntityType, mContext: Context): String? =
        when (type) {
            EntityType.PRODUCT -> mContext.getString(R.string.product_nominative)
            EntityType.VARIANT -> mContext.getString(R.string.variant_nominative)
            EntityType.SERVICE -> mContext.getString(R.string.service_nominative)
            EntityType.BUNDLE -> mContext.getString(R.string.bundle_nominative)
            else -> null
        }
}
