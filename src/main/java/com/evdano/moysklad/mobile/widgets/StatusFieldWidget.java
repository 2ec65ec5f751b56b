/*
 * A dictionary field whose image view serves as a colored status swatch, shown only while the
 * field has text.
 */
package com.evdano.moysklad.mobile.widgets;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.evdano.moysklad.mobile.R;

public class StatusFieldWidget extends DictionaryFieldWidget implements IStatusField {

    public StatusFieldWidget(Context context) {
        super(context);
    }

    public StatusFieldWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StatusFieldWidget(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public StatusFieldWidget(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.widget_dictionary_layout_status, this);
    }

    @Override
    public void setText(String text) {
        super.setText(text);

        // setStatusColor always makes the image visible, so for empty text it must be hidden after
        // the color is reset; non-empty text keeps the last color.
        if (TextUtils.isEmpty(text)) {
            setStatusColor(Color.TRANSPARENT);
            mImage.setVisibility(View.INVISIBLE);
        } else {
            mImage.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Overrides whatever the base set up for the image, including an imageResource attribute,
        // so a new field starts with no visible swatch.
        setStatusColor(Color.TRANSPARENT);
        mImage.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setStatusColor(final int color) {
        mImage.setVisibility(View.VISIBLE);
        // The color is painted as the view's background, so any image the view holds is drawn over
        // it.
        mImage.setBackgroundColor(color);
    }
}
