/*
 * Maps a page of retail shift position transfer objects to domain positions, one per row, using
 * RetailShiftAssortmentMetaMapper for the assortment id and ImageMapper for the image.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity.retailshift

import com.evdano.moysklad.mobile.data.api.dto.DataList
import com.evdano.moysklad.mobile.data.api.dto.retailstore.RetailShiftPositionTO
import com.evdano.moysklad.mobile.domain.mappers.ImageMapper
import com.evdano.moysklad.mobile.domain.model.CurrentUser
import com.evdano.moysklad.mobile.domain.model.statistics.shiftinfo.RetailShiftPosition
import io.reactivex.functions.Function
import java.math.BigDecimal

class RetailShiftPositionsMapper : Function<DataList<RetailShiftPositionTO>,
        @JvmSuppressWildcards List<RetailShiftPosition>?> {
    /**
     * Returns null when rows is null; a null row still yields a position, whose fields stay null
     * except total and currency.
     */
    override fun apply(t: DataList<RetailShiftPositionTO>): List<RetailShiftPosition>? = t.rows
        ?.map { to ->
            val image = to?.image
            val assortment = to?.assortment
            val meta = if (to != null && assortment != null) assortment.meta else null
            RetailShiftPosition().apply {
                // id is set only when the row carries an assortment with a meta.
                id = meta?.let { RetailShiftAssortmentMetaMapper().apply(it) }
                name = to?.name
                archived = to?.archived
                code = to?.code
                article = to?.article
                quantity = to?.quantity
                uom = to?.uom
                meanPrice = to?.meanPrice
                discountSum = to?.discountSum
                // A missing total becomes zero, not null.
                total = to?.total ?: BigDecimal.ZERO //сумма позиции
                // Currency is not read from the row: every position gets the current user's
                // default currency.
                currency = CurrentUser.getDefaultCurrency()
                this.image = image?.let { ImageMapper().apply(image) }
            }
        }
}
