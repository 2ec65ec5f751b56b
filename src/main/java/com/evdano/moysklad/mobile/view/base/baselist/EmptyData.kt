/*
 * Singleton InitData used by lists that need no start parameters.
 */
package com.evdano.moysklad.mobile.view.base.baselist

object EmptyData : InitData
