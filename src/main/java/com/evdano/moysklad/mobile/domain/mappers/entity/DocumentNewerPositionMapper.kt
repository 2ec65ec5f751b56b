/*
 * Converts network position transfer objects into domain positions in two forms. The first is a
 * GenericPosition with the full set of quantities plus country, gtd, reason, cost and tracking
 * codes. The second is a lighter DocumentPosition whose extra data is delegated to the
 * position-extras mapper. Both methods first derive a position entity type from the owning
 * document's type, which is used only to generate an id when the position has no meta. Missing
 * amounts default to zero in both.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity

import com.evdano.moysklad.mobile.data.api.dto.newremap.NewPositionTO
import com.evdano.moysklad.mobile.domain.mappers.NewMetaMapper
import com.evdano.moysklad.mobile.domain.mappers.NewerCountryMapper
import com.evdano.moysklad.mobile.domain.mappers.entity.documentpositions.NewerPositionExtrasMapper
import com.evdano.moysklad.mobile.domain.mappers.lists.TrackingCodesMapper
import com.evdano.moysklad.mobile.domain.mappers.newremap.NewerSingleAssortmentMapper
import com.evdano.moysklad.mobile.domain.model.EntityType
import com.evdano.moysklad.mobile.domain.model.EntityType.*
import com.evdano.moysklad.mobile.domain.model.common.Id.IdHelper.generateId
import com.evdano.moysklad.mobile.domain.model.documents.positions.DocumentPosition
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition
import java.math.BigDecimal.ZERO
import javax.inject.Inject

class DocumentNewerPositionMapper @Inject constructor(
        private val metaMapper: NewMetaMapper,
        private val assortmentMapper: NewerSingleAssortmentMapper,
        private val codesMapper: TrackingCodesMapper,
        private val positionExtrasMapper: NewerPositionExtrasMapper,
        private val gdtMapper: NewGdtMapper,
        private val countryMapper: NewerCountryMapper
) {


    fun genericPositionFromNetwork(positionTO: NewPositionTO, docType: EntityType): GenericPosition {
        // For example, RETAIL_SALES_RETURN gives POSITION_SALES_RETURN. Any document type not
        // listed falls back to POSITION_CUSTOMER_ORDER.
        val positionType = when (docType) {
            EntityType.DEMAND -> POSITION_DEMAND
            EntityType.PURCHASE_ORDER -> POSITION_PURCHASE_ORDER
            EntityType.INVOICE_OUT -> POSITION_INVOICE
            EntityType.INVENTORY -> POSITION_INVENTORY
            EntityType.MOVE -> POSITION_MOVE
            EntityType.PREPAYMENT -> POSITION_PREPAYMENT
            EntityType.PREPAYMENT_RETURN -> POSITION_PREPAYMENT_RETURN
            EntityType.RETAIL_DEMAND, EntityType.RETAIL_SALES_RETURN -> POSITION_SALES_RETURN
            EntityType.LOSS -> POSITION_LOSS
            EntityType.ENTER -> POSITION_ENTER
            else -> POSITION_CUSTOMER_ORDER
        }
        return GenericPosition(
                id = positionTO.meta?.let { metaMapper.fromNetwork(it) } ?: generateId(positionType),
                price = positionTO.price ?: ZERO,
                discount = positionTO.discount ?: ZERO,
                quantity = positionTO.quantity ?: ZERO,
                reserve = positionTO.reserve ?: ZERO,
                inTrasnit = positionTO.inTransit ?: ZERO,
                shipped = positionTO.shipped ?: ZERO,
                vat = positionTO.vat ?: 0,
                assortment = assortmentMapper.fromNetwork(positionTO.assortment!!)
        ).also {
            // Country and gtd stay null when absent. Tracking codes are always mapped, from an
            // empty list when the server sends none.
            it.country = positionTO.country?.let(countryMapper::fromNetwork)
            it.gtd = positionTO.gtd?.let(gdtMapper::fromNetwork)
            it.reason = positionTO.reason
            it.cost = positionTO.cost
            it.trackingCodes = codesMapper.fromNetwork(
                    positionTO.trackingCodes ?: emptyList()
            )
        }
    }

    fun documentPositionFromNetwork(t: NewPositionTO, documentType: EntityType
    ): DocumentPosition {
        // This table differs from the one above: PREPAYMENT and PREPAYMENT_RETURN are not listed
        // and so give POSITION_CUSTOMER_ORDER. Also, SALES_RETURN rather than RETAIL_SALES_RETURN
        // maps to POSITION_SALES_RETURN.
        val positionType = when (documentType) {
            EntityType.DEMAND -> POSITION_DEMAND
            EntityType.PURCHASE_ORDER -> POSITION_PURCHASE_ORDER
            EntityType.INVOICE_OUT -> POSITION_INVOICE
            EntityType.INVENTORY -> POSITION_INVENTORY
            EntityType.MOVE -> POSITION_MOVE
            EntityType.RETAIL_DEMAND, EntityType.SALES_RETURN -> POSITION_SALES_RETURN
            EntityType.LOSS -> POSITION_LOSS
            EntityType.ENTER -> POSITION_ENTER
            else -> POSITION_CUSTOMER_ORDER
        }

        // Unlike GenericPosition, a null assortment stays null here. Everything beyond id, price
        // and quantity comes from positionExtrasMapper, which also receives the document type.
        return DocumentPosition(
                id = t.meta?.let { NewMetaMapper().fromNetwork(it) } ?: generateId(positionType),
                price = t.price ?: ZERO,
                quantity = t.quantity ?: ZERO,
                assortment = t.assortment?.let { assortmentMapper.fromNetwork(it) },
                positionExtras = positionExtrasMapper.fromNetwork(t, documentType)
        )

    }
}
