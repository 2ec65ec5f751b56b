/*
 * Marker type for navigation requests; ListActivity.showScreen dispatches on implementations.
 */
package com.evdano.moysklad.mobile.view.base.baselist

interface ScreenBundle
