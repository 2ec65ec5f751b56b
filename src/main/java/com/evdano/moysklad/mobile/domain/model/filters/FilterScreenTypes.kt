/*
 * Extension predicates on screen markers. They decide which screens hide settings, which hide the
 * group-sorting switch, and give a preference key from the marker's fully qualified class name.
 */
@file:JvmName("FilterScreenTypes")

package com.evdano.moysklad.mobile.domain.model.filters

fun FilterScreenType.isNeedToHideSettings(): Boolean {
    return this is StatisticsMoneyFilters
        || this is StatisticsFilters
        || this is StatisticsRetailStoreFilters
        || this is StatisticsProductSalesFilters
}

fun FilterScreenType.isNeedToHideGroupSortingSwitch(): Boolean {
    return this !is AssortmentFilters &&
            this !is AssortmentSelectFilters
}

fun FilterScreenType.getPrefKey(): String {
    return this::class.java.name
}
