package com.evdano.moysklad.mobile.widgets

import android.content.Context
import android.util.AttributeSet
import android.widget.RadioGroup

/**
 * A row of mutually exclusive segments: the RadioButtons of the layout, one checked at a time.
 */
class SegmentedSwitch @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RadioGroup(context, attrs)
