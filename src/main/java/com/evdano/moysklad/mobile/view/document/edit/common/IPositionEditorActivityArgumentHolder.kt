/*
 * Holds the optional arguments for the position editor screen and lets them be dropped.
 */
package com.evdano.moysklad.mobile.view.document.edit.common

import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivityArguments

interface IPositionEditorActivityArgumentHolder {
    val arguments : PositionEditorActivityArguments?

    fun clear()
}
