/*
 * Turns a trade document into the JSON body sent to the server, on top of the fields the inherited
 * AbstractDocumentSerializer already writes. serialize first takes the common fields from
 * super.serialize, then adds store and account references, then the full positions array, and
 * finally fields specific to the document's EntityType. A new document gets every reference
 * written, while an existing one is compared with the initial document given to the constructor so
 * that most references are written only when they changed. The initial document and the
 * new-document flag are held by the base class and read here as mInitialDocument and mNewDocument.
 */
package com.evdano.moysklad.mobile.domain.serializers

import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.common.utils.isNotMetaEqual
import com.evdano.moysklad.mobile.data.api.dto.CounterpartyTO
import com.evdano.moysklad.mobile.data.api.dto.common.AccountTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.data.api.dto.common.StoreTO
import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.FileDataTOMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.Id2MetaMapper
import com.evdano.moysklad.mobile.domain.mappers.toTOmappers.MetaObjListTOMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.CustomerOrder
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Demand
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.InvoiceIn
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.InvoiceOut
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.PurchaseOrder
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.SalesReturn
import com.evdano.moysklad.mobile.domain.model.documents.impl.trade.Supply
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocument
import com.evdano.moysklad.mobile.domain.model.documents.proto.trade.ITradeDocument

import java.lang.reflect.Type
import java.math.BigDecimal

/**
 * The initial document passed here must be the same concrete type as every document later
 * serialized, because the type branches below cast mInitialDocument with a hard cast chosen by the
 * current document's type.
 */
