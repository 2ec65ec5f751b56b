/*
 * Labels a BarcodeType by using its ordinal as an index into a string array, so the two orders
 * must match.
 */
package com.evdano.moysklad.mobile.common.extensions

import android.content.Context
import com.evdano.moysklad.mobile.R
import com.evdano.moysklad.mobile.domain.model.common.BarcodeType

fun BarcodeType.toStringResource(context: Context) = context.resources.getStringArray(R.array.good_edit_barcode_types)[ordinal]
