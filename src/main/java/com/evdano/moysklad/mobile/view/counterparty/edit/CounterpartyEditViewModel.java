/*
 * Empty deprecated class with no members or behaviour.
 */
package com.evdano.moysklad.mobile.view.counterparty.edit;

@Deprecated
public class CounterpartyEditViewModel {

}
