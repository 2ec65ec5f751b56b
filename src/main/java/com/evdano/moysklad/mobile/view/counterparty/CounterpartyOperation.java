/*
 * Tells the counterparty screen whether to view, edit or create a counterparty.
 */
package com.evdano.moysklad.mobile.view.counterparty;

import java.io.Serializable;

public enum CounterpartyOperation implements Serializable {
    READ,
    EDIT,
    NEW
}
