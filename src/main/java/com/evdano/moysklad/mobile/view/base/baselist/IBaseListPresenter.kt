/*
 * Presenter contract for lists: item clicks default to no-ops, and reaching the list end must be
 * handled.
 */
package com.evdano.moysklad.mobile.view.base.baselist

import com.evdano.moysklad.mobile.view.base.IPresenter

interface IBaseListPresenter : IPresenter {
    fun onItemClick(itemPosition: Int) = Unit
    fun onListEnd()
}
