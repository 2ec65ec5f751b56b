/*
 * Enumerates the permission keys that take a binary value; it holds no data or logic.
 */
package com.evdano.moysklad.mobile.domain.providers

enum class AvailableBinaryPermissions {
  DASHBOARD,
  STOCK,
  CUSTOM_ATTRIBUTES,
  PNL,
  COMPANY_CRM,
  TARIFF_CRM,
  AUDIT_DASHBOARD,
  ADMIN,
  DASHBOARD_MONEY,
}
