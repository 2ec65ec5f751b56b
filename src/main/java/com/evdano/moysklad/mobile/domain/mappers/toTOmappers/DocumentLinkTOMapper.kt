/*
 * Builds the link payload that ties a document to a related one, picking a DocumentLinkTO shape
 * from the source and destination entity types. Every shape wraps the same meta built from the
 * given id. They differ in whether the source type is included, whether the meta sits in a list or
 * alone, and in a boolean flag. A null id or null source type yields null.
 */
package com.evdano.moysklad.mobile.domain.mappers.toTOmappers

import com.evdano.moysklad.mobile.common.function.UniFunction
import com.evdano.moysklad.mobile.data.api.dto.DocumentLinkTO
import com.evdano.moysklad.mobile.data.api.dto.common.MetaObjectTO
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.common.Id

class DocumentLinkTOMapper(private val sourceType: EntityType?, private val destinationType: EntityType?) : UniFunction<Id?, DocumentLinkTO?> {
    override fun apply(id: Id?): DocumentLinkTO? {
        id ?: return null


        if (sourceType == null) {
            return null
        }

        val res: DocumentLinkTO

        // Customer order: a PURCHASE_ORDER destination gets the typed list form; any other or null
        // destination gets the single meta with flag false.
        if (sourceType == EntityType.CUSTOMER_ORDER) {
            if (destinationType != null) {
                when (destinationType) {
                    EntityType.PURCHASE_ORDER -> {
                        val list = ArrayList<MetaObjectTO>()
                        list.add(MetaObjectTO(id2MetaMapper.apply(id)))
                        res = DocumentLinkTO(
                            sourceType,  list
                        )
                    }
                    else ->
                        res = DocumentLinkTO(
                            MetaObjectTO(id2MetaMapper.apply(id)), false)
                }
            } else
                res = DocumentLinkTO(
                        MetaObjectTO(id2MetaMapper.apply(id)), false)
        } else if (sourceType == EntityType.PURCHASE_ORDER) {
            // A purchase-order source always gets the single meta with flag true, whatever the
            // destination.
            res = DocumentLinkTO(
                MetaObjectTO(id2MetaMapper.apply(id)), true)
        } else if (
            (sourceType == EntityType.DEMAND && destinationType == EntityType.INVOICE_OUT) ||
            (sourceType == EntityType.SUPPLY && destinationType == EntityType.INVOICE_IN)) {
            // Checked before the next branch, so DEMAND to INVOICE_OUT gets a list, while DEMAND
            // to any other destination reaches the typed single-meta form below.
            res = DocumentLinkTO(
                sourceType,  listOf(MetaObjectTO(id2MetaMapper.apply(id)))
            )
        } else if (sourceType == EntityType.INVENTORY || sourceType == EntityType.DEMAND
                || sourceType == EntityType.SALES_RETURN) {
            res = DocumentLinkTO(
                    sourceType, MetaObjectTO(id2MetaMapper.apply(id)))
        } else {
            // Every other source type gets the typed list form.
            val list = ArrayList<MetaObjectTO>()
            list.add(MetaObjectTO(id2MetaMapper.apply(id)))
            res = DocumentLinkTO(
                sourceType,  list
            )
        }
        return res
    }

    /**
     * Created on the first apply call that passes the null checks.
     */
    private val id2MetaMapper: Id2MetaMapper by lazy {
        Id2MetaMapper()
    }
}
