/*
 * Carries a retail shift reference as an id and name, either possibly null.
 */
package com.evdano.moysklad.mobile.data.api.dto

data class NUserRetailShiftTO(val id: String?, val name: String?)
