/*
 * Implemented by the host activity so that it can receive the window title from the fragment.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist

interface TitleTextViewer {
    fun showTitle(title: String)
}
