/*
 * Single header row model that is placed before the codes.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters

object HeaderModel : AdapterModel()
