/*
 * Immutable list row for a linked document, holding its ready-to-show name and date.
 */
package com.evdano.moysklad.mobile.view.document.view.viewmodel.newviewmodel

import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

data class LinkedDocumentVm(
    val name: String,
    val date: String
): BaseListViewModel
