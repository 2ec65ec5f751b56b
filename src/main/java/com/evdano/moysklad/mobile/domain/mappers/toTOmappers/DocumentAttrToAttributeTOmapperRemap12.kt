/*
 * Maps a document's attributes to server transfer objects, optionally skipping those that match a
 * previously loaded list. The attribute type decides the value form: referenced entities become
 * meta objects, dates and times become server-format strings, Boolean, Double and Long pass
 * through, and other values are turned into strings. The attribute id's href has its bundle or
 * service segment swapped for product before Id2MetaMapper turns it into meta. An attached file
 * representation is converted by fileDataTOMapper when both exist.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.DocumentAttributeHelper
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.common.AttributesItemTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.domain.model.Attribute
import com.evdano.moysklad.mobile.domain.model.AttributeWithFile
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.AttributeEntityValue
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType

import java.util.Date

/**
 * TODO УБРАТЬ С ПЕРЕХОДОМ НА REMAP12
 */
@Deprecated("Убрать с переходом на remap12")
class DocumentAttrToAttributeTOmapperRemap12(private val mOld: List<Attribute<*>>?,
                                             isNew: Boolean,
                                             private val fileDataTOMapper: FileDataTOMapper? = null)
    : UniFunction<List<Attribute<*>>?, List<AttributesItemTO>?>
{
    /**
     * Chooses between sending everything (true) and sending only attributes that differ from mOld
     * (false).
     */
    private val isNew: Boolean

    val mapper: Id2MetaMapper = Id2MetaMapper()


    init {
        this.isNew = isNew
    }

    /**
     * Returns null for null input, or a fresh list holding one item per kept attribute in input
     * order.
     */
    override fun apply(documentAttributes: List<Attribute<*>>?): List<AttributesItemTO>? {
        if (documentAttributes == null)
            return null
        val list = ArrayList<AttributesItemTO>()
        for (att in documentAttributes) {
            // Uses Attribute equality against the entry getAttribute returns for the same id; an
            // attribute equal to it is not sent.
            if (!isNew && att == DocumentAttributeHelper.getAttribute(att.id, mOld))
                continue
            val value: Any? = when (att.type) {
                AttributeType.PRODUCT, AttributeType.BUNDLE, AttributeType.SERVICE,
                AttributeType.PRODUCT_FOLDER, AttributeType.STORE, AttributeType.CUSTOM_ENTITY,
                AttributeType.PROJECT, AttributeType.COUNTERPARTY,
                AttributeType.CONTRACT, AttributeType.EMPLOYEE, AttributeType.ORGANIZATION -> {
                    if (att.value != null)
                        // A non-null value that is not an AttributeEntityValue makes this cast
                        // throw ClassCastException.
                        MetaObjectTO(mapper.apply((att.value as AttributeEntityValue).id))
                    else
                        null
                }
                AttributeType.FILE -> {
                    (att.value)?.toString()
                }
                AttributeType.DATE, AttributeType.TIME ->
                {
                    // Any non-Date value, including null, makes the value null instead of failing.
                    val date = (att.value) as? Date
                    if (date != null) DateFormatter.dateServerFormat(date) else null
                }
                // These as? casts do not convert: a Long stored under DOUBLE, for instance, is
                // sent as null.
                AttributeType.BOOLEAN -> (att.value as? Boolean)
                AttributeType.DOUBLE -> (att.value as? Double)
                AttributeType.LONG -> (att.value as? Long)
                else -> (att.value)?.toString()
            }

            //Hot fix для того, чтобы с бандлами работать как с "обычным" продуктом
            var href = att.id.href
            // Checks run in order, so bundle wins over service; e.g. "x/service/y" becomes
            // "x/product/y".
            if (href.contains("/bundle/")) {
                href = href.replace("/bundle/", "/product/")
            } else if (href.contains("/service/")) {
                href = href.replace("/service/", "/product/")
            }

            // The rewritten href goes into a fresh Id, leaving the source attribute unchanged.
            val id = Id(att.id.type, href, att.id.msId)

            // The metadata comes from the rewritten id and the msId is passed as a string; the
            // file data stays null unless the attribute carries a file and a mapper was supplied.
            list.add(AttributesItemTO(mapper.apply(id), null, null, false,
                    att.id.msId.toString(), null, value,
                    null, (att as? AttributeWithFile)?.fileRepresentation?.let { fileDataTOMapper?.apply(it) }))
        }
        return list
    }
}
