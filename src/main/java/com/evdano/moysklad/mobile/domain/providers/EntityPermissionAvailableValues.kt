/*
 * Scope levels an entity permission can take, from ALL through ownership-based scopes down to NO.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class EntityPermissionAvailableValues {
  ALL,
  OWN,
  OWN_GROUP,
  OWN_SHARED,
  OWN_GROUP_SHARED,
  NO
}
