/*
 * Display row for one position of a move document: it carries the ordinary position values plus an
 * extra targetStock quantity. It hands zero reserve and zero in-transit to the parent constructor.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel;

import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.positions.GenericPosition;

import java.math.BigDecimal;

public class DocMovePositionViewModel extends DocPositionViewModel {

    /**
     * This field is not final, unlike the inherited ones, so other code may reassign it after
     * construction.
     */
    public BigDecimal targetStock;

    public DocMovePositionViewModel(String title,
            EntityType type,
            String name,
            String price,
            BigDecimal discount,
            String sum,
            String currency,
            BigDecimal quantity,
            String imageUrl,
            BigDecimal needToShip,
            BigDecimal availQuantity,
            BigDecimal stock,
            BigDecimal targetStock,
            GenericPosition.Availability availability) {
        // The two zeros fill the parent's reserve and inTransit parameters, in that order, so
        // these two fields always read zero for positions built here.
        super(
                title,
                type,
                name,
                price,
                discount,
                sum,
                currency,
                quantity,
                imageUrl,
                needToShip,
                availQuantity,
                stock,
                BigDecimal.ZERO,
                BigDecimal.ZERO,
                availability
        );
        this.targetStock = targetStock;
    }
}
