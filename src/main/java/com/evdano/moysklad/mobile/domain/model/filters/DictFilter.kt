/*
 * Filter whose value is a list of chosen PayLoad entries, tied to an entity type and an optional
 * document type, with a flag for hidden filters. concatValues builds the summary text. For
 * type-like filter kinds it shows a fallback word when nothing is chosen or everything is chosen;
 * otherwise it shows the chosen display names joined with ", ".
 */
package com.evdano.moysklad.mobile.domain.model.filters

import com.evdano.moysklad.mobile.common.utils.getDefaultTypesList
import com.evdano.moysklad.mobile.domain.model.EntityType

class DictFilter(
        filterType: FilterType,
        isMandatory: Boolean,
        isSelected: Boolean,
        var value: List<PayLoad>,
        var entityType: EntityType,
        val documentType: EntityType? = null,
        var isHidden: Boolean = false
) : Filter(filterType, isMandatory, isSelected) {

    fun concatValues(): String {
        return when (filterType) {
            FilterType.OPERATION_TYPE,
            FilterType.ASSORTMENT_TYPE,
            FilterType.MONEY_DOCUMENT_TYPE,
            FilterType.COUNTERPARTY_TYPE -> {
                // Only counts are compared. Suppose getDefaultTypesList returns three types:
                // choosing two shows their names, while choosing zero or three shows the fallback
                // word.
                if (value.isNotEmpty() && value.size != getDefaultTypesList(filterType, documentType).size) {
                    value.joinToString { it.displayName }
                } else {
                    "Все"
                }
            }
            FilterType.STOCK_MODE,
            FilterType.QUANTITY_MODE -> {
                if (value.isNotEmpty() && value.size != getDefaultTypesList(filterType, documentType).size) {
                    value.joinToString { it.displayName }
                } else {
                    "Любой"
                }
            }
            else -> {
                // For any other kind, only the first entry's name is shown, or an empty string
                // when the list is empty.
                value.firstOrNull()?.displayName ?: ""
            }
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        if (!super.equals(other)) return false

        other as DictFilter

        // List equality is order-sensitive, so the same entries in another order make the filters
        // unequal.
        if (value != other.value) return false
        if (entityType != other.entityType) return false
        if (documentType != other.documentType) return false

        // isHidden takes part, so a hidden copy never equals a visible one.
        return isHidden == other.isHidden
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + entityType.hashCode()
        result = 31 * result + (documentType?.hashCode() ?: 0)
        result = 31 * result + isHidden.hashCode()
        return result
    }
}
