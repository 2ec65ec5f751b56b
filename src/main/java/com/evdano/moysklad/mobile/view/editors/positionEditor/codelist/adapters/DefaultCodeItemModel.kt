/*
 * Code row model; rows with equal code strings count as equal.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters

data class  DefaultCodeItemModel(val cis: String) : AdapterModel()
