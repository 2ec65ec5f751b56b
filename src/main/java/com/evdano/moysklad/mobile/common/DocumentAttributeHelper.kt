/*
 * Every lookup is a linear scan that returns the first entry with an equal id, so later duplicates
 * are never seen. A null list gives null.
 */
package com.evdano.moysklad.mobile.common

import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.common.AttributeMetadata
import com.evdano.moysklad.mobile.domain.model.common.Id

/**
 * Lookups of custom attributes ("доп. поля") by id, in an entity's values and in its metadata.
 */
object DocumentAttributeHelper {

    /**
     * == calls Id.equals; a null id matches only entries whose id is null.
     */
    @JvmStatic
    fun getAttributeMetadata(id: Id?, metadata: List<AttributeMetadata>?): AttributeMetadata? =
        metadata?.firstOrNull { it.id == id }

    @JvmStatic
    fun getAttribute(id: Id?, attributes: List<Attribute<*>>?): Attribute<*>? =
        attributes?.firstOrNull { it.id == id }

    /**
     * The value of the attribute with this id; null when the entity has no such attribute.
     */
    @JvmStatic
    fun getAttributeValue(id: Id?, attributes: List<Attribute<*>>?): Any? =
        getAttribute(id, attributes)?.value

    /**
     * Names of the required attributes that are missing or empty, each followed by "\n"; an empty
     * string when every required attribute is filled.
     */
    @JvmStatic
    fun getMissingRequiredAttributeNames(attributes: List<Attribute<*>>?, metadata: List<AttributeMetadata>?): String {
        val result = StringBuilder()
        // Only metadata whose required is exactly true counts; false or null means optional. If
        // required "Colour" is unset and "Size" is empty, the result is "Colour\nSize\n", in
        // metadata order.
        metadata?.filter { it.required == true }?.forEach { meta ->
            val attribute = getAttribute(meta.id, attributes)
            if (attribute == null || attribute.isValueEmpty()) {
                result.append(meta.name).append("\n")
            }
        }
        return result.toString()
    }
}
