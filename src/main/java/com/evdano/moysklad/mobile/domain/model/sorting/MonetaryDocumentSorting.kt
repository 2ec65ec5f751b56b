/*
 * Maps monetary document sort options to the same strings BaseDocumentSorting uses: moment, name
 * or sum, each asc or desc.
 */
package com.evdano.moysklad.mobile.domain.model.sorting

enum class MonetaryDocumentSorting(val value: String) {
    DATE_DESC("moment, desc"),
    DATE_ASC("moment, asc"),
    NUMBER_DESC("name, desc"),
    NUMBER_ASC("name, asc"),
    SUM_DESC("sum, desc"),
    SUM_ASC("sum, asc");
}
