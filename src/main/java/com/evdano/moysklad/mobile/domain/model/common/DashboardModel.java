/*
 * Deprecated mutable holder of dashboard figures: sales and orders each carry count, amount and
 * movement values, and money carries balance, income, outcome and movement, all BigDecimal fields
 * left null until assigned.
 */
package com.evdano.moysklad.mobile.domain.model.common;

import java.io.Serializable;
import java.math.BigDecimal;

@Deprecated
public class DashboardModel implements Serializable {

    public Amount sales;
    public Amount orders;
    public Money money;

    public static class Amount implements Serializable {
        public BigDecimal count;
        public BigDecimal amount;
        public BigDecimal movementAmount;
    }

    public static class Money implements Serializable {
        public BigDecimal balance;
        public BigDecimal income;
        public BigDecimal outcome;
        public BigDecimal movement;
    }
}
