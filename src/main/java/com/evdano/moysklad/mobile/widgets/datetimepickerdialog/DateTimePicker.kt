/*
 * Holds the moment being picked in one Calendar that both pickers write and all labels read.
 * newInstance stores every setting in the fragment arguments, while the listener is a plain
 * property the caller sets before showing. onCreateDialog restores the moment, wires the pickers
 * to the calendar and wraps the layout in an AlertDialog whose OK hands the moment on.
 */
package com.evdano.moysklad.mobile.widgets.datetimepickerdialog

import android.app.AlertDialog
import android.app.Dialog
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.View
import android.widget.DatePicker
import android.widget.TabHost
import android.widget.TextView
import android.widget.TimePicker
import androidx.fragment.app.DialogFragment
import com.evdano.moysklad.mobile.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * A dialog with a date tab and a time tab. OK hands the picked moment to the listener; the line
 * above the tabs shows it in the caller's format while the user picks.
 */
class DateTimePicker : DialogFragment() {

    /**
     * The tab shown first.
     */
    enum class TabType { DATE, TIME }

    /**
     * Which tabs the dialog offers. With DATE_ONLY the time part of the initial date is kept.
     */
    enum class DateTimeTabs { DATE_AND_TIME, DATE_ONLY }

    /**
     * A single-method interface, so Kotlin callers can pass a lambda; it receives the picked
     * moment as a Date.
     */
    fun interface OnDateTimeSetListener {
        fun DateTimeSet(date: Date)
    }

    /**
     * Kept neither in the arguments nor in the saved state, so it must be set on each new instance
     * before it is shown.
     */
    var onDateTimeSetListener: OnDateTimeSetListener? = null

    private val calendar: Calendar = Calendar.getInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A recreated picker has lost the caller's listener, so it closes instead of taking a
        // date that would reach no one.
        if (onDateTimeSetListener == null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        // The saved instant wins over the argument, so after a rotation the user's picks survive
        // instead of the initial date.
        calendar.timeInMillis = savedInstanceState?.getLong(ARG_DATE) ?: args.getLong(ARG_DATE)
        val tabs = args.getSerializable(ARG_TABS) as DateTimeTabs
        val initialTab = args.getSerializable(ARG_INITIAL_TAB) as TabType
        val format = SimpleDateFormat(args.getString(ARG_FORMAT), Locale.getDefault())

        // Inflated with no parent, because the AlertDialog's setView gives it one.
        val root = LayoutInflater.from(requireContext()).inflate(R.layout.date_time_picker, null)
        val selection = tabIndicator()
        (root as ViewGroup).addView(selection, 0)
        // The tabs are labelled with the picked date and the picked time in the device's formats.
        val dateIndicator = tabIndicator()
        val timeIndicator = tabIndicator()
        // Refreshes all three labels from the calendar, so each one reflects the picks made on
        // both tabs.
        val showSelection = {
            selection.text = format.format(calendar.time)
            dateIndicator.text = android.text.format.DateFormat.getDateFormat(requireContext()).format(calendar.time)
            timeIndicator.text = android.text.format.DateFormat.getTimeFormat(requireContext()).format(calendar.time)
        }

        val datePicker = root.findViewById<DatePicker>(R.id.date_picker)!!
        // DatePicker and Calendar.MONTH both count months from 0, so values pass straight through,
        // and set(year, month, day) leaves the hour and minute as they were.
        datePicker.init(
            calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
        ) { _, year, month, day ->
            calendar.set(year, month, day)
            showSelection()
        }

        val timePicker = root.findViewById<TimePicker>(R.id.time_picker)!!
        timePicker.setIs24HourView(args.getBoolean(ARG_IS_24H))
        // The hour and minute setters exist from API 23 on; older devices use the deprecated
        // currentHour and currentMinute.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            timePicker.hour = calendar.get(Calendar.HOUR_OF_DAY)
            timePicker.minute = calendar.get(Calendar.MINUTE)
        } else {
            @Suppress("DEPRECATION")
            timePicker.currentHour = calendar.get(Calendar.HOUR_OF_DAY)
            @Suppress("DEPRECATION")
            timePicker.currentMinute = calendar.get(Calendar.MINUTE)
        }
        // The callback's hour runs from 0 to 23 even in 12-hour view, the same range as
        // HOUR_OF_DAY.
        timePicker.setOnTimeChangedListener { _, hour, minute ->
            calendar.set(Calendar.HOUR_OF_DAY, hour)
            calendar.set(Calendar.MINUTE, minute)
            showSelection()
        }

        val tabHost = root.findViewById<TabHost>(R.id.tab_host)!!
        // A TabHost found by id needs setup() before any tab is added.
        tabHost.setup()
        tabHost.addTab(tabHost.newTabSpec(TAB_DATE).setIndicator(dateIndicator).setContent(R.id.date_content))
        if (tabs == DateTimeTabs.DATE_AND_TIME) {
            tabHost.addTab(tabHost.newTabSpec(TAB_TIME).setIndicator(timeIndicator).setContent(R.id.time_content))
            // initialTab only matters when the time tab exists; with DATE_ONLY the dialog always
            // opens on the date.
            if (initialTab == TabType.TIME) tabHost.setCurrentTabByTag(TAB_TIME)
        } else {
            root.findViewById<View>(R.id.time_content)?.visibility = View.GONE
        }
        // The picker callbacks fire only on change, so the labels are filled here for the starting
        // moment.
        showSelection()

        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setView(root)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                // Seconds are dropped: the pickers only set minutes.
                calendar.set(Calendar.SECOND, 0)
                calendar.set(Calendar.MILLISECOND, 0)
                // Read from the calendar at this point, so it carries the last date and time the
                // user set on either tab.
                onDateTimeSetListener?.DateTimeSet(calendar.time)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun tabIndicator() = TextView(requireContext()).apply {
        gravity = Gravity.CENTER
        // Converts dp to pixels: 8 dp at density 2.0 gives 16 px on every side.
        val padding = (TAB_PADDING_DP * resources.displayMetrics.density).toInt()
        setPadding(padding, padding, padding, padding)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putLong(ARG_DATE, calendar.timeInMillis)
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DATE = "date"
        private const val ARG_FORMAT = "format"
        private const val ARG_IS_24H = "is24h"
        private const val ARG_TABS = "tabs"
        private const val ARG_INITIAL_TAB = "initialTab"
        private const val TAB_DATE = "date"
        private const val TAB_TIME = "time"
        private const val TAB_PADDING_DP = 8

        /**
         * A null date starts the pickers at the current moment.
         */
        @JvmStatic
        fun newInstance(
            title: String?,
            date: Date?,
            format: String,
            is24HourView: Boolean,
            tabs: DateTimeTabs,
            initialTab: TabType
        ): DateTimePicker = DateTimePicker().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, title)
                // A null date becomes the moment newInstance runs, not the moment the dialog
                // opens.
                putLong(ARG_DATE, (date ?: Date()).time)
                putString(ARG_FORMAT, format)
                putBoolean(ARG_IS_24H, is24HourView)
                putSerializable(ARG_TABS, tabs)
                putSerializable(ARG_INITIAL_TAB, initialTab)
            }
        }
    }
}
