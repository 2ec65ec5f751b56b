/*
 * A LinearLayout that inflates a layout with a label and a frame, shows text with an optional
 * pixel size from XML, and turns taps on the frame into this widget's own click. The constructors
 * read attributes and inflate the layout; onFinishInflate then finds the children and applies
 * text, size and listener, so setText works only after it has run. The label is saved and restored
 * across instance-state changes inside a Bundle.
 */
package com.evdano.moysklad.mobile.widgets;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.evdano.moysklad.mobile2.R;

public class ButtonWithArrowWidget extends LinearLayout {

    /**
     * 14 scaled pixels converted once, at class load, with the system display metrics; for example
     * a scaledDensity of 2.0 gives 28 px. Only the Context-only constructor uses it.
     */
    private static final int DEFAULT_TEXT_SIZE = (int) (14 *  Resources.getSystem().getDisplayMetrics().scaledDensity);

    private final int mTextSize;

    private String mText = "";

    private TextView mTvContent;
    private ConstraintLayout mFrame;


    public ButtonWithArrowWidget(Context context) {
        super(context);
        mTextSize = DEFAULT_TEXT_SIZE;
        init(context);
        // A view built in code isn't inflated from XML, so onFinishInflate is called here to bind
        // the children and apply the text.
        onFinishInflate();
    }

    public ButtonWithArrowWidget(Context context, AttributeSet attrs) {
        super(context, attrs);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithArrowWidget);
        // Index 1 is the text size and index 0 the text; a missing size gives 0, which
        // onFinishInflate treats as keep the layout's size, and a missing text gives null.
        mTextSize = a.getDimensionPixelSize(1, 0);
        mText = a.getString(0);
        a.recycle();

        init(context);
    }

    public ButtonWithArrowWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithArrowWidget);
        mTextSize = a.getDimensionPixelSize(1, 0);
        mText = a.getString(0);
        a.recycle();

        init(context);
    }

    public ButtonWithArrowWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ButtonWithArrowWidget);
        mTextSize = a.getDimensionPixelSize(1, 0);
        mText = a.getString(0);
        a.recycle();

        init(context);
    }

    /**
     * Inflates into this view itself, so the children exist before onFinishInflate looks them up.
     */
    private void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(com.evdano.moysklad.mobile.R.layout.button_with_arrow_widget, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mTvContent = findViewById(com.evdano.moysklad.mobile.R.id.tv_content);
        mFrame = findViewById(com.evdano.moysklad.mobile.R.id.frame);

        mTvContent.setText(mText);
        if (mTextSize > 0) {
            mTvContent.setTextSize(TypedValue.COMPLEX_UNIT_PX, mTextSize);
        }
        // Taps on the inner frame run this widget's own OnClickListener through callOnClick.
        mFrame.setOnClickListener(v -> callOnClick());
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("superState", super.onSaveInstanceState());
        bundle.putString("text", mText);
        return bundle;
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // setText runs before the parent state is restored and needs mTvContent, which
            // onFinishInflate has set by then.
            setText(bundle.getString("text"));
            super.onRestoreInstanceState(bundle.getParcelable("superState"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Keeps mText in step with the shown label so onSaveInstanceState saves what is on screen;
     * calling it before onFinishInflate throws NullPointerException because mTvContent is still
     * null.
     */
    public void setText(String text) {
        mText = text;
        mTvContent.setText(text);
    }
}
