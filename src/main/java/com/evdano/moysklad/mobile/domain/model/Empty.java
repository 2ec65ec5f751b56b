/*
 * Class with no fields or methods; its instances carry no data.
 */
package com.evdano.moysklad.mobile.domain.model;

public class Empty { }
