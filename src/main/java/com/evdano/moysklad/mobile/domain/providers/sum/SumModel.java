/*
 * Mutable result of a payment calculation; its fields start null and SumProvider fills them.
 */
package com.evdano.moysklad.mobile.domain.providers.sum;

import java.math.BigDecimal;

public class SumModel {
    public BigDecimal toPay = null;
    public BigDecimal unpaid = null;
    public BigDecimal alreadyPaid = null;

    /**
     * Both unpaid and alreadyPaid must be non-null, otherwise add throws NullPointerException.
     */
    public BigDecimal totalToPayForOp() {
        return unpaid.add(alreadyPaid);
    }
}
