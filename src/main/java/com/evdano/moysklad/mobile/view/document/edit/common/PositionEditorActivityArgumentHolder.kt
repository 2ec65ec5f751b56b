/*
 * Mutable holder of position editor arguments. clear sets them to null, and because it is a data
 * class, its equality follows the current value.
 */
package com.evdano.moysklad.mobile.view.document.edit.common

import com.evdano.moysklad.mobile.view.editors.positionEditor.PositionEditorActivityArguments

data class PositionEditorActivityArgumentHolder(override var arguments: PositionEditorActivityArguments?)
    : IPositionEditorActivityArgumentHolder {

    override fun clear() {
        arguments = null
    }
}
