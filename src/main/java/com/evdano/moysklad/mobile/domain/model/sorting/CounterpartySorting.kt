/*
 * Offers ascending and descending name ordering for counterparties as string values.
 */
package com.evdano.moysklad.mobile.domain.model.sorting

enum class CounterpartySorting(val value: String){
    NAME_ASC("name, asc"),
    NAME_DESC("name, desc");
}
