/*
 * Two-field widget for the task layout: it passes its layout and the ids of its focus view, two
 * edit texts and clear image to BaseTwoFieldWidget, which supplies all of the behavior.
 */
package com.evdano.moysklad.mobile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.evdano.moysklad.mobile.R
import com.rengwuxian.materialedittext.MaterialEditText

/**
 * Each looked-up id must exist in task_widget_two_field, because the base class stores the results
 * in non-null lateinit fields.
 */
class TaskTwoFieldWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseTwoFieldWidget(context, attrs, defStyleAttr,
        R.layout.task_widget_two_field,
        { v -> v.findViewById<View>(R.id.focus) },
        { v -> v.findViewById<MaterialEditText>(R.id.leftEditText) },
        { v -> v.findViewById<MaterialEditText>(R.id.rightEditText) },
        { v -> v.findViewById<ImageView>(R.id.closeImg) })
