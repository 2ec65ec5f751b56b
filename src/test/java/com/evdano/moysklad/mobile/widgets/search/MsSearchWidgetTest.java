/*
 * Checks that the search widgets hand the typed text to their click listener. The text goes into
 * the EditText, the search view is clicked, and the listener reads widget.getText(). The large
 * widget also hides itself on close without a second search.
 */
package com.evdano.moysklad.mobile.widgets.search;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.EditText;

import com.evdano.moysklad.mobile.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MsSearchWidgetTest {

    /**
     * Sets the app theme on the application context, so the widgets are built with the app's theme
     * when they inflate their layouts.
     */
    private Application themedApp() {
        Application app = RuntimeEnvironment.getApplication();
        app.setTheme(R.style.AppTheme);
        return app;
    }

    @Test
    public void searchButtonDeliversTheTypedText() {
        MsSearchWidget widget = new MsSearchWidget(themedApp());
        List<String> searched = new ArrayList<>();
        widget.setOnClickListener(v -> searched.add(widget.getText()));

        ((EditText) widget.findViewById(R.id.editText)).setText("044525225");
        widget.findViewById(R.id.searchImg).performClick();

        // Exactly one entry: one click gives one delivery, and getText returns the typed text
        // unchanged.
        assertEquals(List.of("044525225"), searched);
    }

    @Test
    public void largeWidgetSearchesAndCloses() {
        MsSearchLargeWidget widget = new MsSearchLargeWidget(themedApp());
        List<String> searched = new ArrayList<>();
        widget.setOnClickListener(v -> searched.add(widget.getText()));

        ((EditText) widget.findViewById(R.id.editText)).setText("7707083893");
        widget.findViewById(R.id.searchBtn).performClick();
        widget.findViewById(R.id.image_close).performClick();

        // Still one entry, so the close button does not fire the search listener.
        assertEquals(List.of("7707083893"), searched);
        // Closing sets the widget to GONE rather than INVISIBLE.
        assertEquals(View.GONE, widget.getVisibility());
    }
}
