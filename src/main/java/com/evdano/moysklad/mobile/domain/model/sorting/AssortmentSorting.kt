/*
 * Maps assortment sort options to string values: a field name, with a direction except for GROUP.
 */
package com.evdano.moysklad.mobile.domain.model.sorting

enum class AssortmentSorting(val value: String) {
    GROUP("group"),
    NAME_ASC("name, asc"),
    NAME_DESC("name, desc"),
    CODE_ASC("code, asc"),
    CODE_DESC("code, desc");
}
