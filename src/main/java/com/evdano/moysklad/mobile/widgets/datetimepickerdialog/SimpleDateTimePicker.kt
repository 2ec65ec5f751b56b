/*
 * Keeps the settings for one DateTimePicker and, on show, builds a picker from them, attaches the
 * listener and adds the picker to the fragment manager. The private constructor leaves the make
 * overloads as the only way in. They differ only in which of tabs and initialTab they fix,
 * defaulting to both tabs and the date tab, and each returns an object that does nothing until
 * show is called.
 */
package com.evdano.moysklad.mobile.widgets.datetimepickerdialog

import androidx.fragment.app.FragmentManager
import java.util.Date

/**
 * Builds a DateTimePicker dialog and shows it on the given fragment manager; the picked date goes
 * to the listener.
 */
class SimpleDateTimePicker private constructor(
    private val title: String?,
    private val initialDate: Date?,
    private val format: String,
    private val listener: DateTimePicker.OnDateTimeSetListener,
    private val fragmentManager: FragmentManager?,
    private val is24HourView: Boolean,
    private val tabs: DateTimePicker.DateTimeTabs,
    private val initialTab: DateTimePicker.TabType
) {

    /**
     * Does nothing without a fragment manager, e.g. for a fragment no longer attached.
     */
    fun show() {
        // A null manager makes show a no-op: no dialog appears and the listener is never called.
        val manager = fragmentManager ?: return
        // Each call builds a fresh picker from the stored settings; the listener is set before
        // show, so the picker's onCreate finds it and does not dismiss itself.
        DateTimePicker.newInstance(title, initialDate, format, is24HourView, tabs, initialTab)
            .apply { onDateTimeSetListener = listener }
            .show(manager, TAG)
    }

    companion object {
        /**
         * Every picker shown from this class is added under this one tag.
         */
        private const val TAG = "SimpleDateTimePicker"

        /**
         * Both tabs, the date tab first.
         */
        @JvmStatic
        fun make(
            title: String?,
            date: Date?,
            format: String,
            listener: DateTimePicker.OnDateTimeSetListener,
            fragmentManager: FragmentManager?,
            is24HourView: Boolean
        ) = SimpleDateTimePicker(title, date, format, listener, fragmentManager, is24HourView,
            DateTimePicker.DateTimeTabs.DATE_AND_TIME, DateTimePicker.TabType.DATE)

        /**
         * Both tabs, opened on initialTab.
         */
        @JvmStatic
        fun make(
            title: String?,
            date: Date?,
            format: String,
            listener: DateTimePicker.OnDateTimeSetListener,
            fragmentManager: FragmentManager?,
            is24HourView: Boolean,
            initialTab: DateTimePicker.TabType
        ) = SimpleDateTimePicker(title, date, format, listener, fragmentManager, is24HourView,
            DateTimePicker.DateTimeTabs.DATE_AND_TIME, initialTab)

        /**
         * Only the given tabs, the date tab first.
         */
        @JvmStatic
        fun make(
            title: String?,
            date: Date?,
            format: String,
            listener: DateTimePicker.OnDateTimeSetListener,
            fragmentManager: FragmentManager?,
            is24HourView: Boolean,
            tabs: DateTimePicker.DateTimeTabs
        ) = SimpleDateTimePicker(title, date, format, listener, fragmentManager, is24HourView,
            tabs, DateTimePicker.TabType.DATE)
    }
}
