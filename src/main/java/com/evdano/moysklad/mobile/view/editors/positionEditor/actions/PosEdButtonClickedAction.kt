/*
 * An action tagged BUTTON_CLICKED that records which field type's button it concerns.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.actions

class PosEdButtonClickedAction(val fieldType: FieldType) : PosEdAction(ActionsType.BUTTON_CLICKED)
