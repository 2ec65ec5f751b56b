/*
 * Two sort directions, ascending and descending, with no attached data.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class SortingOrder {
  ASC, DESC
}
