/*
 * Two-text-field view with a clear button. Each constructor reads the styled attributes and
 * inflates the subclass's layout; onFinishInflate then uses the four provider lambdas to find the
 * child views, applies the stored hints, text and colors, and wires click and text listeners. The
 * leftText and rightText fields follow the two fields' contents through text watchers and through
 * changeLeftText and changeRightText, and checkFieldsAndSetupImage uses them to show or hide the
 * clear button. Clicks on either field or on the clear button go to one TwoFieldListener and then
 * move focus to the focus view. The lateinit views exist only after onFinishInflate, so any setter
 * that touches them needs it to have run.
 */
package com.evdano.moysklad.mobile.widgets

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import com.evdano.moysklad.mobile.common.ThrottleOnClickListenerImpl
import com.evdano.moysklad.mobile.view.utils.setInVisible
import com.evdano.moysklad.mobile2.R
import com.rengwuxian.materialedittext.MaterialEditText

private const val DEFAULT_STYLE = 0

/**
 * @property focusViewProvider provider for the view that takes focus after a field or clear click
 * @property leftEditTextProvider provider for left text field
 * @property rightEditTextProvider provider for right text field
 * @property clearButtonProvider provider for the clear button
 */
abstract class BaseTwoFieldWidget : FrameLayout, ITwoFieldWidget {

    /**
     * Lambdas supplied by each subclass; each receives this widget and returns the matching child
     * of the inflated layout, and they are called once in onFinishInflate.
     */
    private val focusViewProvider: (view: View) -> View
    private val leftEditTextProvider: (view: View) -> MaterialEditText
    private val rightEditTextProvider: (view: View) -> MaterialEditText
    private val clearButtonProvider: (view: View) -> ImageView

    /**
     * Start values read from attributes and applied in onFinishInflate; TypedArray.getString
     * returns null for an absent attribute, which is why the text and hint fields are nullable.
     * After inflation, leftText and rightText follow the fields' contents.
     */
    private var leftText: String? = ""
    private var rightText: String? = ""
    private var leftHint: String? = ""
    private var rightHint: String? = ""
    private var isLeftEditable: Boolean = true
    private var isRightEditable: Boolean = true
    private var isClearable: Boolean = true
    private var singleline: Boolean = false
    private var textColor: Int = 0
    private var hintColor: Int = 0

    /**
     * Single receiver for clear and field clicks; while it is null no click is reported, though
     * the clear button still empties the fields.
     */
    private var listener: TwoFieldListener? = null
    /**
     * While false, the clear button empties both fields itself before notifying the listener.
     */
    private var defaultValueExternal: Boolean = false

