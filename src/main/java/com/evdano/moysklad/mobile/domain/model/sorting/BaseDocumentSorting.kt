/*
 * Maps document sort options to strings pairing moment, name or sum with asc or desc; the NUMBER
 * options sort by name.
 */
package com.evdano.moysklad.mobile.domain.model.sorting

enum class BaseDocumentSorting(val value: String) {
    DATE_DESC("moment, desc"),
    DATE_ASC("moment, asc"),
    NUMBER_DESC("name, desc"),
    NUMBER_ASC("name, asc"),
    SUM_DESC("sum, desc"),
    SUM_ASC("sum, asc");
}
