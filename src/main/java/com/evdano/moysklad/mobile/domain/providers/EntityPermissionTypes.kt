/*
 * Actions an entity permission can govern; the enum carries no data or logic.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class EntityPermissionTypes {
  CREATE, UPDATE, VIEW, DELETE, PRINT, APPROVE
}
