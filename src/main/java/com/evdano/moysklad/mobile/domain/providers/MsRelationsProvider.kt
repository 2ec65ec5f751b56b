/*
 * Maps a document type to the document types that can be linked to it, as one hard-coded table in
 * a single stateless function with no shared state.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType

object MsRelationsProvider {

  @JvmStatic
  fun getLinkedDocTypes(type: EntityType): List<EntityType> {
    val linkedTypes = mutableListOf<EntityType>()
    // The table is one-directional: DEMAND appears under CUSTOMER_ORDER but CUSTOMER_ORDER is not
    // listed under DEMAND, so a lookup from one side says nothing about the reverse direction.
    when (type) {
      EntityType.CUSTOMER_ORDER -> {
        linkedTypes.add(EntityType.PURCHASE_ORDER)
        linkedTypes.add(EntityType.INVOICE_OUT)
        linkedTypes.add(EntityType.PAYMENT_IN)
        linkedTypes.add(EntityType.CASH_IN)
        linkedTypes.add(EntityType.DEMAND)
      }
      EntityType.DEMAND -> {
        linkedTypes.add(EntityType.PAYMENT_IN)
        linkedTypes.add(EntityType.CASH_IN)
        linkedTypes.add(EntityType.INVOICE_OUT)
        linkedTypes.add(EntityType.SALES_RETURN)
        linkedTypes.add(EntityType.FACTURE_OUT)
      }

      EntityType.PURCHASE_ORDER -> {
        linkedTypes.add(EntityType.INVOICE_IN)
        linkedTypes.add(EntityType.SUPPLY)
        linkedTypes.add(EntityType.CASH_OUT)
        linkedTypes.add(EntityType.PAYMENT_OUT)
      }
      EntityType.SUPPLY -> {
        linkedTypes.add(EntityType.INVOICE_IN)
        linkedTypes.add(EntityType.CASH_OUT)
        linkedTypes.add(EntityType.PAYMENT_OUT)
        linkedTypes.add(EntityType.PURCHASE_RETURN)
        linkedTypes.add(EntityType.FACTURE_IN)
      }
      EntityType.SALES_RETURN -> {
        linkedTypes.add(EntityType.PAYMENT_OUT)
        linkedTypes.add(EntityType.CASH_OUT)
        linkedTypes.add(EntityType.LOSS)
        linkedTypes.add(EntityType.FACTURE_OUT)
      }
      EntityType.INVOICE_OUT -> {
        linkedTypes.add(EntityType.DEMAND)
        linkedTypes.add(EntityType.PAYMENT_IN)
        linkedTypes.add(EntityType.CASH_IN)
      }
      EntityType.INVOICE_IN -> {
        linkedTypes.add(EntityType.SUPPLY)
        linkedTypes.add(EntityType.CASH_OUT)
        linkedTypes.add(EntityType.PAYMENT_OUT)
      }
      // PAYMENT_IN and CASH_IN hold the same six types but in a different order, so callers that
      // depend on order see the two lists differ.
      EntityType.PAYMENT_IN -> {
        linkedTypes.add(EntityType.COMMISION_REPORT_IN)
        linkedTypes.add(EntityType.INVOICE_OUT)
        linkedTypes.add(EntityType.CUSTOMER_ORDER)
        linkedTypes.add(EntityType.PURCHASE_RETURN)
        linkedTypes.add(EntityType.DEMAND)
        linkedTypes.add(EntityType.RETAIL_SHIFT)
      }
      EntityType.CASH_IN -> {
        linkedTypes.add(EntityType.COMMISION_REPORT_IN)
        linkedTypes.add(EntityType.DEMAND)
        linkedTypes.add(EntityType.INVOICE_OUT)
        linkedTypes.add(EntityType.CUSTOMER_ORDER)
        linkedTypes.add(EntityType.PURCHASE_RETURN)
        linkedTypes.add(EntityType.RETAIL_SHIFT)
      }
      // PAYMENT_OUT and CASH_OUT produce identical lists; editing one branch leaves the other as
      // it was, so both must be changed together to keep them equal.
      EntityType.PAYMENT_OUT -> {
        linkedTypes.add(EntityType.COMMISION_REPORT_OUT)
        linkedTypes.add(EntityType.SALES_RETURN)
        linkedTypes.add(EntityType.SUPPLY)
        linkedTypes.add(EntityType.INVOICE_IN)
        linkedTypes.add(EntityType.PURCHASE_ORDER)
      }
      EntityType.CASH_OUT -> {
        linkedTypes.add(EntityType.COMMISION_REPORT_OUT)
        linkedTypes.add(EntityType.SALES_RETURN)
        linkedTypes.add(EntityType.SUPPLY)
        linkedTypes.add(EntityType.INVOICE_IN)
        linkedTypes.add(EntityType.PURCHASE_ORDER)
      }
      EntityType.INVENTORY -> {
        linkedTypes.add(EntityType.LOSS)
        linkedTypes.add(EntityType.ENTER)
      }
      else -> {}
    }
    // Exposed as a read-only List, though the object behind it is the mutable list built above.
    return linkedTypes
  }
}
