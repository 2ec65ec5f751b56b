/*
 * Converts an OverheadTO into an Overhead, scaling the sum down by 100 and resolving the
 * distribution into an OverheadType through the type's companion lookup.
 */
package com.evdano.moysklad.mobile.domain.mappers.entity;

import com.evdano.moysklad.mobile.data.api.dto.documents.generalentities.OverheadTO;
import com.evdano.moysklad.mobile.domain.model.documents.Overhead;

import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class OverheadMapper implements Function<OverheadTO, Overhead> {

    @Override
    public Overhead apply(final OverheadTO overheadTO) throws Exception {
        if (overheadTO == null)
            return null;

        // The sum is divided by 100 at scale 2 with half-up rounding, so 1005.5 becomes 10.055 and
        // then 10.06. A null sum becomes zero.
        BigDecimal sum = overheadTO.getSum() != null ? overheadTO.getSum()
                .divide(new BigDecimal(100), 2, RoundingMode.HALF_UP) : BigDecimal.ZERO;
        Overhead.OverheadType type = Overhead.OverheadType.Companion.getOverhead(overheadTO.getDistribution());

        return new Overhead(sum, type);
    }
}
