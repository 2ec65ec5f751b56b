/*
 * Restricts which item kinds may appear as lines of a given document kind and gives display labels
 * for them. Each constant stores the string form of an EntityType. getEntityTypes filters the
 * constants by document type and passes each stored string to EntityType.getType, while the label
 * lookups compare type.toString() against those strings.
 */
package com.evdano.moysklad.mobile.domain.providers

import com.evdano.moysklad.mobile.domain.model.EntityType

enum class SupportedAssortmentTypes(private val value: String, private val alias: String, private val fullName: String) {

    PRODUCT(EntityType.PRODUCT.toString(), "Товар", "Товар"),
    VARIANT(EntityType.VARIANT.toString(), "Модификация", "Модификация"),
    BUNDLE(EntityType.BUNDLE.toString(), "Комплект", "Комплект"),
    SERVICE(EntityType.SERVICE.toString(), "Услуга", "Услуга");

    /**
     * getEntityTypes passes this return value to EntityType.getType, so it must stay the
     * EntityType's string form.
     */
    override fun toString(): String {
        return value
    }

    companion object {

        /**
         * The result keeps declaration order. With the default null the else branch applies and
         * all four kinds come back, while SUPPLY yields PRODUCT, VARIANT and SERVICE.
         */
        fun getEntityTypes(documentType: EntityType? = null): ArrayList<EntityType> {
            val result = ArrayList<EntityType>()
            getValuesForDocumentType(documentType).map {
                result.add(EntityType.getType(it.toString()))
            }
            return result
        }

        private fun getValuesForDocumentType(documentType: EntityType?): Array<SupportedAssortmentTypes> {
            return when (documentType) {
                EntityType.PURCHASE_ORDER,
                EntityType.INVOICE_IN,
                EntityType.SUPPLY ->
                    SupportedAssortmentTypes.values()
                            .filter { it != BUNDLE }
                            .toTypedArray()
                // These four document kinds also drop SERVICE, so ENTER yields only PRODUCT and
                // VARIANT.
                EntityType.ENTER,
                EntityType.INVENTORY,
                EntityType.MOVE,
                EntityType.LOSS ->
                    SupportedAssortmentTypes.values()
                            .filter { it != BUNDLE && it != SERVICE }
                            .toTypedArray()
                else -> SupportedAssortmentTypes.values()
            }
        }

        fun getAliasForType(type: EntityType): String? {
            return SupportedAssortmentTypes.values().firstOrNull { it.value == type.toString() }?.alias
        }

        fun getFullNameForType(type: EntityType): String? {
            return SupportedAssortmentTypes.values().firstOrNull { it.value == type.toString() }?.fullName
        }
    }
}
