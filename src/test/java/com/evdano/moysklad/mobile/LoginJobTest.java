/*
 * Each test starts a fresh stub server, launches the app, checks that the login screen opened and
 * points it at the server. The tests then log in as different users and check where each one ends
 * up. awaitNextActivityOrDialog returns the next activity's Intent, or null when a dialog appears
 * instead.
 */
package com.evdano.moysklad.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.evdano.moysklad.mobile.start.AppHost;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * J1, log in: the launcher opens the login screen; the server's user reaches the main screen with
 * its drawer, a wrong password gets the server's error and stays on the login screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginJobTest {
    private static final String LOGIN_SCREEN = "com.evdano.moysklad.mobile.view.login.LoginActivity";
    private static final String MAIN_SCREEN = "com.evdano.moysklad.mobile.MainActivity";

    private StubServer server;
    private Activity login;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        login = AppHost.launch();
        // Fails the setup, not a test, if the launcher opens anything but the login screen.
        assertEquals(LOGIN_SCREEN, login.getClass().getName());
        AppHost.chooseServer(login, "localhost:" + server.port());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void serverUserReachesMainScreenWithDrawer() {
        AppHost.logIn(login, "admin@stub", "Admin-123");

        Intent next = AppHost.awaitNextActivityOrDialog(login, null);
        assertNotNull("the login showed an error instead of the main screen", next);
        assertEquals(MAIN_SCREEN, next.getComponent().getClassName());
        // A successful login finishes the login screen, so going back does not return to it.
        assertTrue(login.isFinishing());

        Activity main = AppHost.start(next);
        assertTrue(main.findViewById(R.id.drawerLayout) instanceof DrawerLayout);
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // The dashboard item is the checked one when the main screen opens.
        assertTrue(drawer.getMenu().findItem(R.id.drawer_btn_dashboard).isChecked());
        // A user with the right sees the drawer_btn_doc4 item.
        assertTrue(drawer.getMenu().findItem(R.id.drawer_btn_doc4).isVisible());
        TextView user = drawer.getHeaderView(0).findViewById(R.id.tv_user_login);
        assertEquals("admin@stub", user.getText().toString());
    }

    @Test
    public void drawerHidesMoneyDocumentsFromAUserWithoutTheRight() {
        AppHost.logIn(login, "seller@stub", "Seller-456");

        Intent next = AppHost.awaitNextActivityOrDialog(login, null);
        assertNotNull("the login showed an error instead of the main screen", next);
        NavigationView drawer = AppHost.start(next).findViewById(R.id.navigation_view);
        // This user's rights hide drawer_btn_doc4, yet drawer_btn_tsk stays, so the drawer filters
        // item by item.
        assertFalse(drawer.getMenu().findItem(R.id.drawer_btn_doc4).isVisible());
        assertTrue(drawer.getMenu().findItem(R.id.drawer_btn_tsk).isVisible());
    }

    @Test
    public void wrongPasswordShowsTheAppsError() {
        AppHost.logIn(login, "admin@stub", "Admin-124");

        // Null here means an error dialog came up instead of a new screen.
        assertNull(AppHost.awaitNextActivityOrDialog(login, null));
        Dialog error = AppHost.errorDialog(null);
        // on the login screen a 401 shows the server's own error text
        String texts = AppHost.texts(error.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("неверный логин или пароль"));
        // A failed login leaves the login screen open for another try.
        assertFalse(login.isFinishing());
    }
}
