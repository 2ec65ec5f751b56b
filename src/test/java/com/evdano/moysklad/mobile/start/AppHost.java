/*
 * Test-side driver for the app under Robolectric: it starts activities from intents, fills in and
 * taps views, and waits for the app. A wait runs the main looper in 50 ms steps with 20 ms real
 * sleeps between them, so background threads get real time. Waits go through idleUntil with a
 * shared 60-second limit and report where the app's threads stand when they time out. Login chains
 * launch, chooseServer and logIn, then follows the started intent, and serverGet reads server
 * state back over HTTPS. Started intents are taken from the activity's shadow queue, so each one
 * is seen by a single wait only.
 */
package com.evdano.moysklad.mobile.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.evdano.moysklad.mobile.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import javax.net.ssl.HttpsURLConnection;

import stubserver.StubServer;

/**
 * The launcher host: starts the app's activities under Robolectric as a launcher would and drives
 * them through their views. Activities are named by the manifest and by the intents the app sends,
 * so the host depends on no screen class.
 */
public final class AppHost {
    /**
     * A real-time limit for each idleUntil wait, not looper time.
     */
    private static final Duration TIMEOUT = Duration.ofSeconds(60);

    private AppHost() {
    }

    /** Starts the activity that the manifest names for ACTION_MAIN / CATEGORY_LAUNCHER. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Null when no activity declares the launcher intent filter.
        if (intent == null) {
            throw new AssertionError("the manifest names no launcher activity");
        }
        Activity activity = start(intent);
        idle();
        return activity;
    }

    /** Creates, starts and resumes the activity that the intent names. */
    public static Activity start(Intent intent) {
        try {
            // The intent must carry an explicit component; the class is loaded by name, so no
            // screen class is imported.
            Class<? extends Activity> type =
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
            // setup() runs the create, start, post-create, resume and visible steps before the
            // activity is returned.
            return controller.setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("no class for " + intent.getComponent(), e);
        }
    }

    /**
     * The login screen's server dialog, opened by three taps on the logo: switches the alternate
     * server on and enters the host as the custom server.
     */
    public static void chooseServer(Activity login, String host) {
        View logo = login.findViewById(R.id.logo);
        // Three clicks in a row and then one idle, so the dialog is showing by the time the
        // fragment is looked up.
        for (int i = 0; i < 3; i++) {
            logo.performClick();
        }
        idle();
        DialogFragment dialogFragment = (DialogFragment) ((FragmentActivity) login)
                .getSupportFragmentManager().findFragmentByTag("ServerSettingsDialog");
        if (dialogFragment == null || dialogFragment.getDialog() == null) {
            throw new AssertionError("three taps on the logo opened no server dialog");
        }
        Dialog dialog = dialogFragment.getDialog();
        CompoundButton alternate = dialog.findViewById(R.id.Switch);
        // performClick toggles the switch, so it is clicked only when off; clicking a switch that
        // is already on would turn it off.
        if (!alternate.isChecked()) {
            alternate.performClick();
        }
        // The custom server is the spinner's last choice.
        AdapterView<?> spinner = dialog.findViewById(R.id.server_choose_spinner);
        // The last index is the count minus one, e.g. 2 for three choices.
        spinner.setSelection(spinner.getAdapter().getCount() - 1);
        // Lets the spinner's selection handling run before the host is typed.
        idle();
        TextView server = dialog.findViewById(R.id.et_server);
        server.setText(host);
        // The host takes effect only through this button; the idle after it lets the dialog act on
        // it.
        dialog.findViewById(R.id.btn_server_set).performClick();
        idle();
    }

