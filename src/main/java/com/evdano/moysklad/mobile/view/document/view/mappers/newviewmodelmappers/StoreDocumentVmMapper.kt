/*
 * Turns a store document into the NewStoreDocumentVm that the document view shows, as an RxJava
 * Function so it can sit in a map step. apply fills every view-model field from one private helper
 * per section. The goods section branches on the runtime type of the document, Inventory or Move.
 * Linked documents go to a LinkedDocumentVmMapper that is built once per mapper and shares its
 * context. The edit, print and revise flags all come from checkEntityPermission on the same
 * document.
 */
package com.evdano.moysklad.mobile.view.document.view.mappers.newviewmodelmappers

import android.content.Context

import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.common.formatters.DateFormatter
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Inventory
import com.evdano.moysklad.mobile.domain.model.documents.impl.store.Move
import com.evdano.moysklad.mobile.domain.model.documents.proto.store.IStoreDocument
import com.evdano.moysklad.mobile.domain.providers.EntityPermissionTypes
import com.evdano.moysklad.mobile.domain.providers.checkEntityPermission
import com.evdano.moysklad.mobile.domain.providers.isDeletePermissionGranted
import com.evdano.moysklad.mobile.view.common.DocumentHelper
import com.evdano.moysklad.mobile.view.document.common.FieldType
import com.evdano.moysklad.mobile.view.document.edit.viewmodel.Field
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.LinkedDocumentVm
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.LinkedDocumentVmMapper
import com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel.NewStoreDocumentVm

import io.reactivex.functions.Function

import java.util.ArrayList
import java.util.EnumMap

