/*
 * Converts attribute items received from the network into domain Attribute objects, choosing how
 * to read each raw value from the item's type string. Each item's meta goes through NewMetaMapper,
 * and the untyped value from JSON parsing is cast or converted to match the type. File and
 * entity-reference attributes get extra objects built around that value.
 */
package com.evdano.moysklad.mobile.domain.mappers.lists

import android.net.Uri
import com.google.gson.internal.LinkedTreeMap
import com.evdano.moysklad.mobile.common.file.FileRepresentation
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType
import java.util.UUID
import javax.inject.Inject

class NewDocumentAttributesMapper @Inject constructor(
        private val metaMapper: NewMetaMapper
) {
    fun fromNetwork(attributesItemTOs: List<AttributesItemTO>): List<Attribute<*>> {
        return attributesItemTOs.map { attributesItem ->
            val meta = attributesItem.meta!!
            val name = attributesItem.name
            val type = attributesItem.type
            var value = attributesItem.value
            val file = attributesItem.fileDownLoadTO
            when (type) {
                "file" -> {
                    var fileRepresentation: FileRepresentation? = null
                    val title = (value as String?)
                    // A file representation is built only when both the title string and the
                    // download info are present; otherwise the attribute carries a null
                    // representation.
                    if (title != null && file != null) {
                        fileRepresentation = FileRepresentation(fileName = title, fullFileName = null, href = file.href)
                    }
                    AttributeWithFile(metaMapper.fromNetwork(meta), title, name, fileRepresentation)
                }
                "string", "text", "link" ->
                    Attribute(metaMapper.fromNetwork(meta), AttributeType.getType(type), value as String?, name)
                "double" -> {
                    Attribute(metaMapper.fromNetwork(meta), AttributeType.getType(type), value as Double?, name)
                }
                "date", "time" -> {
                    // Both "date" and "time" become DATE attributes, with the string parsed by
                    // DateFormatter.
                    Attribute(metaMapper.fromNetwork(meta), AttributeType.DATE, DateFormatter.parse(value as String?), name)
                }
                "bool", "boolean" -> {
                    Attribute(metaMapper.fromNetwork(meta), AttributeType.getType(type), value as Boolean?, name)
                }
                "int", "long" -> {
                    // A Double such as 5.0 becomes 5L and a Long is kept; a value of any other
                    // kind, including null, becomes null.
                    if (value is Double) {
                        value = value.toLong()
                    } else if (value is Long) {
                        value = value.toLong()
                    } else {
                        value = null
                    }
                    Attribute(metaMapper.fromNetwork(meta), AttributeType.LONG, value, name)
                }
                else -> {
                    // Any unlisted type is read as an entity reference: the value must be a map
                    // with a nested "meta" map and a "name". The UUID is taken from the last path
                    // segment of the meta "href", so an href whose last segment is not a UUID
                    // throws. The attribute type comes from the meta "type" rather than from the
                    // item's own type.
                    val map = value as LinkedTreeMap<String, Any>
                    val metaValue = map["meta"] as LinkedTreeMap<String, String>
                    value = AttributeEntityValue(
                            Id(EntityType.getType(metaValue["type"] as String),
                                    metaValue["href"] as String,
                                    UUID.fromString(Uri.parse(metaValue["href"] as String).lastPathSegment)), map["name"] as String)
                    Attribute(metaMapper.fromNetwork(meta), AttributeType.getType(metaValue["type"]!!), value, name)
                }
            }
        }
    }
}
