/*
 * Turns a store document into the JSON tree sent to the server. The parent serializer builds the
 * common fields first. This class then adds store links, overhead and the sales-return link, and
 * last a positions array built by hand. The document passed to the constructor holds the state
 * before editing. For an existing document, source store, target store and overhead are compared
 * with it and sent only when they changed.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.StoreTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.ILoss
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IMove
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.IStocking
import java.lang.reflect.Type
import java.math.BigDecimal

class StoreDocumentSerializer(
    initialDocument: IStoreDocument,
    isNewDocument: Boolean,
    fileMapper: FileDataTOMapper): AbstractDocumentSerializer(initialDocument, isNewDocument, fileMapper) {

    override fun serialize(
        src: IDocument,
        typeOfSrc: Type,
        context: JsonSerializationContext): JsonElement {

        // The parent's result must be a JSON object, and every store-specific node below is added
        // to it in place.
        var resultTree = super.serialize(src, typeOfSrc, context).asJsonObject
        val mapper = Id2MetaMapper()
        val initialDocument = mInitialDocument as IStoreDocument
        // src must be an IStoreDocument, or this cast throws.
        val resultDoc = src as IStoreDocument

        // A new document sends every link it has, with no comparison against the initial state.
        if(mNewDocument) { //добавляем ноды связанные с доками
            // A move has a source and a target store, so its store goes out as sourceStore and is
            // skipped when null. Every other type always gets a store node, even when its store is
            // null.
            if(resultDoc.id?.type == EntityType.MOVE){
                if(resultDoc.store!=null) {
                    val metaTO = mapper.apply(resultDoc.store?.id)
                    resultTree.add("sourceStore", mGson.toJsonTree(StoreTO(meta = metaTO)))
                }
            } else {
                resultTree.add("store", mGson.toJsonTree(StoreTO(meta = mapper.apply(resultDoc.store?.id))))
            }
            if(resultDoc.id?.type == EntityType.MOVE){
                // Type MOVE is taken to mean the document implements IMove; if it does not, the
                // cast throws.
                if ((resultDoc as IMove).targetStore != null)
                    resultTree.add("targetStore", mGson.toJsonTree(StoreTO(meta = mapper.apply(resultDoc.targetStore?.id))))
            }
            if(resultDoc is IStocking &&  resultDoc.overhead != null){
                val overhead = resultDoc.overhead?.let {
                    val sum = resultDoc.overhead?.sum
                    // The sum is multiplied by 100 before sending, so an overhead of 12.50 goes
                    // out as 1250.00. distribution carries the server value of the overhead type.
                    OverheadTO(
                        sum = sum?.multiply(BigDecimal(100)),
                        distribution = (resultDoc as IStocking).overhead?.type?.serverValue)
                }
                resultTree.add("overhead", mGson.toJsonTree(overhead))
            }
            if(resultDoc is ILoss)
                // For a loss, a linked sales return is sent as a meta object built from its id.
                resultDoc.salesReturn?.let {
                    resultTree.add("salesReturn", mGson.toJsonTree(MetaObjectTO(meta = mapper.apply(it.id))))
                }
        } else {
            // For an existing move, each store is sent only when it is set and its id differs from
            // the initial document's, so an unchanged store is left out.
            if(resultDoc.id?.type == EntityType.MOVE){
                if(resultDoc.store != null && resultDoc.store?.id != initialDocument.store?.id)
                    resultTree.add("sourceStore", mGson.toJsonTree(StoreTO(meta = mapper.apply(resultDoc.store?.id))))
            } else {
                // Other types resend store on every update, whether it changed or not.
                resultTree.add("store", mGson.toJsonTree(StoreTO(meta = mapper.apply(resultDoc.store?.id))))
            }
            if(resultDoc.id?.type == EntityType.MOVE){
                // The initial document is cast to IMove as well, so it must be of the same kind as
                // the edited one.
                if((resultDoc as IMove).targetStore != null && resultDoc.targetStore?.id != (initialDocument as IMove).targetStore?.id)
                    resultTree.add("targetStore", mGson.toJsonTree(StoreTO(meta = mapper.apply(resultDoc.targetStore?.id))))
            }
            // Overhead is compared with the initial one by equality and sent only when different.
            // When this check is reached, the initial document must also be an IStocking, or the
            // cast throws.
            if(resultDoc is IStocking &&  resultDoc.overhead != null
                    && resultDoc.overhead != (initialDocument as IStocking).overhead){
                val overhead = resultDoc.overhead?.let {
                    val sum = resultDoc.overhead?.sum
                    OverheadTO(
                        sum = sum?.multiply(BigDecimal(100)),
                        distribution = resultDoc.overhead?.type?.serverValue
                    )
                }
                resultTree.add("overhead", mGson.toJsonTree(overhead))
            }
        }
        //позиции собираем руками
        if(resultDoc.id?.type!= EntityType.INVENTORY){
            // Inventory documents get no positions node. For all others, a separate Gson that
            // keeps null fields and uses GenericPositionSerializer turns each position into a
            // tree, and the array keeps list order.
            val positionsTree = JsonArray()
            val gson = GsonBuilder()
                .serializeNulls()
                .registerTypeAdapter(
                    GenericPosition::class.java,
                    GenericPositionSerializer()
                )
                .create()
            resultDoc.positions.forEach { position -> positionsTree.add(gson.toJsonTree(position)) }
            resultTree.add("positions", positionsTree)
        }
        return resultTree
    }
}