class StoreDocumentVmMapper<T : IStoreDocument>(
    val context: Context
)  : Function<T, NewStoreDocumentVm> {
    /**
     * Built lazily, so it is created the first time a linked document is mapped and reused after
     * that; a document with no linked documents never creates it.
     */
    private val linkedDocumentVmMapper: LinkedDocumentVmMapper by lazy { LinkedDocumentVmMapper(context) }

    override fun apply(t: T): NewStoreDocumentVm {
        // positions, ttnSection and the counterparty map are always empty here; the position count
        // reaches the view only through positionsCount.
        return NewStoreDocumentVm(
            name = t.name ?: "",
            docType = t.id?.type ?: EntityType.UNKNOWN,
            documentTypeName = provideDocumentTypeName(t),
            date = provideDate(t),
            isDraft = !t.isApplicable,
            state = t.state,
            counterpartySection = provideCounterpartySection(),
            orgSection = provideOrgSection(t),
            ownerEmployeeName = t.owner?.shortFio ?: "",
            ownerGroupName = t.group?.name ?: "",
            isShared = t.shared == true,
            isPrintable = isPrintable(t),
            isEditable = isEditable(t),
            isDeletable = t.isDeletePermissionGranted(),
            isRevisable = isRevisable(t),
            goodsSection = provideGoodsSection(t),
            positions = emptyList(),
            total = t.sum,
            positionsCount = providePositionsCount(t),
            documentSection = provideDocumentsSection(t),
            documentAttributes = t.attributes ?: emptyList(),
            ttnSection = emptyList(),
            linkedDocuments = provideLinkedDocuments(t)
        )
    }

    private fun provideLinkedDocuments(t: T): List<LinkedDocumentVm> = t.getLinkedDocuments().map { linkedDocumentVmMapper.apply(it) }

    /**
     * Inventory takes its count from its own positionsCount field, other types from the size of
     * documentPositions, and a document with no id counts as 0 even if it has positions.
     */
    private fun providePositionsCount(t: T): Int {

        return when (t.id?.type) {
            // This cast needs every document whose id type is INVENTORY to be an Inventory
            // instance; any other class with that type throws ClassCastException here.
            EntityType.INVENTORY -> (t as Inventory).positionsCount
            null -> 0
            else -> t.documentPositions.size
        }

    }

    /**
     * Inventory is never revisable. Any other type needs UPDATE permission, so a Move with UPDATE
     * gives true and an Inventory with UPDATE gives false.
     */
    private fun isRevisable(t: T): Boolean = t.id?.type != EntityType.INVENTORY
            && t.checkEntityPermission(EntityPermissionTypes.UPDATE)

    private fun isEditable(t: T): Boolean = t.checkEntityPermission(EntityPermissionTypes.UPDATE)

    private fun isPrintable(t: T): Boolean = t.checkEntityPermission(EntityPermissionTypes.PRINT)

    /**
     * The pattern gives a two-digit day, month and 24-hour time, with a four-digit year.
     */
    private fun provideDate(t: T): String = DateFormatter.dateFormat(t.moment, "dd.MM.yyyy HH:mm")

    private fun provideDocumentTypeName(t: T): String =
        DocumentHelper.provideFullNameNominative(t.id?.type ?: EntityType.UNKNOWN, context)

    /**
     * Rows keep insertion order, so the currency row, when present, always comes before the
     * subtype rows.
     */
    private fun provideGoodsSection(t: T): List<Field<*>> {
        val goods = ArrayList<Field<*>>()

        val currency = t.currency

        // A null currency, a null name and a blank name all leave out the currency row.
        if (currency?.name?.isNotBlank() == true) {
            goods.add(
                Field(
                    type = FieldType.CURRENCY,
                    name = FieldType.CURRENCY.name.lowercase(),
                    value = currency.name
                )
            )
        }

        // Store documents that are neither Inventory nor Move get at most the currency row.
        when (t) {
            is Inventory -> {
                addInventoryGoodsSectionField(t, goods)
            }

            is Move -> {
                addMoveGoodsSectionFields(t, goods)
            }

        }

        return goods
    }

    private fun addMoveGoodsSectionFields(
        t: Move,
        goods: ArrayList<Field<*>>
    ) {

        val overhead = t.overhead

        // The overhead rows are added only when the Move has an overhead, type row first and then
        // value row.
        overhead?.let { overheadInstance ->
            if (overheadInstance.type.toString().isNotBlank()) {
                goods.add(
                    Field(
                        type = FieldType.OVERHEAD_TYPE,
                        name = FieldType.OVERHEAD_TYPE.name.lowercase(),
                        value = overheadInstance.type.clientValue,
                    )
                )
            }

            if (overheadInstance.sum.toString().isNotBlank()) {
                goods.add(
                    Field(
                        type = FieldType.OVERHEAD_VALUE,
                        name = FieldType.OVERHEAD_VALUE.name.lowercase(),
                        value = overheadInstance.sum.toString(),
                    )
                )
            }
        }



        // The source store row is always added, and its value is null when no store is set, so the
        // view still shows the labelled row. Unlike the currency and overhead rows, its label
        // comes from a string resource and not from the lowercase enum name.
        val sourceStore = t.store
        if (sourceStore != null) {
            goods.add(
                Field(
                    type = FieldType.STORE,
                    name = context.getString(R.string.doc_source_store),
                    value = sourceStore.name,
                )
            )
        } else {
            goods.add(
                Field(
                    type = FieldType.STORE,
                    name = context.getString(R.string.doc_source_store),
                    value = null
                )
            )
        }

        // The target store row follows the same rule and always comes after the source store row.
        val targetStore = t.targetStore
        if (targetStore != null) {
            goods.add(
                Field(
                    type = FieldType.STORE_TARGET,
                    name = context.getString(R.string.doc_target_store),
                    value = targetStore.name,
                )
            )
        } else {
            goods.add(
                Field(
                    type = FieldType.STORE_TARGET,
                    name = context.getString(R.string.doc_target_store),
                    value = null
                )
            )
        }
    }

    /**
     * Adds exactly one store row, and its value is null when the document has no store or the
     * store has no name.
     */
    private fun addInventoryGoodsSectionField(t: T, goods: ArrayList<Field<*>>) {
        val store = t.store?.name

        val storeField = Field(
            type = FieldType.STORE,
            name = context.getString(R.string.doc_store),
            value = store
        )

        goods.add(storeField)
    }


    /**
     * The map always holds the ORG_NAME key, with an empty string when there is no organization or
     * it has no name.
     */
    private fun provideOrgSection(t: T): EnumMap<FieldType, String> {
        val org = EnumMap<FieldType, String>(FieldType::class.java)
        org[FieldType.ORG_NAME] = t.organization?.name ?: ""
        return org
    }

    /**
     * Returns a new empty map on every call, so no counterparty fields are shown for store
     * documents.
     */
    private fun provideCounterpartySection(): EnumMap<FieldType, String> {

        val result = EnumMap<FieldType, String>(FieldType::class.java)

        return result

    }

    /**
     * The comment row comes first and then the project row. Each is added only when non-blank, so
     * a description of only spaces adds nothing and the list can be empty.
     */
    private fun provideDocumentsSection(t: T): List<Field<*>> {
        val documents = ArrayList<Field<*>>()

        t.description?.let {
            if (it.isNotBlank()) {
                documents.add(
                    Field(
                        type = FieldType.COMMENT,
                        name = FieldType.COMMENT.name.lowercase(),
                        value = it
                    )
                )
            }
        }

        t.project?.name?.let {
            if (it.isNotBlank()) {
                documents.add(
                    Field(
                        type = FieldType.PROJECT,
                        name = FieldType.PROJECT.name.lowercase(),
                        value = it
                    )
                )
            }
        }

        return documents
    }

}

/**
 * The Java Field constructor takes no named arguments, so the rows above are built through this
 * Kotlin form of it. A row built here carries no error.
 */
private fun <V> Field(type: FieldType, name: String, value: V): Field<V> = Field(type, name, value, null)
