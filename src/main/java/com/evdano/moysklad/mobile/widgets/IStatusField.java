/*
 * Extends the dictionary field contract with a call that sets a status color.
 */
package com.evdano.moysklad.mobile.widgets;

public interface IStatusField extends MsDictionaryFieldWidget {
    void setStatusColor(final int color);
}
