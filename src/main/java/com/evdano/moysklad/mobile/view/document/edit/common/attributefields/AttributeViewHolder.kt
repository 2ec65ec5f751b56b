/*
 * Common base for every attribute row holder, keeping its inflated view.
 */
package com.evdano.moysklad.mobile.view.document.edit.common.attributefields

import android.view.View

sealed class AttributeViewHolder(val view: View)
