/*
 * Compares code list rows for DiffUtil by equality alone: codes match on their string, and the
 * header matches on its single instance.
 */
package com.evdano.moysklad.mobile.view.editors.positionEditor.codelist.adapters

import com.evdano.moysklad.mobile.common.utils.BaseDiffCallback

/**
 * Простой подсчет различий в списках для DiffUtil.
 */
class CodeListDiffCallback(oldList: List<AdapterModel>, newList: List<AdapterModel>) : BaseDiffCallback<AdapterModel>(oldList, newList) {

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition] == newList[newItemPosition]
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        // Rows carry no data beyond what equality checks, so the same item always means the same
        // content.
        return areItemsTheSame(oldItemPosition, newItemPosition)
    }
}
