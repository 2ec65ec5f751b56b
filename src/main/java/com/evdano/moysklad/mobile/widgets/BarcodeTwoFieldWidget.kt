/*
 * Two-field widget that fixes only its layout and child view ids, while all text, hint, clear and
 * click behavior comes from BaseTwoFieldWidget.
 */
package com.evdano.moysklad.mobile.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import com.evdano.moysklad.mobile.R
import com.rengwuxian.materialedittext.MaterialEditText

class BarcodeTwoFieldWidget @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : BaseTwoFieldWidget(context, attrs, defStyleAttr,
        R.layout.good_edit_widget_two_field,
        { view -> view.findViewById<View>(R.id.focus) },
        { view -> view.findViewById<MaterialEditText>(R.id.left_edit_text) },
        { view -> view.findViewById<MaterialEditText>(R.id.right_edit_text) },
        { view -> view.findViewById<ImageView>(R.id.clear_button) })
