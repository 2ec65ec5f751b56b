/*
 * Sealed base for position row holders; subclasses must share this package and module.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

import android.view.View
import androidx.recyclerview.widget.RecyclerView

sealed class PositionViewHolder(view: View): RecyclerView.ViewHolder(view)
