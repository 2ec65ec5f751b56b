/*
 * Receives user actions from the generated attribute rows. Each callback carries the row's
 * position in the field list and the attribute id. Dictionary, clickable and clear callbacks also
 * pass the attribute type.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.domain.model.documents.AttributeType

interface DocEditAttrListener {
    fun onAttrTextChanged(position: Int, attrId: Id, text: String)
    fun onAttrSwitchPressed(position: Int, attrId: Id, value: Boolean)
    fun onAttrDictPressed(position: Int, attrId: Id, valueId: Id?, attributeType: AttributeType, customName: String)
    fun onAttrClickablePressed(position: Int, attributeId: Id, attributeType: AttributeType)
    fun onAttrDictCleared(position: Int, attrId: Id, valueId: Id?, attributeType: AttributeType)
}
