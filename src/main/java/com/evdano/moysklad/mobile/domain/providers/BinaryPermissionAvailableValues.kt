/*
 * Two values a binary permission may hold, ALL or NO, with no state in between.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class BinaryPermissionAvailableValues {
  ALL,
  NO
}
