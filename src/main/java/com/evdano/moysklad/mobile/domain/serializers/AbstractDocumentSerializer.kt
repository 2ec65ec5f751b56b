/*
 * Turns an IDocument into the JSON object of its header fields for a Gson JsonSerializer, in one
 * of two modes chosen when the serializer is built. For a new document every field is written. For
 * an existing one, each field is compared with the initial document snapshot and only differences
 * are written. Reference fields are changed from ids into meta through Id2MetaMapper, wrapped in
 * small TO objects and turned into trees by a plain Gson. Attributes go through
 * DocumentAttrToAttributeTOmapper and a Gson that keeps nulls.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.ContractTO
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.OrganizationTO
import com.evdano.moysklad.mobile.data.api.dto.common.CurrencyTO
import com.evdano.moysklad.mobile.data.api.dto.common.EmployeeTO
import com.evdano.moysklad.mobile.data.api.dto.common.GroupTO
import com.evdano.moysklad.mobile.data.api.dto.common.ProjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.StateTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.RateTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.DocumentAttrToAttributeTOmapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import java.lang.reflect.Type

/**
 * initialDocument is the snapshot that serialize compares against, and isNewDocument fixes which
 * branch of serialize runs for the life of the instance; mFileMapper is only passed on to the
 * attribute mapper.
 */
abstract class AbstractDocumentSerializer(initialDocument: IDocument, isNewDocument: Boolean, private val mFileMapper: FileDataTOMapper) : JsonSerializer<IDocument> {
    protected var mInitialDocument: IDocument?
    protected var mNewDocument: Boolean = false
    /**
     * A default Gson leaves out null fields of the TO objects it converts, so a wrapper built with
     * a null meta is written without that field.
     */
    protected var mGson: Gson

    init {

        mInitialDocument = initialDocument
        mNewDocument = isNewDocument
        mGson = Gson()
    }


