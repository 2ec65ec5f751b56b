/*
 * Checks the date-time picker dialog's results under Robolectric with a bare FragmentActivity.
 * Each test builds a picker through SimpleDateTimePicker.make, shows it with showPicker, changes
 * the date and time widgets and presses a dialog button. The picked date reaches an
 * AtomicReference through the listener. The tests cover a full date and time, a date alone that
 * keeps the initial time, and cancel delivering nothing.
 */
package com.evdano.moysklad.mobile.widgets.datetimepickerdialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TimePicker;

import androidx.fragment.app.FragmentActivity;

import com.evdano.moysklad.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Runs with the plain Application class, so the app's own application setup does not run.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SimpleDateTimePickerTest {

    /**
     * Builds a local-time Date whose seconds and milliseconds clear() has zeroed, so it equals the
     * picker's output exactly; months are zero-based as in Calendar, e.g. 4 is May and 0 is
     * January.
     */
    private static Date date(int year, int month, int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, day, hour, minute);
        return calendar.getTime();
    }

    private AlertDialog showPicker(FragmentActivity activity, SimpleDateTimePicker picker) {
        // Showing commits a fragment transaction, and running the pending transactions and idling
        // the looper lets the dialog be created.
        picker.show();
        activity.getSupportFragmentManager().executePendingTransactions();
        ShadowLooper.idleMainLooper();
        // The picker is taken to be the manager's only fragment, at index 0.
        DateTimePicker fragment = (DateTimePicker) activity.getSupportFragmentManager().getFragments().get(0);
        return (AlertDialog) fragment.getDialog();
    }

    @Test
    public void okReturnsThePickedDateAndTime() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Date> picked = new AtomicReference<>();

        // The initial 2 May 2023 08:30 is moved to 31 January 2024 17:05 by the widget calls
        // below.
        AlertDialog dialog = showPicker(activity, SimpleDateTimePicker.make("Срок", date(2023, 4, 2, 8, 30),
                "dd.MM.yyyy HH:mm", picked::set, activity.getSupportFragmentManager(), true));
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2024, 0, 31);
        TimePicker timePicker = dialog.findViewById(R.id.time_picker);
        timePicker.setHour(17);
        timePicker.setMinute(5);
        // The positive button sends the widgets' values to the listener, and the idle runs any
        // delivery that was posted.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Seconds are zero on both sides, so the dates compare equal in full.
        assertEquals(date(2024, 0, 31, 17, 5), picked.get());
    }

    @Test
    public void dateOnlyKeepsTheTimeOfTheInitialDate() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Date> picked = new AtomicReference<>();

        AlertDialog dialog = showPicker(activity, SimpleDateTimePicker.make("Дата", date(2023, 4, 2, 8, 30),
                "dd.MM.yyyy", picked::set, activity.getSupportFragmentManager(), true,
                DateTimePicker.DateTimeTabs.DATE_ONLY));
        // DATE_ONLY hides the whole time part.
        assertEquals(View.GONE, dialog.findViewById(R.id.time_content).getVisibility());
        ((DatePicker) dialog.findViewById(R.id.date_picker)).updateDate(2023, 11, 24);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Only the day changes, to 24 December 2023; the hour and minute stay 08:30 from the
        // initial date.
        assertEquals(date(2023, 11, 24, 8, 30), picked.get());
    }

    @Test
    public void cancelReturnsNothing() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        AtomicReference<Date> picked = new AtomicReference<>();

        // A null initial date with the TIME tab still produces a dialog.
        AlertDialog dialog = showPicker(activity, SimpleDateTimePicker.make("Срок", null,
                "dd.MM.yyyy HH:mm", picked::set, activity.getSupportFragmentManager(), true,
                DateTimePicker.TabType.TIME));
        assertNotNull(dialog);
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ShadowLooper.idleMainLooper();

        // Cancel never calls the listener, so the reference stays null.
        assertNull(picked.get());
    }
}
