/*
 * Wraps an item view in a RecyclerView holder with no extra fields or binding.
 */
package com.evdano.moysklad.mobile.common

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class BaseEmptyViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
