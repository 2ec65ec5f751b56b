/*
 * Row holder for generic positions; adds nothing to its sealed base.
 */
package com.evdano.moysklad.mobile.view.document.positionslist.position

import android.view.View

class GenericViewHolder(view: View) : PositionViewHolder(view)
