/*
 * Empty sealed root type with no members; its subtypes supply all state.
 */
package com.evdano.moysklad.mobile.domain.model.assortmentscanner

sealed class StateBundle