    override fun serialize(src: IDocument, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {

        val jsonObject = JsonObject()
        // A fresh mapper per call converts each referenced entity id into the meta object the TOs
        // carry.
        val mapper = Id2MetaMapper()
        // This local shadows the field with a non-null type; the cast throws if the field is null,
        // which init never leaves it.
        val mInitialDocument = this.mInitialDocument as IDocument
        if (mNewDocument) {
            jsonObject.addProperty("name", src.name)
            jsonObject.addProperty("moment", DateFormatter.dateServerFormat(src.moment))
            jsonObject.addProperty("shared", src.shared)
            jsonObject.addProperty("applicable", src.isApplicable)
            jsonObject.addProperty("vatEnabled", src.vatEnabled)
            jsonObject.addProperty("vatIncluded", src.vatIncluded)
            jsonObject.addProperty("description", src.description)
            // JsonObject.add stores a null value as JsonNull, so absent references are present as
            // explicit nulls; whether they reach the output depends on the serializeNulls setting
            // of the Gson that invokes this serializer.
            jsonObject.add("state", if (src.state != null) mGson.toJsonTree(StateTO(mapper.apply(src.state?.id))) else null)
            jsonObject.add("project", if (src.project != null) mGson.toJsonTree(ProjectTO(meta = mapper.apply(src.project?.id))) else null)
            jsonObject.add("contract", if (src.contract != null) mGson.toJsonTree(ContractTO(meta = mapper.apply(src.contract?.id))) else null)
            jsonObject.add("organization", if (src.organization != null) mGson.toJsonTree(OrganizationTO(meta = mapper.apply(src.organization?.id))) else null)
            jsonObject.add("agent", if (src.counterparty != null) mGson.toJsonTree(CounterpartyTO(meta = mapper.apply(src.counterparty?.id))) else null)
            jsonObject.add("owner", if (src.owner != null) mGson.toJsonTree(EmployeeTO(meta = mapper.apply(src.owner?.id))) else null)
            jsonObject.add("group", if (src.group != null) mGson.toJsonTree(GroupTO(mapper.apply(src.group?.id))) else null)
            // Rate is always written for a new document; with no currency it is a RateTO built
            // with a null currency.
            if (src.currency != null) {
                val rate = RateTO(CurrencyTO(meta = mapper.apply(src.currency?.id)))
                jsonObject.add("rate", mGson.toJsonTree(rate))
            } else {
                val rate = RateTO(null)
                jsonObject.add("rate", mGson.toJsonTree(rate))
            }
            // This Gson keeps null fields so that empty attribute values inside the attribute TOs
            // stay in the output instead of being dropped.
            val attributesGson = GsonBuilder().serializeNulls().create()
            // The mapper gets the initial attributes and true as its flag here, against false in
            // the existing-document branch, so it can tell the two modes apart.
            val attributes = DocumentAttrToAttributeTOmapper(mInitialDocument.attributes, true, mFileMapper).apply(src.attributes)
            jsonObject.add("attributes", attributesGson.toJsonTree(attributes))

        } else {
            // Existing document: only changed fields are sent, cleared references are sent as null
            if (mInitialDocument.name != src.name) {
                jsonObject.addProperty("name", src.name)
            }
            // Compared with equals, so a moment with the same value but a different instance is
            // not resent.
            if (mInitialDocument.moment != src.moment) {
                jsonObject.addProperty("moment", DateFormatter.dateServerFormat(src.moment))
            }
            // These four flags are sent on every update whether or not they changed, unlike name,
            // moment and description.
            jsonObject.addProperty("shared", src.shared)
            jsonObject.addProperty("applicable", src.isApplicable)
            jsonObject.addProperty("vatEnabled", src.vatEnabled)
            jsonObject.addProperty("vatIncluded", src.vatIncluded)
            if (mInitialDocument.description != src.description) {
                jsonObject.addProperty("description", src.description)
            }
            // Only ids are compared. If the initial state id is "a" and src.state is null, the
            // second branch sends state as null. If both are null, or both have id "a", nothing is
            // added and the server value stays as it was.
            if (src.state?.id != mInitialDocument.state?.id && src.state != null) {
                jsonObject.add("state", mGson.toJsonTree(StateTO(mapper.apply(src.state?.id))))
            } else if (mInitialDocument.state?.id != src.state?.id && src.state == null) {
                jsonObject.add("state", null)
            }
            if (mInitialDocument.project?.id != src.project?.id && src.project != null) {
                jsonObject.add("project", mGson.toJsonTree(ProjectTO(meta = mapper.apply(src.project?.id))))
            } else if (mInitialDocument.project?.id != src.project?.id && src.project == null) {
                jsonObject.add("project", null)
            }
            if (mInitialDocument.contract?.id != src.contract?.id && src.contract != null) {
                jsonObject.add("contract", mGson.toJsonTree(ContractTO(meta = mapper.apply(src.contract?.id))))
            } else if (mInitialDocument.contract?.id != src.contract?.id && src.contract == null) {
                jsonObject.add("contract", null)
            }
            if (mInitialDocument.organization?.id != src.organization?.id && src.organization != null) {
                jsonObject.add("organization", mGson.toJsonTree(OrganizationTO(meta = mapper.apply(src.organization?.id))))
            } else if (mInitialDocument.organization?.id != src.organization?.id && src.organization == null) {
                jsonObject.add("organization", null)
            }
            if (mInitialDocument.counterparty?.id != src.counterparty?.id && src.counterparty != null) {
                jsonObject.add("agent", mGson.toJsonTree(CounterpartyTO(meta = mapper.apply(src.counterparty?.id))))
            } else if (mInitialDocument.counterparty?.id != src.counterparty?.id && src.counterparty == null) {
                jsonObject.add("agent", null)
            }
            if (mInitialDocument.owner?.id != src.owner?.id && src.owner != null) {
                jsonObject.add("owner", mGson.toJsonTree(EmployeeTO(meta = mapper.apply(src.owner?.id))))
            } else if (mInitialDocument.owner?.id != src.owner?.id && src.owner == null) {
                jsonObject.add("owner", null)
            }
            if (mInitialDocument.group?.id != src.group?.id && src.group != null) {
                jsonObject.add("group", mGson.toJsonTree(GroupTO(mapper.apply(src.group?.id))))
            } else if (mInitialDocument.group?.id != src.group?.id && src.group == null) {
                jsonObject.add("group", null)
            }
            // An unchanged currency id means no rate key at all, while a cleared currency sends a
            // RateTO with a null currency, as in the new-document branch.
            if (mInitialDocument.currency?.id != src.currency?.id && src.currency != null) {
                val rate = RateTO(CurrencyTO(meta = mapper.apply(src.currency?.id)))
                jsonObject.add("rate", mGson.toJsonTree(rate))
            } else if (mInitialDocument.currency?.id != src.currency?.id && src.currency == null) {
                val rate = RateTO(null)
                jsonObject.add("rate", mGson.toJsonTree(rate))
            }
            val attributesGson = GsonBuilder().serializeNulls().create()
            // Attributes are always added for an existing document, even when none changed;
            // deciding what each entry holds is left to the mapper with the initial attributes.
            val attributes = DocumentAttrToAttributeTOmapper(mInitialDocument.attributes, false, mFileMapper).apply(src.attributes)
            jsonObject.add("attributes", attributesGson.toJsonTree(attributes))

        }
        return jsonObject
    }

    /**
     * Returns true when the list is not null and has elements.
     */
    fun nullOrEmpty(list: List<Any>?): Boolean {
        // Despite the name, null gives false, an empty list gives false and a list with one
        // element gives true.
        return if (list == null || list.isEmpty()) {
            false
        } else {
            true
        }
    }
}
