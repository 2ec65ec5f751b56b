package com.evdano.moysklad.mobile.view.documents.monetary

/**
 * Group-title row of a documents list: the date (or other heading) above the documents that follow.
 */
data class DocumentGroupTitleItem(
    val title: String) : DocListItem
