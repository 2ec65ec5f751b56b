/*
 * Holds the lists of entity types the app treats as supported, plus predicates that test a type or
 * a document against them. The assortment, document, monetary and task-link lists are getters that
 * re-read helper objects on each access, while the counterparty, store and no-positions lists are
 * fixed when the object initializes. The predicates are plain membership tests on these lists, and
 * the negated forms are computed from the same lists so they are always the opposite of their
 * positive forms.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocBase

/**
 * This provider has lists of entity types which are supported.
 */
object MsSupportedTypesProvider {

  /**
   * Custom getter, so each read calls getEntityTypes again instead of caching a result.
   */
  @JvmStatic
  val supportedAssortmentTypes: List<EntityType>
    get() = SupportedAssortmentTypes.getEntityTypes()

  @JvmStatic
  val supportedDocTypes: List<EntityType>
    get() = SupportedDocTypes.getEntityTypes()

  @JvmStatic
  val supportedMonetaryDocTypes: List<EntityType>
    get() = SupportedMonetaryDocTypes.getEntityTypes()

  @JvmStatic
  val supportedTaskLinkTypes: List<EntityType>
    get() = SupportedTaskLinkTypes.getEntityTypes()

  @JvmStatic
  val supportedCounterpartyDocTypes = listOf(
      EntityType.CUSTOMER_ORDER,
      EntityType.INVOICE_OUT,
      EntityType.DEMAND,
      EntityType.PURCHASE_ORDER,
      EntityType.INVOICE_IN,
      EntityType.SUPPLY,
      EntityType.CASH_IN,
      EntityType.CASH_OUT,
      EntityType.PAYMENT_IN,
      EntityType.PAYMENT_OUT
  )

  @JvmStatic
  val supportedStoreDocumentTypes = listOf(
      EntityType.MOVE,
      EntityType.LOSS,
      EntityType.ENTER,
      EntityType.INVENTORY
  )

  /**
   * List of types that can have no positions.
   */
  @JvmStatic
  val supportedTypesWithoutPositions = listOf(
      EntityType.PAYMENT_OUT,
      EntityType.PAYMENT_IN,
      EntityType.CASH_OUT,
      EntityType.CASH_IN,
      EntityType.FACTURE_OUT,
      EntityType.FACTURE_IN
  )

  /**
   * True only for the payment, cash and facture types listed above; any other type, such as
   * DEMAND, gives false.
   */
  @JvmStatic
  fun isTypeWithoutPositions(entityType: EntityType): Boolean {
    return supportedTypesWithoutPositions.contains(entityType)
  }

  @JvmStatic
  fun isStoreDocument(entityType: EntityType): Boolean {
    return supportedStoreDocumentTypes.contains(entityType)
  }

  @JvmStatic
  fun isNotStoreDocument(entityType: EntityType): Boolean {
    return !isStoreDocument(entityType)
  }

  @JvmStatic
  fun isTypeSupported(document: IDocBase): Boolean {
    // A document whose id is null yields a null type, which this non-null list does not contain,
    // so such a document counts as unsupported.
    return supportedDocTypes.contains(document.id?.type)
  }

  @JvmStatic
  fun isTypeSupported(documentType: EntityType): Boolean {
    return supportedDocTypes.contains(documentType)
  }

  @JvmStatic
  fun isDocTypeNotSupported(documentType: EntityType): Boolean {
    return !supportedDocTypes.contains(documentType)
  }

  /**
   * Use [DocumentHelper] instead.
   */
  @Deprecated("Use DocumentHelper instead")
  fun monetaryDocAlias(entityType: EntityType): String? {
    // Delegates to SupportedMonetaryDocTypes and passes its nullable result through unchanged;
    // unlike the members above, this and monetaryDocFullName lack @JvmStatic, so Java reaches them
    // through INSTANCE.
    return SupportedMonetaryDocTypes.getAliasForType(entityType)
  }

  /**
   * Use [DocumentHelper] instead.
   */
  @Deprecated("Use DocumentHelper instead")
  fun monetaryDocFullName(entityType: EntityType): String? {
    return SupportedMonetaryDocTypes.getFullNameForType(entityType)
  }
}
