/*
 * Java sees this extension as a static method of FieldTypeExtensions. It returns true for exactly
 * five field types.
 */
@file:JvmName("FieldTypeExtensions")

package com.evdano.moysklad.mobile.view.editors.positionEditor.actions

fun FieldType.isTextInputFieldType(): Boolean {
return when (this) {
    FieldType.QUANTITY,
    FieldType.DISCOUNT_MARKUP_SUM,
    FieldType.COST,
    FieldType.GTD,
    FieldType.REASON -> true
    else -> false
}
}
