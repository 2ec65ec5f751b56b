/*
 * Adapter operations the list fragment uses: replacing data, toggling the progress indicator and
 * editing single items.
 */
package com.evdano.moysklad.mobile.view.base.baselist

interface IBaseListAdapter {
    /**
     * Position defaults to -1 when the caller gives none.
     */
    fun addItem(item: BaseListViewModel, position: Int = -1)
    fun updateItem(item: BaseListViewModel, position: Int)
    fun deleteItem(position: Int)
    fun setShowProgressBar(showProgressBar: Boolean)
    fun updateData(list: List<BaseListViewModel>)
}
