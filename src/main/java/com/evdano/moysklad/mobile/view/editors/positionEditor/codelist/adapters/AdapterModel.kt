/*
 * Sealed base for the rows shown by the code list adapter.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters

sealed class AdapterModel
