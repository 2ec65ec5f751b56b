/*
 * Checks that the app's settings store and the login store keep what they are given, and that an
 * empty store gives defaults. Each test writes through one AppPreferences or SecurePreferences and
 * reads through a fresh one. The asserts can therefore pass only if values reach the backing
 * storage rather than staying in the instance. The last test also checks that login values written
 * to SecurePreferences do not appear in the private shared preferences named app_preferences.
 */
package com.evdano.moysklad.mobile.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.evdano.moysklad.mobile.domain.model.filters.InventoryDocumentFilters;
import com.evdano.moysklad.mobile.domain.model.filters.SupplyDocumentFilters;
import com.evdano.moysklad.mobile.view.statistics.sales.Parameter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * Each check writes through one instance and reads through a new one, as the app does after a
 * restart.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppPreferencesTest {

    /**
     * Robolectric resets the application between tests, so nothing written in one test is seen by
     * the next. The defaults test relies on this.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsSurviveANewInstance() {
        AppPreferences written = new AppPreferences(context);
        written.setToken("push-token");
        written.setShowSearchWidget(true);
        written.setFilters(SupplyDocumentFilters.INSTANCE, "[{\"isSelected\":true}]");
        // The two spinner choices are stored in order. The read-back list must give the second
        // enum constant first, so a store that sorted or swapped them fails.
        written.setProductsScreenSpinnerState(Parameter.values()[1], Parameter.values()[0]);

        // A new instance, so the asserts below hold only if the setters wrote through to storage.
        AppPreferences read = new AppPreferences(context);
        assertEquals("push-token", read.getToken());
        assertTrue(read.isShowSearchWidget());
        assertEquals("[{\"isSelected\":true}]", read.getFilters(SupplyDocumentFilters.INSTANCE));
        assertEquals(Arrays.asList(Parameter.values()[1], Parameter.values()[0]), read.getProductsScreenSpinnerState());
    }

    @Test
    public void nothingSavedGivesTheDefaults() {
        AppPreferences preferences = new AppPreferences(context);
        assertNull(preferences.getToken());
        assertFalse(preferences.isShowSearchWidget());
        // Filters never saved for a screen read as an empty string, not null, while the token and
        // the spinner state read as null.
        assertEquals("", preferences.getFilters(InventoryDocumentFilters.INSTANCE));
        assertNull(preferences.getProductsScreenSpinnerState());
    }

    @Test
    public void filtersAreKeptPerScreenAndANullTokenRemovesIt() {
        AppPreferences preferences = new AppPreferences(context);
        // Filters are saved for the supply screen only. The inventory screen must still read
        // empty, which shows that the key depends on the screen.
        preferences.setFilters(SupplyDocumentFilters.INSTANCE, "supply");
        preferences.setToken("old");
        // Setting null after a value must clear it, so the later read gives null rather than old.
        preferences.setToken(null);

        AppPreferences read = new AppPreferences(context);
        assertEquals("", read.getFilters(InventoryDocumentFilters.INSTANCE));
        assertEquals("supply", read.getFilters(SupplyDocumentFilters.INSTANCE));
        assertNull(read.getToken());
    }

    @Test
    public void loginAndServerSurviveANewInstance() {
        new SecurePreferences(context).edit()
                .putString("user", "admin@shop")
                .putString("password", "secret")
                .putString("server", "https://example.org/api/")
                .putBoolean("useAlternateServer", true)
                .commit();

        SecurePreferences read = new SecurePreferences(context);
        assertEquals("admin@shop", read.getString("user", ""));
        assertEquals("secret", read.getString("password", ""));
        assertEquals("https://example.org/api/", read.getString("server", null));
        assertTrue(read.getBoolean("useAlternateServer", false));
        // The login is kept apart from the app settings.
        assertNull(context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE).getString("user", null));
    }
}
