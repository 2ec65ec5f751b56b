/*
 * Contract for a list screen: it receives item lists and a last-page flag, and error dialogs,
 * parent progress and showScreen default to no-ops.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import com.evdano.moysklad.mobile.view.base.IView

interface BaseListView : IView {
    fun updateList(list: List<BaseListViewModel>)
    fun lastBatch(isLast:Boolean)
    override fun showErrorDialog(title: String?, error: String?) {}
    override fun showParentProgressBar(show: Boolean) {}
    fun showScreen(screenBundle: ScreenBundle) {}
}
