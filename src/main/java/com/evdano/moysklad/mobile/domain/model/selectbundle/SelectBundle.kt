/*
 * Declares an empty sealed root, so its subclasses form a closed, compile-time-known set.
 */
package com.evdano.moysklad.mobile.domain.model.selectbundle

sealed class SelectBundle
