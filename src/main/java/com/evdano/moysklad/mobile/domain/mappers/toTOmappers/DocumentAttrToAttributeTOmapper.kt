/*
 * Converts a document's attributes into the transfer objects sent to the server, and can leave out
 * those equal to a baseline list. Each value is reshaped by its attribute type: entity references
 * become meta wrappers, dates become server-formatted strings, booleans and numbers keep their
 * type, and anything else becomes text. Before its meta is built, the attribute's own href is
 * rewritten so that bundle and service paths read as product paths. An attached file, if there is
 * one, goes through the optional file mapper.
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
 * mOld is the baseline used for change detection; it is only read when isNew is false.
 */
class DocumentAttrToAttributeTOmapper(private val mOld: List<Attribute<*>>?,
                                      isNew: Boolean,
                                      private val fileDataTOMapper: FileDataTOMapper? = null)
    : UniFunction<List<Attribute<*>>?, List<AttributesItemTO>?>
{
    /**
     * When false, apply drops every attribute that equals its counterpart in mOld; when true, all
     * attributes are sent.
     */
    private val isNew: Boolean

    val mapper: Id2MetaMapper = Id2MetaMapper()


    init {
        this.isNew = isNew
    }

    /**
     * Null input returns null; otherwise it returns a new list in input order, so empty input
     * gives an empty list.
     */
    override fun apply(documentAttributes: List<Attribute<*>>?): List<AttributesItemTO>? {
        if (documentAttributes == null)
            return null
        val list = ArrayList<AttributesItemTO>()
        for (att in documentAttributes) {
            // An attribute is skipped only when it equals the one getAttribute finds for its id in
            // mOld, so edited attributes are kept.
            if (!isNew && att == DocumentAttributeHelper.getAttribute(att.id, mOld))
                continue
            val value: Any? = when (att.type) {
                AttributeType.PRODUCT, AttributeType.BUNDLE, AttributeType.SERVICE,
                AttributeType.PRODUCT_FOLDER, AttributeType.STORE, AttributeType.CUSTOM_ENTITY,
                AttributeType.PROJECT, AttributeType.COUNTERPARTY,
                AttributeType.CONTRACT, AttributeType.EMPLOYEE, AttributeType.ORGANIZATION -> {
                    if (att.value != null)
                        // The cast is unchecked: a non-null value of another class throws
                        // ClassCastException here.
                        MetaObjectTO(mapper.apply((att.value as AttributeEntityValue).id))
                    else
                        null
                }
                AttributeType.FILE -> {
                    (att.value)?.toString()
                }
                AttributeType.DATE, AttributeType.TIME ->
                {
                    // as? yields null for a value that is not a Date, so such an attribute is sent
                    // with a null value.
                    val date = (att.value) as? Date
                    if (date != null) DateFormatter.dateServerFormat(date) else null
                }
                // A value of the wrong type gives null rather than a conversion, e.g. an Int 5
                // under LONG.
                AttributeType.BOOLEAN -> (att.value as? Boolean)
                AttributeType.DOUBLE -> (att.value as? Double)
                AttributeType.LONG -> (att.value as? Long)
                else -> (att.value)?.toString()
            }

            //Hot fix для того, чтобы с бандлами работать как с "обычным" продуктом
            var href = att.id.href
            // Only the first matching segment is handled, and replace changes every occurrence,
            // e.g. "a/bundle/b" becomes "a/product/b".
            if (href.contains("/bundle/")) {
                href = href.replace("/bundle/", "/product/")
            } else if (href.contains("/service/")) {
                href = href.replace("/service/", "/product/")
            }

            // A new Id keeps the original type and msId, so att.id itself is not modified.
            val id = Id(att.id.type, href, att.id.msId)

            // The file part is filled only when att is an AttributeWithFile, its representation is
            // non-null and a fileDataTOMapper was given; otherwise it is null.
            list.add(AttributesItemTO(mapper.apply(id), null, null, false,
                    att.id.msId.toString(), null, value,
                    null, (att as? AttributeWithFile)?.fileRepresentation?.let { fileDataTOMapper?.apply(it) }))
        }
        return list
    }
}