    /** Types the login and the password and taps the login button. */
    public static void logIn(Activity login, String user, String password) {
        ((TextView) login.findViewById(R.id.et_login)).setText(user);
        ((TextView) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        idle();
    }

    /** Launches the app, points it at the server, logs in and starts the main screen that opens. */
    public static Activity logInToMain(StubServer server, String user, String password) {
        Activity login = launch();
        chooseServer(login, "localhost:" + server.port());
        logIn(login, user, password);
        // No dialog was showing before, so any showing dialog other than a progress dialog counts
        // as a login error.
        Intent next = awaitNextActivityOrDialog(login, null);
        if (next == null) {
            throw new AssertionError("the login showed an error instead of the main screen");
        }
        // The main screen's intent is only recorded by Robolectric, so it is started here.
        return start(next);
    }

    /** Taps the main screen's drawer item, as the drawer's menu dispatches it. */
    public static void openDrawerItem(Activity main, int itemId) {
        NavigationView drawer = main.findViewById(R.id.navigation_view);
        // performIdentifierAction returns false when nothing handled the item, so an item that
        // does nothing fails the test the same way a hidden one does.
        if (!drawer.getMenu().findItem(itemId).isVisible()
                || !drawer.getMenu().performIdentifierAction(itemId, 0)) {
            throw new AssertionError("the drawer item is hidden or does nothing");
        }
        idle();
    }

    /** Waits until the list shows a row whose texts contain the text, and returns that row. */
    public static View awaitRow(RecyclerView list, String text) {
        // Matches on the joined string of all the row's texts, so the text may also be part of a
        // longer view text.
        return awaitRow(list, row -> texts(row).toString().contains(text));
    }

    /** Waits until the list shows a row that the test accepts, and returns that row. */
    public static View awaitRow(RecyclerView list, Predicate<View> test) {
        // A one-element array carries the found row out of the lambda, which cannot assign a local
        // variable.
        View[] row = new View[1];
        idleUntil(() -> (row[0] = findRow(list, test)) != null);
        return row[0];
    }

    /** The list's row whose texts contain the text, once the list is laid out on a phone's screen; or null. */
    public static View findRow(RecyclerView list, String text) {
        return findRow(list, row -> texts(row).toString().contains(text));
    }

    /**
     * The list's first row that the test accepts, or null; none while the list isn't shown. The list
     * is laid out tall on a phone's screen first, so that it holds all its rows, as if scrolled through.
     */
    public static View findRow(RecyclerView list, Predicate<View> test) {
        // A hidden list gives null, so awaitRow keeps waiting until the list appears.
        if (!list.isShown()) {
            return null;
        }
        // An exact 1080 × 20000 px measure and layout makes the layout manager bind every row that
        // fits in that height, not just a real screen's worth; rows past 20000 px stay unbound.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (test.test(child)) {
                return child;
            }
        }
        return null;
    }

    /** Runs the main looper until the activity starts another one; returns the started intent. */
    public static Intent awaitStarted(Activity activity) {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent from the shadow's queue, so an intent taken
        // here is not seen by a later wait.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null);
        return next[0];
    }

    /** The server's JSON for an API path (after remap/1.2/), read over HTTPS as the admin. */
    public static JsonObject serverGet(StubServer server, String path) {
        try {
            HttpsURLConnection c = (HttpsURLConnection) new URL(server.baseUrl() + "remap/1.2/" + path).openConnection();
            // HTTP Basic authentication with the stub server's fixed admin login, sent as Base64
            // of user:password.
            c.setRequestProperty("Authorization", "Basic "
                    + Base64.getEncoder().encodeToString("admin@stub:Admin-123".getBytes(StandardCharsets.UTF_8)));
            // An error status makes getInputStream throw, which turns into an AssertionError
            // below; the body must be a JSON object or Gson throws.
            try (InputStream in = c.getInputStream()) {
                return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Runs the main looper until the activity starts another one or shows a dialog; returns the
     * started intent, or null when a dialog came first.
     */
    public static Intent awaitNextActivityOrDialog(Activity activity, Dialog before) {
        Intent[] next = new Intent[1];
        // The intent is checked first, so an activity start wins over a dialog seen in the same
        // round.
        idleUntil(() -> (next[0] = shadowOf(activity).getNextStartedActivity()) != null
                || errorDialog(before) != null);
        return next[0];
    }

    /** The dialog shown last, if it is showing and is not the given one. */
    public static Dialog errorDialog(Dialog before) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Progress dialogs are left out so a loading spinner does not end the wait as an error,
        // and the before argument lets the caller ignore a dialog that was already shown.
        return dialog != null && dialog != before && dialog.isShowing()
                && !(dialog instanceof android.app.ProgressDialog) ? dialog : null;
    }

    /** Runs the main looper, giving background work time, until the condition holds. */
    public static void idleUntil(BooleanSupplier condition) {
        long end = System.nanoTime() + TIMEOUT.toNanos();
        while (true) {
            // The looper is idled before the first check, so even a condition that already holds
            // costs one 50 ms looper step.
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition met on the last round
            // still passes.
            if (System.nanoTime() > end) {
                throw new AssertionError("nothing happened in " + TIMEOUT.getSeconds() + " s" + busyThreads());
            }
            try {
                // The real sleep gives the app's background threads time, which advancing the
                // looper's clock alone does not.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Where the other threads stand in the app's code, to tell what held a wait up. */
    private static String busyThreads() {
        StringBuilder busy = new StringBuilder();
        // For each thread except the current one, the topmost frame in com.evdano. code is found.
        // The message gives the thread's name, its state, its very top frame and that app frame,
        // and threads with no app frame are left out.
        Thread.getAllStackTraces().forEach((thread, stack) -> Arrays.stream(thread == Thread.currentThread() ? new StackTraceElement[0] : stack)
                .filter(frame -> frame.getClassName().startsWith("com.evdano."))
                .findFirst()
                .ifPresent(frame -> busy.append("; ").append(thread.getName()).append(' ').append(thread.getState())
                        .append(" at ").append(stack[0]).append(" in ").append(frame)));
        return busy.toString();
    }

    /** Runs the main looper for a while, so that posted work and frames run. */
    public static void settle(Duration duration) {
        long end = System.nanoTime() + duration.toNanos();
        // Runs for the whole duration even when nothing is pending, in the same 50 ms idle and 20
        // ms sleep steps.
        while (System.nanoTime() < end) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idle() {
        // Advances the paused main looper's clock by 50 ms and runs the tasks and delayed posts
        // that fall due within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** The texts of the shown text views under the view, in layout order. */
    public static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view drops its whole subtree.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank texts are skipped and kept texts are trimmed, e.g. " 5 " becomes "5"; the
            // order is depth-first, a parent before its children.
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** Draws the view into a PNG file (needs @GraphicsMode(NATIVE) for real pixels). */
    public static void savePng(View view, File file) throws IOException {
        // The bitmap takes the view's current size, so the view must already be laid out; a zero
        // size makes createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // The quality of 100 is ignored, since PNG is lossless.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
