/*
 * Inventory edit model: adds to the common model a goods-section field list, null until assigned.
 */
package com.evdano.moysklad.mobile.view.document.edit.viewmodel

import com.evdano.moysklad.mobile.view.document.edit.common.AbstractEditCommonModel

import java.util.ArrayList

class InventoryDocumentEditModel : AbstractEditCommonModel() {
    var goodsSection: ArrayList<Field<*>>? = null
}