class TradeDocumentSerializer(initialDocument: ITradeDocument, isNewDocument: Boolean, fileMapper: FileDataTOMapper)
    : AbstractDocumentSerializer(initialDocument, isNewDocument, fileMapper) {

    override fun serialize(src: IDocument, typeOfSrc: Type, context: JsonSerializationContext): JsonElement {
        // The result must be a JsonObject, since asJsonObject below throws IllegalStateException
        // for any other element; every later step adds to or overwrites keys in that same object.
        val o = super.serialize(src, typeOfSrc, context)

        val mapper = Id2MetaMapper()
        // This Gson instance is used only for positions, so null fields inside each position are
        // kept as JSON nulls while the inherited mGson handles all other values.
        val gson = GsonBuilder()
            .serializeNulls()
            .registerTypeAdapter(GenericPosition::class.java, GenericPositionSerializer())
            .create()

        @Suppress("UNCHECKED_CAST")
        val initialDocument = mInitialDocument as ITradeDocument
        val currentDocument = src as ITradeDocument

        val json = o.asJsonObject
        // For a new document the store key is added only when a store is set, but both account
        // keys are always present and hold JsonNull when the account is missing.
        if (mNewDocument) {
            if (currentDocument.store != null) {
                json.add("store", mGson.toJsonTree(StoreTO(meta = mapper.apply(currentDocument.store?.id))))
            }

            json.add("agentAccount", if (currentDocument.counterpartyAccount != null)
                mGson.toJsonTree(AccountTO(meta = mapper.apply(currentDocument.counterpartyAccount?.id))) else null)
            json.add("organizationAccount", if (currentDocument.organizationAccount != null)
                mGson.toJsonTree(AccountTO(meta = mapper.apply(currentDocument.organizationAccount?.id))) else null)

        } else {
            // for an existing document only changed references are sent
            if (initialDocument.counterpartyAccount?.id != currentDocument.counterpartyAccount?.id && currentDocument.counterpartyAccount != null) {
                json.add("agentAccount", mGson.toJsonTree(AccountTO(meta = mapper.apply(currentDocument.counterpartyAccount?.id))))
            }
            if (initialDocument.organizationAccount?.id != currentDocument.organizationAccount?.id && currentDocument.organizationAccount != null) {
                json.add("organizationAccount", mGson.toJsonTree(AccountTO(meta = mapper.apply(currentDocument.organizationAccount?.id))))
            }

            // Unlike the accounts, a store that was removed is sent as JsonNull, so the server
            // sees the removal; an unchanged store writes no key.
            if (initialDocument.store?.id != currentDocument.store?.id && currentDocument.store != null) {
                json.add("store", mGson.toJsonTree(StoreTO(meta = mapper.apply(currentDocument.store?.id))))
            } else if (initialDocument.store?.id != currentDocument.store?.id && currentDocument.store == null) {
                json.add("store", null)
            }
        }
        // Positions are not diffed: the whole list is rebuilt from the current document on every
        // call, so an empty list still yields an empty array under positions.
        val positions = JsonArray()
        currentDocument.positions.forEach {
            val object1 = gson.toJsonTree(it)
            positions.add(object1)

        }
        json.add("positions", positions)

        // A null id or a type not listed here leaves the JSON with only the common fields,
        // references and positions.
        when(src.id?.type) {
            EntityType.PURCHASE_ORDER -> {
                @Suppress("UNCHECKED_CAST")
                val initial  = mInitialDocument as PurchaseOrder
                val purchaseOrder = src as PurchaseOrder

                // Linked customer orders are written for a new document or when isNotMetaEqual
                // reports a difference from the initial list; otherwise the key is left out.
                if (mNewDocument || initial.customerOrders.isNotMetaEqual(purchaseOrder.customerOrders)) {
                    json.add("customerOrders", mGson.toJsonTree(MetaObjListTOMapper().apply(purchaseOrder.customerOrders)))
                }

                // deliveryPlannedMoment is written on every call, as a formatted server date when
                // set and as JsonNull when not, so clearing the date is always sent.
                purchaseOrder.deliveryPlannedMoment?.let {
                    json.addProperty("deliveryPlannedMoment", DateFormatter.dateServerFormat(purchaseOrder.deliveryPlannedMoment))
                } ?: run { json.add("deliveryPlannedMoment",  null) }

                if (nullOrEmpty(purchaseOrder.supplies)) {
                    json.add("demands", mGson.toJsonTree(MetaObjListTOMapper().apply(purchaseOrder.supplies)))
                }

            }
            EntityType.CUSTOMER_ORDER -> {
                @Suppress("UNCHECKED_CAST")
                val initial  = mInitialDocument as CustomerOrder
                val customerOrder = src as CustomerOrder

                customerOrder.deliveryPlannedMoment?.let {
                    json.addProperty("deliveryPlannedMoment", DateFormatter.dateServerFormat(customerOrder.deliveryPlannedMoment))
                } ?: run { json.add("deliveryPlannedMoment", null) }

                if (nullOrEmpty(customerOrder.demands)) {
                    json.add("demands", mGson.toJsonTree(MetaObjListTOMapper().apply(customerOrder.demands)))
                }

            }

            EntityType.DEMAND -> {
                val initialDemand = mInitialDocument as Demand
                val demand = src as Demand

                // Consignee and carrier follow the same three cases as the store: changed to a
                // value writes its meta, changed to null writes JsonNull, unchanged writes
                // nothing.
                if(initialDemand.consignee?.id != demand.consignee?.id && demand.consignee != null){
                    json.add("consignee", mGson.toJsonTree(CounterpartyTO(meta = mapper.apply(demand.consignee?.id))))
                } else if (initialDemand.consignee?.id != demand.consignee?.id && demand.consignee == null) {
                    json.add("consignee", null)
                }
                if(initialDemand.carrier?.id != demand.carrier?.id && demand.carrier != null){
                    json.add("carrier", mGson.toJsonTree(CounterpartyTO(meta = mapper.apply(demand.carrier?.id))))
                } else if (initialDemand.carrier?.id != demand.carrier?.id && demand.carrier == null) {
                    json.add("carrier", null)
                }

                // Each text field is compared with equals and sent only when it differs from the
                // initial document, including a change to null, which addProperty stores as
                // JsonNull.
                if(initialDemand.transportFacilityNumber != demand.transportFacilityNumber)
                    json.addProperty("transportFacilityNumber", demand.transportFacilityNumber)
                if(initialDemand.shippingInstructions != demand.shippingInstructions)
                    json.addProperty("shippingInstructions", demand.shippingInstructions)
                if(initialDemand.cargoName != demand.cargoName)
                    json.addProperty("cargoName", demand.cargoName)
                if(initialDemand.stateContractId != demand.stateContractId)
                    json.addProperty("stateContractId", demand.stateContractId)
                if(initialDemand.transportFacility != demand.transportFacility)
                    json.addProperty("transportFacility", demand.transportFacility)
                if(initialDemand.goodPackQuantity != demand.goodPackQuantity)
                    json.addProperty("goodPackQuantity", demand.goodPackQuantity)
                // The overhead is sent only when it differs and is present, so removing it sends
                // nothing. Its sum is multiplied by 100 before sending, for example 12.5 becomes
                // 1250.0, and the distribution comes from the overhead type's serverValue.
                if (initialDemand.overhead != demand.overhead && demand.overhead != null) {
                    json.add("overhead", mGson.toJsonTree(OverheadTO(sum = demand.overhead?.sum?.multiply(BigDecimal(100)), distribution = demand.overhead?.type?.serverValue)))
                }
                // The linked customer order is written whenever one is set, whether or not it
                // changed.
                if (demand.customerOrder != null) {
                    json.add("customerOrder", mGson.toJsonTree(MetaObjectTO(meta = mapper.apply(demand.customerOrder?.id))))
                }
                if (nullOrEmpty(demand.invoices)) {
                    json.add("invoicesOut", mGson.toJsonTree(MetaObjListTOMapper().apply(demand.invoices)))
                }
            }

            EntityType.SUPPLY -> {
                val initialSupply = mInitialDocument as Supply
                val supply = src as Supply

                // The income date is sent only when it changed, and a cleared date becomes
                // JsonNull under incomingDate.
                if(initialSupply.incomeDate != supply.incomeDate){
                    if (supply.incomeDate != null) {
                        json.addProperty("incomingDate", DateFormatter.dateServerFormat(supply.incomeDate))
                    } else {
                        json.add("incomingDate", null)
                    }
                }

                if(initialSupply.incomeNumber != supply.incomeNumber)
                    json.addProperty("incomingNumber", supply.incomeNumber)

                if (initialSupply.overhead != supply.overhead && supply.overhead != null) {
                    json.add("overhead", mGson.toJsonTree(OverheadTO(sum = supply.overhead?.sum?.multiply(BigDecimal(100)), distribution = supply.overhead?.type?.serverValue)))
                }

                if (nullOrEmpty(supply.invoices)) {
                    json.add("invoicesIn", mGson.toJsonTree(MetaObjListTOMapper().apply(supply.invoices)))
                }

                // As with the demand's customer order, the purchase order reference is written
                // whenever it is set, with no comparison against the initial document.
                if (supply.purchaseOrder != null) {
                    json.add("purchaseOrder", mGson.toJsonTree(MetaObjectTO(meta = mapper.apply(supply.purchaseOrder?.id))))
                }
            }

            EntityType.INVOICE_OUT -> {
                val initialDocument = mInitialDocument as InvoiceOut
                val doc = src as InvoiceOut

                // paymentPlannedMoment is written on every call; a missing date makes the let
                // return null, which addProperty stores as JsonNull.
                json.addProperty("paymentPlannedMoment", doc.paymentPlannedMoment?.let { DateFormatter.dateServerFormat(it) })

                if (doc.customerOrder != null) {
                    json.add("customerOrder", mGson.toJsonTree(MetaObjectTO(meta = mapper.apply(doc.customerOrder?.id))))
                }

                if (nullOrEmpty(doc.demands)) {
                    json.add("demands", mGson.toJsonTree(MetaObjListTOMapper().apply(doc.demands)))
                }

            }

            EntityType.INVOICE_IN -> {
                val initialDocument = mInitialDocument as InvoiceIn
                val doc = src as InvoiceIn


                // Payment date, incoming number and incoming date are all written on every call
                // without comparing them to the initial document.
                json.addProperty("paymentPlannedMoment", doc.paymentPlannedMoment?.let { DateFormatter.dateServerFormat(it) })

                if (doc.purchaseOrder != null) {
                    json.add("purchaseOrder", mGson.toJsonTree(MetaObjectTO(meta = mapper.apply(doc.purchaseOrder?.id))))
                }

                if (nullOrEmpty(doc.supplies)) {
                    json.add("supplies", mGson.toJsonTree(MetaObjListTOMapper().apply(doc.supplies)))
                }

                json.addProperty("incomingNumber", doc.incomeNumber ?: "")
                json.addProperty("incomingDate", doc.incomeDate?.let { DateFormatter.dateServerFormat(it) })
            }

            EntityType.SALES_RETURN -> {
                // The safe cast gives null when the initial document is not a SalesReturn, and
                // that skips the block. The demand reference is read from the initial document
                // rather than from src, so edits to the current document's demand do not reach
                // this key.
                val initialDocument = mInitialDocument as? SalesReturn

                if (initialDocument?.demand?.id != null) {
                    json.add("demand", mGson.toJsonTree(MetaObjectTO(meta = mapper.apply(initialDocument.demand?.id))))
                }
            }

            else ->
                Unit

        }

        // The returned element is the same object that super.serialize built, now with all the
        // keys added above.
        return json
    }
}
