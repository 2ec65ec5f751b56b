/*
 * The operations callers use on a dictionary field, implemented by DictionaryFieldWidget and
 * extended by IStatusField.
 */
package com.evdano.moysklad.mobile.widgets;

import android.text.InputFilter;

public interface MsDictionaryFieldWidget {

    void setError(String error);

    void setFilters(InputFilter[] filters);

    void setMaxLines(int lines);

    void setText(final String text);

    void setTextColor(final int textColor);

    void setHint(String hint);

    void setHintColor(final int color);

    void setImage(Integer image);

    void setSingleline( boolean singleLine );

    /**
     * Takes the widget's own listener type, so implementations overload rather than override the
     * view click method.
     */
    void setOnClickListener(DictionaryFieldWidget.DictionaryFieldListener listener);

    void removeOnClickListener();

    void setIsClearable (boolean clearable);

    void setIsEditable(boolean isEditable);

    boolean getIsEditable();
}
