package com.evdano.moysklad.mobile.viewcomponents.widgets

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.evdano.moysklad.mobile.viewcomponents.R

class ErrorWidget : LinearLayout {

    private var errorText: String? = null

    /**
     * These stay null until onFinishInflate runs. Until then showError changes only visibility and
     * the stored text.
     */
    private var errorField: TextView? = null
    private var errorLayout: View? = null
    private var imageView: ImageView? = null

    constructor(context: Context) : super(context) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
            ?.inflate(R.layout.view_components_error_layout, this)
    }

    constructor(context: Context, attributes: AttributeSet) : super(context, attributes) {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
            ?.inflate(R.layout.view_components_error_layout, this)
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
            ?.inflate(R.layout.view_components_error_layout, this)
    }

    constructor(
        context: Context?,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
        (this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater)
            ?.inflate(R.layout.view_components_error_layout, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        errorField = findViewById(R.id.error_text)
        errorLayout = findViewById(R.id.error)
        imageView = findViewById(R.id.icon)
    }

    /**
     * Сохранение текущего стейта для того, чтобы после пересоздания view
     * можно было восстановить состояние (текст ошибки в поле ошибки).
     * В таком случае требуется существование параметра id,
     * иначе onSaveInstanceState просто не будет вызван.
     * */
    override fun onSaveInstanceState(): Parcelable {
        // The super state and the error text are wrapped in one Bundle. The keys must match those
        // read in onRestoreInstanceState.
        val state: Bundle = Bundle()
        state.putParcelable("superState", super.onSaveInstanceState())
        state.putString("text", errorText)

        return state
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        if (state is Bundle) {
            val bundleState: Bundle = state as Bundle
            val text: String? = bundleState.getString("text")

            // A null text means no error was shown when the state was saved.
            if (text != null) {
                showError(text)
            } else {
                hideError()
            }

            // super receives its own unwrapped state, since View rejects a Bundle here.
            super.onRestoreInstanceState(bundleState.getParcelable("superState"))
        } else {
            // A state that is not a Bundle was not saved by this widget and goes to super
            // unchanged.
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Вывод сообщения об ошибке. В linear_layout делается смена видимости на Visible.
     * в text_view устанавливается текст ошибки.
     * @param message Текст  ошибки, который будет показываться в text_view
     * */

    fun showError(message: String) {
        visibility = View.VISIBLE
        errorText = message
        errorField?.text = message
    }

    /**
     * Скрытие сообщения об ошибке. В linear_layout делается смена видимости на Gone.
     **/
    fun hideError() {
        // Clearing errorText makes a later save record no error. The TextView keeps its old text
        // while hidden.
        visibility = View.GONE
        errorText = null
    }
}
