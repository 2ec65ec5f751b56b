/*
 * A dictionary field variant that inflates its own full-width layout and routes taps on the text
 * to a FullWidthFieldListener instead of the inherited DictionaryFieldListener. The base
 * onFinishInflate runs first and binds the shared views, and then this class replaces the edit
 * text's click handler. The clear icon keeps the base behaviour.
 */
package com.evdano.moysklad.mobile.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evdano.moysklad.mobile.R;

public class FullWidthFieldWidget extends DictionaryFieldWidget {
    @Deprecated
    private View mDivider;

    private FullWidthFieldListener mTapListener;

    public FullWidthFieldWidget(Context context) {
        super(context);
    }

    public FullWidthFieldWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FullWidthFieldWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public FullWidthFieldWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_dictionary_layout_full_width, this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        mDivider = findViewById(R.id.divider);

        // Replaces the base handler, so onFieldClick is no longer called from the text, and onTap
        // fires whether or not the field is editable.
        mEditText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mTapListener != null) {
                    mTapListener.onTap();
                }
            }
        });
    }

    /**
     * Null or empty text only hides the widget and leaves the previous text in place; otherwise
     * the text is set and the widget shown.
     */
    public void setTextOrHide(String text) {
        if (text == null || text.isEmpty()) {
            setVisibility(GONE);
        } else {
            setText(text);
            setVisibility(VISIBLE);
        }
    }

    public void setTapListener(FullWidthFieldListener listener) {
        mTapListener = listener;
    }

    @Deprecated
    public void hideUnderline(boolean isHide) {
        mDivider.setVisibility(isHide ? INVISIBLE : VISIBLE);
    }

    public static interface FullWidthFieldListener {
        public void onTap();
    }
}
