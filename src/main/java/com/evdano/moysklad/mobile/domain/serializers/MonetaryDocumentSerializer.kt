/*
 * Turns a monetary document into the JSON body sent to the server, extending the generic fields
 * produced by the base serializer. For payments, outgoing and incoming documents it adds their
 * type-specific references, then the amounts, purpose and paid operations shared by all monetary
 * documents. New documents get every field that has a value, while edits compare against the
 * initial document given at construction and mostly send only fields that changed.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.StoreTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Op2DocumentTOmapper
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.IIncoming
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IMonetaryDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IOutgoing
import com.evdano.moysklad.mobile.domain.model.documents.proto.monetary.IPayment
import java.lang.reflect.Type

class MonetaryDocumentSerializer(initialDocument: IDocument, isNewDocument: Boolean,
                                 fileMapper: FileDataTOMapper) : AbstractDocumentSerializer(initialDocument, isNewDocument, fileMapper) {
    override fun serialize(src: IDocument, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // Starts from the base serializer's output; asJsonObject throws if that output is not a
        // JSON object.
        val result = super.serialize(src, typeOfSrc, context).asJsonObject

        val id2metaMapper = Id2MetaMapper()
        // Both casts assume a monetary document; any other IDocument makes them throw
        // ClassCastException.
        val iMInitial = mInitialDocument as IMonetaryDocument
        val iM = src as IMonetaryDocument


        if (iM is IPayment) {
            if (mNewDocument) {
                // A new payment always sends both account links, adding a JSON null when an
                // account is missing.
                result.add("agentAccount", if (iM.counterpartyAccount != null)
                    mGson.toJsonTree(AccountTO(meta = id2metaMapper.apply(iM.counterpartyAccount?.id)))
                else
                    null)
                result.add("organizationAccount", if (iM.organizationAccount != null)
                    mGson.toJsonTree(AccountTO(meta = id2metaMapper.apply(iM.organizationAccount?.id)))
                else
                    null)
            } else {
                // On edit an account link is sent only when its id changed to a non-null account:
                // initial A and current B sends B; current null sends nothing.
                if ((iMInitial as IPayment).counterpartyAccount?.id != iM.counterpartyAccount?.id && iM.counterpartyAccount != null) {
                    result.add("agentAccount", mGson.toJsonTree(AccountTO(meta = id2metaMapper.apply(iM.counterpartyAccount?.id))))
                }
                if ((iMInitial as IPayment).organizationAccount?.id != iM.organizationAccount?.id && iM.organizationAccount != null) {
                    result.add("organizationAccount", mGson.toJsonTree(AccountTO(meta = id2metaMapper.apply(iM.organizationAccount?.id))))
                }
            }
        }

        if (iM is IOutgoing) {
            if (mNewDocument) {
                if (iM.expenseItem != null)
                    result.add("expenseItem", mGson.toJsonTree(StoreTO(meta = id2metaMapper.apply(iM.expenseItem?.id))))
            }
            else {
                // A changed, non-null expense item sends the new reference.
                if ((iMInitial as IOutgoing).expenseItem?.id != iM.expenseItem?.id && iM.expenseItem != null) {
                    result.add("expenseItem", mGson.toJsonTree(StoreTO(meta = id2metaMapper.apply(iM.expenseItem?.id))))
                } else if ((iMInitial as IOutgoing).expenseItem?.id != iM.expenseItem?.id && iM.expenseItem == null) {
                    // a removed expense item is sent as an explicit null
                    result.add("expenseItem", null)
                }
            }
        }

        if (iM is IIncoming) {
            // The income number is sent whenever present, for new and edited documents alike.
            if (iM.incomeNumber != null)
                result.addProperty("incomingNumber", iM.incomeNumber)

            if (mNewDocument) {
                if (iM.incomeDate != null)
                    result.addProperty("incomingDate", DateFormatter.dateServerFormat(iM.incomeDate))
            } else {
                // On edit a missing income date always goes out as an explicit JSON null, whether
                // or not it was set before; a present date is sent only when it differs from the
                // initial one.
                if (iM.incomeDate == null) {
                    result.add("incomingDate", GsonBuilder().serializeNulls().create().toJsonTree(iM.incomeDate))
                } else if ((iMInitial as IIncoming).incomeDate != iM.incomeDate) {
                    result.addProperty("incomingDate", DateFormatter.dateServerFormat(iM.incomeDate))
                }
            }
        }
        // Amounts are written on every call, changed or not.
        result.addProperty("sum", iM.sum)
        result.addProperty("vatSum", iM.vatSum)

        if (iM.paymentPurpose != null)
            result.addProperty("paymentPurpose", iM.paymentPurpose)

        if (iM.paidDocuments != null) {
            val gson = GsonBuilder().create()
            val op2DocumentTOmapper = Op2DocumentTOmapper()
            // Paid documents become the operations array through Op2DocumentTOmapper and a default
            // Gson rather than mGson.
            result.add("operations", gson.toJsonTree(op2DocumentTOmapper.apply(iM.paidDocuments!!)))
        }

        return result
    }
}
