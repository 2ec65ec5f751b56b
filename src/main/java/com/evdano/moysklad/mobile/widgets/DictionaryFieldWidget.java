/*
 * A compound field that shows a value in a MaterialEditText, with an optional leading image and a
 * clear icon, and reports taps through a DictionaryFieldListener. Constructors read styled
 * attributes into fields, then init inflates the layout into this view. onFinishInflate binds the
 * child views and applies those fields, so setters that touch children work only after inflation.
 * mIsEditable, mIsClearable and whether mText is empty together decide the clear icon's
 * visibility, and mIsEditable also gates both listener callbacks.
 */
package com.evdano.moysklad.mobile.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.evdano.moysklad.mobile2.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public class DictionaryFieldWidget extends LinearLayout implements MsDictionaryFieldWidget {

    /**
     * Both callbacks fire only while a listener is set and the field is editable, and each is
     * followed by moving focus to the focus view.
     */
    public interface DictionaryFieldListener {
        void onFieldClick();
        void onClearClick();
    }

    protected ImageView mImage;
    protected MaterialEditText mEditText;
    protected ImageView mCloseImage;
    /**
     * Receives focus after each listener callback, taking it off the edit text.
     */
    private View mFocusView;


    private boolean mIsEditable = true;
    private boolean mIsClearable = true;
    private String mText = "";
    private String mHint = "";
    private boolean mSingleline = false;
    /**
     * Image resource id, or Integer.MIN_VALUE when the imageResource attribute is absent; setImage
     * also treats null as no image.
     */
    private Integer mImageResorsce;
    private DictionaryFieldListener mListener;
    private int mTextColor;
    private int mHintColor;

    public DictionaryFieldWidget(Context context) {
        super(context);
    }

    public DictionaryFieldWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Attributes missing from the XML take these defaults: editable and clearable true, single
        // line false and no image; text and hint become null, because getString returns null for a
        // missing attribute.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DictionaryFieldWidget);
        mIsEditable = ta.getBoolean(R.styleable.DictionaryFieldWidget_IsEditable, true);
        mIsClearable = ta.getBoolean(R.styleable.DictionaryFieldWidget_IsClearable, true);
        mSingleline = ta.getBoolean(R.styleable.DictionaryFieldWidget_singleline, false);
        mImageResorsce = ta.getResourceId(R.styleable.DictionaryFieldWidget_imageResource, Integer.MIN_VALUE);
        mHint = ta.getString(R.styleable.DictionaryFieldWidget_textHint);
        mText = ta.getString(R.styleable.DictionaryFieldWidget_text);
        // Missing colors default to 0 here but to black and light gray in the other constructors,
        // and onFinishInflate reads 0 as no text color.
        mTextColor = ta.getColor(R.styleable.DictionaryFieldWidget_textColor, 0);
        mHintColor = ta.getColor(R.styleable.DictionaryFieldWidget_textHintColor, 0);
        ta.recycle();

        // Runs inside the constructor, so an overriding init runs before the subclass's own field
        // initializers and must not depend on them.
        init(context);
    }

    public DictionaryFieldWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DictionaryFieldWidget);
        mIsEditable = ta.getBoolean(R.styleable.DictionaryFieldWidget_IsEditable, true);
        mIsClearable = ta.getBoolean(R.styleable.DictionaryFieldWidget_IsClearable, true);
        mSingleline = ta.getBoolean(R.styleable.DictionaryFieldWidget_singleline, false);
        mImageResorsce = ta.getResourceId(R.styleable.DictionaryFieldWidget_imageResource, Integer.MIN_VALUE);
        mHint = ta.getString(R.styleable.DictionaryFieldWidget_textHint);
        mText = ta.getString(R.styleable.DictionaryFieldWidget_text);
        mTextColor = ta.getColor(R.styleable.DictionaryFieldWidget_textColor, Color.BLACK);
        mHintColor = ta.getColor(R.styleable.DictionaryFieldWidget_textHintColor, Color.LTGRAY);
        ta.recycle();
        init(context);
    }

    public DictionaryFieldWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.DictionaryFieldWidget);
        mIsEditable = ta.getBoolean(R.styleable.DictionaryFieldWidget_IsEditable, true);
        mIsClearable = ta.getBoolean(R.styleable.DictionaryFieldWidget_IsClearable, true);
        mSingleline = ta.getBoolean(R.styleable.DictionaryFieldWidget_singleline, false);
        mImageResorsce = ta.getResourceId(R.styleable.DictionaryFieldWidget_imageResource, Integer.MIN_VALUE);
        mText = ta.getString(R.styleable.DictionaryFieldWidget_text);
        mHint = ta.getString(R.styleable.DictionaryFieldWidget_textHint);
        mTextColor = ta.getColor(R.styleable.DictionaryFieldWidget_textColor, Color.BLACK);
        mHintColor = ta.getColor(R.styleable.DictionaryFieldWidget_textHintColor, Color.LTGRAY);
        ta.recycle();
        init(context);
    }

    /** Override this method in subclasses to setup different layouts **/
    protected void init(Context context) {
        // The inflated layout is attached to this view, so onFinishInflate can find its views by
        // id.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.evdano.moysklad.mobile.R.layout.widget_dictionary_layout, this);
    }

    @Override
    protected void onFinishInflate() {
        // Each id below must exist in whichever layout init inflated, because the views are used
        // without null checks.
        super.onFinishInflate();
        mFocusView = findViewById(com.evdano.moysklad.mobile.R.id.focus);
        mImage = findViewById(com.evdano.moysklad.mobile.R.id.image);
        mEditText = findViewById(com.evdano.moysklad.mobile.R.id.editText);
        mCloseImage = findViewById(com.evdano.moysklad.mobile.R.id.closeImg);

        mEditText.setHint(mHint);
        // Also uses the hint as the accessibility description, which the override below passes on
        // to the edit text.
        setContentDescription(mHint);
        mEditText.setFloatingLabelText(mHint);
        if (mTextColor != 0) mEditText.setMetTextColor(mTextColor);
        mEditText.setSingleLineEllipsis(mSingleline);

        // INVISIBLE keeps the icon's space in the row, so showing it later does not shift the
        // text; GONE removes the space for fields that never clear.
        if (mIsClearable) {
            mCloseImage.setVisibility(INVISIBLE);
        } else {
            mCloseImage.setVisibility(GONE);
        }

        if (!mIsEditable) setNotEditable();

        // Clearing always empties the text, even with no listener, but only an editable field
        // notifies the listener and moves focus.
        mCloseImage.setOnClickListener(v -> {
            mText = "";
            setText(mText);
            mCloseImage.setVisibility(INVISIBLE);
            if (mListener != null && mIsEditable) {
                mListener.onClearClick();
                mFocusView.requestFocus();
            }
        });

        mEditText.setOnClickListener((v) -> {
            if (mListener != null && mIsEditable) {
                mListener.onFieldClick();
                mFocusView.requestFocus();
            }
        });

        // The null check comes first so the Integer is never unboxed while null; MIN_VALUE is the
        // constructors' no-image default.
        if (mImageResorsce != null && mImageResorsce != Integer.MIN_VALUE) {
            mImage.setImageResource(mImageResorsce);
            mImage.setVisibility(VISIBLE);
        }
    }

    public void setEditTextSingleLine (boolean enabled) {
        mEditText.setSingleLine(enabled);
    }

    /**
     * Non-empty text clears any error and shows the clear icon only when the field is editable and
     * clearable; empty text leaves the icon INVISIBLE.
     */
    public void setText(final String text) {
        mText = text;
        mEditText.setText(text);
        if (!TextUtils.isEmpty(mText)) {
            if (mIsEditable && mIsClearable) mCloseImage.setVisibility(VISIBLE);
            this.setError(null);
        } else {
            mCloseImage.setVisibility(INVISIBLE);
        }
    }

    public void setFilters(InputFilter[] filters) {
        mEditText.setFilters(filters);
    }

    public void setMaxLines(int maxLines) {
        mEditText.setMaxLines(maxLines);
    }

    @Override
    public void setHint(String hint) {
        mHint = hint;
        mEditText.setFloatingLabelText(mHint);
        mEditText.setHint(mHint);
    }

    public void setError(String error) {
        mEditText.setError(error);
    }

    public void setTextColor(final int textColor) {
        mEditText.setTextColor(textColor);
    }

    /**
     * The id is stored either way; null or MIN_VALUE hides the image with GONE, and any other id
     * is drawn and shown.
     */
    public void setImage(Integer imageResId) {
        if (imageResId == null || imageResId == Integer.MIN_VALUE) {
            mImageResorsce = imageResId;
            mImage.setVisibility(GONE);
        } else {
            mImageResorsce = imageResId;
            mImage.setImageResource(imageResId);
            mImage.setVisibility(VISIBLE);
        }
    }

    public void setEllipsize(TextUtils.TruncateAt where) {
        mEditText.setEllipsize(where);
    }

    @Override
    public void setSingleline(boolean singleline) {
        mEditText.setSingleLine(singleline);
    }

    @Override
    public void setOnClickListener(DictionaryFieldListener listener) {
        this.mListener = listener;
    }

    @Override
    public void removeOnClickListener() {
        mListener = null;
    }

    @Override
    public void setIsClearable(boolean clearable) {
        mIsClearable = clearable;
        onIsClearableSet();
    }

    @Override
    public void setIsEditable( boolean isEditable ) {
        mIsEditable = isEditable;
        if (isEditable) {
            setEditable();
        } else {
            setNotEditable();
        }
    }

    @Override
    public boolean getIsEditable() {
        return mIsEditable;
    }

    private void setNotEditable() {
        mEditText.setBaseColor(0);
        mEditText.setHideUnderline(true);
        mCloseImage.setVisibility(GONE);
    }

    private void setEditable() {
        mEditText.setBaseColor(mTextColor);
        mEditText.setHideUnderline(false);
        // Shows the clear icon when the field is clearable and has text.
        onIsClearableSet();
    }

    @Override
    public void setContentDescription(CharSequence contentDescription) {
        // mEditText stays null until onFinishInflate binds it, so calls made before then,
        // including any during construction, change nothing.
        if (mEditText != null) {
            mEditText.setContentDescription(contentDescription);
        }
    }

    private void onIsClearableSet() {
        // Example: editable, clearable, text "abc" gives VISIBLE; the same with empty text gives
        // INVISIBLE; a non-editable field gives GONE whatever the other values.
        mCloseImage.setVisibility(!mIsEditable ? GONE
                : (mIsClearable && !TextUtils.isEmpty(mText) ? VISIBLE : INVISIBLE));
        mCloseImage.setEnabled(mIsClearable);
    }

    @Override
    public void setHintColor(int color) {
    }
}
