/*
 * Holds the display data for one row in the revise list as an immutable list item, including
 * status colors and a marked flag.
 */
package com.evdano.moysklad.mobile.view.revise.reviselist.viewmodel

import androidx.annotation.ColorInt
import com.evdano.moysklad.mobile.domain.model.common.Id
import com.evdano.moysklad.mobile.view.base.baselist.BaseListViewModel

/**
 * Status text and background may be null while statusColor is always present.
 */
class ReviseItemVM(val id: Id, val title: String, val name: String, val imageRef: String?, val reviseInfo: String,
                   @ColorInt val statusColor: Int, val statusText: String?, @ColorInt val statusBackground: Int?,
                   val pack: String?, val isMarked : Boolean) : BaseListViewModel
