/*
 * Sort fields, each carrying the key string that callers read through apiKey.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class SortingType(val apiKey: String) {
  DATE("moment"),
  NUMBER("name"),
  SUM("sum"),
  NAME("name"),
  CODE("code"),
  PATH_NAME("pathName"),
  STOCK("stock"),
  QUANTITY("quantity"),
  DELIVERY_PLANNED_MOMENT("deliveryPlannedMoment"),
}
