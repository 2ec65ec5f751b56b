/*
 * Walks the login path once and produces output for a person to look at rather than assertions,
 * failing only when the login shows an error. It prints every screen's texts, saves the first
 * screen's picture, then opens the drawer and prints its items. The stub server runs for the whole
 * walk and is stopped in finally.
 */
package com.evdano.moysklad.mobile;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.evdano.moysklad.mobile.start.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import stubserver.StubServer;

/**
 * The start: runs the replacement server, opens the app's launcher activity under Robolectric,
 * enters the server in the login screen's server dialog, logs in with the server's user and shows
 * the screen that opens: its texts on the console and its picture in a PNG file.
 *
 * <pre>mvn -B test -Dtest=AppStart [-Dstart.png=FILE] [-Dstart.user=LOGIN -Dstart.password=PASSWORD]</pre>
 *
 * Not a test of its own (surefire's default includes skip it); -Dtest=AppStart runs it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Started on port 0 and read back through port(), so the server dialog below gets the port
        // actually in use.
        StubServer server = StubServer.start(0);
        try {
            System.out.println("Server: " + server.baseUrl());
            Activity login = AppHost.launch();
            print(login);
            AppHost.chooseServer(login, "localhost:" + server.port());
            // Either system property can replace the stub server's default user.
            AppHost.logIn(login, System.getProperty("start.user", "admin@stub"),
                    System.getProperty("start.password", "Admin-123"));
            // A null Intent means a dialog came up instead of a next activity.
            Intent next = AppHost.awaitNextActivityOrDialog(login, null);
            if (next == null) {
                Dialog error = AppHost.errorDialog(null);
                // The dialog's texts go into the failure message, so the cause shows on the
                // console.
                throw new AssertionError("the login failed: " + AppHost.texts(error.getWindow().getDecorView()));
            }
            Activity main = AppHost.start(next);
            // Gives the first screen's requests time to come back.
            AppHost.settle(Duration.ofSeconds(3));
            print(main);
            // Without -Dstart.png the picture lands under target.
            File png = new File(System.getProperty("start.png", "target/app-start.png"));
            AppHost.savePng(main.getWindow().getDecorView(), png);
            System.out.println("Picture: " + png.getAbsolutePath());
            DrawerLayout drawer = main.findViewById(R.id.drawerLayout);
            drawer.openDrawer(GravityCompat.START);
            // Gives the opened drawer time before its texts are read.
            AppHost.settle(Duration.ofMillis(500));
            System.out.println("Drawer:");
            for (String text : AppHost.texts(main.findViewById(R.id.navigation_view))) {
                System.out.println("  " + text);
            }
        } finally {
            server.stop();
        }
    }

    private static void print(Activity activity) {
        System.out.println("Screen: " + activity.getClass().getName());
        for (String text : AppHost.texts(activity.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
    }
}