    /**
     * Main constructor, to which the other two delegate with defStyleAttr 0. The layout is
     * inflated into this FrameLayout here, but the child views are looked up only later, in
     * onFinishInflate.
     */
    constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
        layoutId: Int,
        focusViewProvider: (view: View) -> View,
        leftEditTextProvider: (view: View) -> MaterialEditText,
        rightEditTextProvider: (view: View) -> MaterialEditText,
        clearButtonProvider: (view: View) -> ImageView)
            : super(context, attrs, defStyleAttr) {
        this.focusViewProvider = focusViewProvider
        this.leftEditTextProvider = leftEditTextProvider
        this.rightEditTextProvider = rightEditTextProvider
        this.clearButtonProvider = clearButtonProvider

        leftText = ""
        rightText = ""
        leftHint = ""
        rightHint = ""
        isLeftEditable = true
        isRightEditable = true
        isClearable = true

        // attribute indices within R.styleable.BaseTwoFieldWidget
        val ta = context.obtainStyledAttributes(attrs, R.styleable.BaseTwoFieldWidget)
        isLeftEditable = ta.getBoolean(3, true)
        isRightEditable = ta.getBoolean(4, true)
        isClearable = ta.getBoolean(2, true)
        singleline = ta.getBoolean(9, false)
        leftHint = ta.getString(5)
        leftText = ta.getString(6)
        rightHint = ta.getString(7)
        rightText = ta.getString(8)
        textColor = ta.getColor(10, Color.BLACK)
        hintColor = ta.getColor(1, Color.LTGRAY)
        // The TypedArray must be recycled after reading and must not be used afterwards.
        ta.recycle()

        LayoutInflater.from(context).inflate(layoutId, this)
    }

    constructor(
        context: Context,
        layoutId: Int,
        focusViewProvider: (view: View) -> View,
        leftEditTextProvider: (view: View) -> MaterialEditText,
        rightEditTextProvider: (view: View) -> MaterialEditText,
        clearButtonProvider: (view: View) -> ImageView)
            : this(context, null, 0, layoutId, focusViewProvider, leftEditTextProvider, rightEditTextProvider, clearButtonProvider) {}

    constructor(
        context: Context,
        attrs: AttributeSet?,
        layoutId: Int,
        focusViewProvider: (view: View) -> View,
        leftEditTextProvider: (view: View) -> MaterialEditText,
        rightEditTextProvider: (view: View) -> MaterialEditText,
        clearButtonProvider: (view: View) -> ImageView)
            : this(context, attrs, 0, layoutId, focusViewProvider, leftEditTextProvider, rightEditTextProvider, clearButtonProvider) {}

    /**
     * Must run before any other method that touches the edit texts or the clear button, since
     * those lateinit fields are assigned only here.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        focusView = focusViewProvider(this)
        leftEditText = leftEditTextProvider(this)
        rightEditText = rightEditTextProvider(this)
        closeImage = clearButtonProvider(this)

        leftEditText.setHint(leftHint)
        leftEditText.setText(leftText)
        // Goes through the overridden setContentDescription, so the description lands on the left
        // field rather than on this layout.
        contentDescription = leftHint
        leftEditText.setFloatingLabelText(leftHint)
        // A color of 0 keeps the field's own text color; since the attribute default is black,
        // this is skipped only when 0 was given explicitly.
        if (textColor != 0) {
            leftEditText.setMetTextColor(textColor)
        }
        leftEditText.setSingleLineEllipsis(singleline)

        rightEditText.hint = rightHint
        rightEditText.setText(rightText)
        rightEditText.contentDescription = rightHint
        rightEditText.setFloatingLabelText(rightHint)
        if (textColor != 0) {
            rightEditText.setMetTextColor(textColor)
        }
        rightEditText.setSingleLineEllipsis(singleline)

        // The clear button shows only for text in a clearable widget with an editable side.
        checkFieldsAndSetupImage()

        // A non-editable side is drawn without a base color or underline; it still shows its text,
        // but its clicks are not reported.
        if (!isLeftEditable) {
            leftEditText.setBaseColor(Color.TRANSPARENT)
            leftEditText.setHideUnderline(true)
        }
        if (!isRightEditable) {
            rightEditText.setBaseColor(Color.TRANSPARENT)
            rightEditText.setHideUnderline(true)
        }

        // Clearing sets both texts to empty, which also hides the clear button through
        // checkFieldsAndSetupImage. The listener is told, and focus moves to the focus view, only
        // if at least one side is editable.
        closeImage.setOnClickListener(object : ThrottleOnClickListenerImpl() {
            override fun onThrottleClick(clickedView: View?) {
                if (!defaultValueExternal) {
                    changeLeftText("")
                    changeRightText("")
                }
                listener?.let {
                    if (isLeftEditable || isRightEditable) {
                        it.onClearClick()
                        focusView.requestFocus()
                    }
                }
            }
        })

        // A left click reaches the listener only when the left side is editable; focus then moves
        // from the field to the focus view.
        leftEditText.setOnClickListener(object : ThrottleOnClickListenerImpl() {
            override fun onThrottleClick(clickedView: View?) {
                listener?.let {
                    if (isLeftEditable) {
                        it.onLeftFieldClick()
                        focusView.requestFocus()
                    }
                }
            }
        })

        // Keeps leftText in step with every edit so the clear button's visibility follows the
        // typing.
        leftEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(text: Editable) {
                leftText = text.toString()
                checkFieldsAndSetupImage()
            }
        })

        // Same rule as the left field, applied to the right side.
        rightEditText.setOnClickListener(object : ThrottleOnClickListenerImpl() {
            override fun onThrottleClick(clickedView: View?) {
                listener?.let {
                    if (isRightEditable) {
                        it.onRightFieldClick()
                        focusView.requestFocus()
                    }
                }
            }
        })

        rightEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable) {
                rightText = editable.toString()
                checkFieldsAndSetupImage()
            }
        })
    }

    /**
     * Applies single-line mode to both fields, as setSingleline does.
     */
    fun setEditTextSingleLine(value: Boolean) {
        leftEditText.setSingleLine(value)
        rightEditText.setSingleLine(value)
    }

    /**
     * Replaces the left text and, if the field is focused and editable, restores the old caret,
     * moving it to the end when it is negative or not inside the new text. Example: caret 2 with
     * new text "abcd" stays at 2; caret 6 with new text "ab" moves to 2. setText also fires the
     * text watcher, which stores the same text and rechecks the clear button.
     */
    override fun changeLeftText(text: String) {
        leftText = text
        var selectionStart = leftEditText.selectionStart
        leftEditText.setText(text)
        if (leftEditText.isFocused && isLeftEditable) {
            if (selectionStart < 0 || selectionStart >= text.length) {
                selectionStart = text.length
            }
            leftEditText.setSelection(selectionStart)
        }
        checkFieldsAndSetupImage()
    }

    /**
     * Same as changeLeftText but also accepts null, which counts as length 0, so the caret lands
     * at 0.
     */
    override fun changeRightText(text: String?) {
        rightText = text
        var selectionStart = rightEditText.selectionStart
        rightEditText.setText(text)
        if (rightEditText.isFocused && isRightEditable) {
            if (selectionStart < 0 || selectionStart >= (text?.length ?: 0)) {
                selectionStart = text?.length ?: 0
            }
            rightEditText.setSelection(selectionStart)
        }
        checkFieldsAndSetupImage()
    }

    /**
     * With text in either field, the argument to setInVisible is false only when the widget is
     * clearable and at least one side is editable, and any error is removed; with both fields
     * empty it is true. Example: left "A", left not editable, right editable, clearable gives
     * false.
     */
    private fun checkFieldsAndSetupImage() {
        if (checkIsNotEmpty()) {
            closeImage.setInVisible(!(isLeftEditable && isClearable || isRightEditable && isClearable))
            this.setError(null)
        } else {
            closeImage.setInVisible(true)
        }
    }

    /**
     * TextUtils.isEmpty treats null and "" alike, so a text attribute that was never set counts as
     * empty.
     */
    private fun checkIsNotEmpty(): Boolean {
        return !TextUtils.isEmpty(rightText) || !TextUtils.isEmpty(leftText)
    }

    override fun setFilters(filters: Array<InputFilter>) {
        leftEditText.filters = filters
        rightEditText.filters = filters
    }

    override fun setMaxLines(maxLines: Int) {
        leftEditText.maxLines = maxLines
        rightEditText.maxLines = maxLines
    }

    override fun setLeftHint(hint: String?) {
        leftHint = hint
        leftEditText.setFloatingLabelText(leftHint)
        leftEditText.hint = leftHint
    }

    override fun setRightHint(hint: String?) {
        rightHint = hint
        rightEditText.setFloatingLabelText(rightHint)
        rightEditText.hint = rightHint
    }

    /**
     * Errors appear on the left field only, and checkFieldsAndSetupImage clears them whenever
     * either field has text.
     */
    override fun setError(error: String?) {
        leftEditText.error = error
    }

    override fun setTextColor(color: Int) {
        leftEditText.setTextColor(color)
        rightEditText.setTextColor(color)
    }

    fun setEllipsize(ellipsize: TextUtils.TruncateAt) {
        leftEditText.ellipsize = ellipsize
        rightEditText.ellipsize = ellipsize
    }

    override fun setSingleline(singleline: Boolean) {
        leftEditText.setSingleLine(singleline)
        rightEditText.setSingleLine(singleline)
    }

    override fun setOnClickListener(listener: TwoFieldListener?) {
        this.listener = listener
    }

    /**
     * Unlike checkFieldsAndSetupImage, this ignores whether the sides are editable; it also
     * disables the button when the widget is not clearable.
     */
    override fun setIsClearable(isClearable: Boolean) {
        this.isClearable = isClearable
        closeImage.setInVisible(!isClearable || !checkIsNotEmpty())
        closeImage.setEnabled(isClearable)
    }

    /**
     * Maps a null text, as left by an absent attribute, to "".
     */
    override fun getLeftText(): String {
        return if (leftText == null) {
            ""
        } else {
            leftText!!
        }
    }

    /**
     * Null here comes from an absent attribute or from changeRightText(null), and is returned as
     * "".
     */
    override fun getRightText(): String {
        return if (rightText == null) {
            ""
        } else {
            rightText!!
        }
    }

    override fun setContentDescription(description: CharSequence?) {
        leftEditText.contentDescription = description
    }

    /**
     * Runs the builder with the left MaterialEditText as receiver, giving callers direct access to
     * it.
     */
    override fun setLeftEditTextOptions(builder: MaterialEditText.() -> Unit) {
        builder.invoke(leftEditText)
    }

    override fun setRightEditTextOptions(builder: MaterialEditText.() -> Unit) {
        builder.invoke(rightEditText)
    }

    override fun setHintColor(color: Int) {}

    /**
     * Callbacks from the clear button and the two fields; each one fires only under the
     * editability rules set up in onFinishInflate.
     */
    interface TwoFieldListener {
        fun onClearClick()

        fun onLeftFieldClick()

        fun onRightFieldClick()
    }

    /**
     * Takes focus after each reported click; like the three views below it, it is assigned in
     * onFinishInflate.
     */
    private lateinit var focusView: View

    private lateinit var leftEditText: MaterialEditText

    private lateinit var rightEditText: MaterialEditText
    private lateinit var closeImage: ImageView
}
