/*
 * Marker type for every item a list adapter shows, declaring no members.
 */
package com.evdano.moysklad.mobile.view.base.baselist

interface BaseListViewModel
