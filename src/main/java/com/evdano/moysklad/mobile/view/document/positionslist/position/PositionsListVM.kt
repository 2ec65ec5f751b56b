/*
 * Sealed base for list item models; the mapper and adapter branch on its subclasses.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

sealed class PositionsListVM
