/*
 * Plain holder for the counterparty screen's field lists, grouped by section, plus one standalone
 * property field.
 */
package com.evdano.moysklad.mobile.view.counterparty.common;

import java.util.List;

public class CounterpartyViewModel {

    public List<Field<?>> commonCpInfo;
    public List<Field<?>> properties;
    public List<Field<?>> group;
    public List<Field<?>> contactPersons;
    public List<Field<?>> accounts;

    public Field<?> propertyInfo;
}
