/*
 * Checks notification settings and scanning behaviour both on screen and on the server, whose
 * state is read through AppHost.serverGet or ServerReads. The notification tests read the
 * subscription resource's groups object, and the private helpers groupEnabled and stockEnabled
 * wrap its per-group enabled flags. The scanning tests open the scanner from the order editor
 * through orderScanner or from a revise screen, and they catch each started activity by its
 * intent. The revise test changes a process-wide camera flag and restores it in a finally block.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.mobile.atolsmart.utils.DeviceUtilsKt;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.trackingscanner.ScannedBarcode;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import java.util.List;

import org.junit.Test;

/**
 * Branches the notification and scanning jobs rest on: the feed's per-type quick setting, a
 * group switched off in the settings, the document scanner's unknown code, and a revise scan of a
 * good the document lacks.
 */
public class ScanningRulesTest extends ServerTest {
    /** A long press on a stock notification offers "mute", which switches the stock group off on the server. */
    @Test
    public void feedQuickSettingMutesTheNotificationsGroup() {
        Activity main = Screens.main(server);
        Screens.drawer(main, R.id.drawer_btn_notifications);
        AppHost.idleUntil(() -> main.findViewById(R.id.notifications_feed_list) != null
                && AppHost.texts(main.findViewById(R.id.notifications_feed_list)).contains("Заканчивается товар"));
        RecyclerView list = main.findViewById(R.id.notifications_feed_list);
        Screens.row(list, "Заканчивается товар").performLongClick();
        // errorDialog(null) is polled until it yields a dialog, and that dialog is taken as the
        // sheet opened by the long press.
        AppHost.idleUntil(() -> AppHost.errorDialog(null) != null);
        Dialog sheet = AppHost.errorDialog(null);
        sheet.findViewById(R.id.mute_notification_layout).performClick();
        // The mute reaches the server asynchronously, so the test waits on the server's stock flag
        // rather than on the screen.
        AppHost.idleUntil(() -> !stockEnabled());
        // The task group must stay on, which shows that the mute switched off only the
        // notification's own group.
        assertTrue(AppHost.serverGet(server, "notification/subscription").getAsJsonObject("groups")
                .getAsJsonObject("task").get("enabled").getAsBoolean());
    }

    /**
     * Switching a group's feed off disables its channel switches, is saved on the server, and the
     * overall list shows the group as off.
     */
    @Test
    public void groupSwitchedOffDisablesItsChannelsAndShowsOff() {
        Activity main = Screens.main(server);
        Screens.drawer(main, R.id.drawer_btn_user_account);
        AppHost.idleUntil(() -> main.findViewById(R.id.useraccount_button_notifications) != null);
        main.findViewById(R.id.useraccount_button_notifications).performClick();
        Activity settings = AppHost.start(Screens.awaitStarted(main));
        AppHost.idleUntil(() -> settings.findViewById(R.id.overall_notification_settings_list) != null
                && AppHost.texts(settings.findViewById(R.id.overall_notification_settings_list)).contains("Задачи"));
        Screens.row(settings.findViewById(R.id.overall_notification_settings_list), "Задачи").performClick();
        AppHost.idleUntil(() -> settings.findViewById(R.id.partial_notification_settings_switch_feed) != null);

        // Clicking the feed switch turns the Задачи group off, and this is the change sent to the
        // server.
        settings.findViewById(R.id.partial_notification_settings_switch_feed).performClick();
        // the app redraws the switches once the server has the change
        AppHost.idleUntil(() -> !settings.findViewById(R.id.partial_notification_settings_switch_push).isEnabled());
        // The flag is read only after the push switch is disabled, since that redraw happens once
        // the server holds the change.
        assertFalse(groupEnabled("task"));
        assertFalse(settings.findViewById(R.id.partial_notification_settings_switch_email).isEnabled());
        // Going back returns to the overall list in the same activity, so the list is looked up
        // again rather than reused.
        settings.onBackPressed();
        AppHost.idleUntil(() -> settings.findViewById(R.id.overall_notification_settings_list) != null
                && AppHost.texts(settings.findViewById(R.id.overall_notification_settings_list)).contains("Задачи"));
        List<String> task = AppHost.texts(Screens.row(settings.findViewById(R.id.overall_notification_settings_list), "Задачи"));
        // "Выключены" is the label the row shows for a group that is off.
        assertTrue(task.toString(), task.contains("Выключены"));
    }

    /** An unknown code offers to create a good: the good's editor opens with the scanned barcode. */
    @Test
    public void unknownCodeOpensTheGoodEditorWithTheBarcode() {
        Activity scanner = orderScanner();
        // The scanned code is expected to match no good on the server, so the card offers creation
        // instead of a quantity.
        Screens.scan(scanner, "4600000009995");
        AppHost.idleUntil(() -> scanner.findViewById(R.id.scan_card_create).isShown());
        scanner.findViewById(R.id.scan_card_create).performClick();
        AppHost.idleUntil(() -> AppHost.errorDialog(null) != null);
        // The dialog asks what kind of item to create, and tapping "Товар" chooses a good.
        Screens.tap(AppHost.errorDialog(null).getWindow().getDecorView(), "Товар");
        // A one-element array lets the lambda record the intent, because a captured local must be
        // effectively final.
        Intent[] good = new Intent[1];
        AppHost.idleUntil(() -> {
            // Each poll takes one started intent and skips those for other activities, and the
            // wait ends once a GoodBaseActivity intent has been seen.
            Intent next = shadowOf(scanner).getNextStartedActivity();
            if (next != null && next.getComponent() != null
                    && next.getComponent().getClassName().endsWith(".GoodBaseActivity")) good[0] = next;
            return good[0] != null;
        });
        ScannedBarcode barcode = (ScannedBarcode) good[0].getExtras().getSerializable("barcode");
        assertEquals("4600000009995", barcode.getRawCode());
        // String.valueOf makes the check hold whether the operation extra is stored as an enum or
        // as a string.
        assertEquals("EDIT", String.valueOf(good[0].getExtras().get("operation")));
    }

    /** Minus after a typed quantity counts down from it: the field shows one less. */
    @Test
    public void minusAfterATypedQuantityShowsOneLess() {
        Activity scanner = orderScanner();
        Screens.scan(scanner, "4601234567893");
        AppHost.idleUntil(() -> scanner.findViewById(R.id.scan_card_quantity_field).isShown());
        TextView quantity = scanner.findViewById(R.id.scan_card_quantity_field);
        // The typed 5 replaces the count set by the scan, and idle lets the app process the text
        // before the minus is pressed.
        quantity.setText("5");
        AppHost.idle();

        scanner.findViewById(R.id.scan_card_dec_button).performClick();
        AppHost.idle();
        // 5 minus 1 is 4, so the minus counted down from the typed text.
        assertEquals("4", quantity.getText().toString());
    }

    /** A scanned good the revised order lacks is added to the order when the revise is applied. */
    @Test
    public void reviseScanOfAGoodOutsideTheDocumentAddsItsPosition() {
        // The camera flag is process-wide state, so its value is kept here and put back in
        // finally, leaving later tests unaffected.
        boolean cameraPresent = DeviceUtilsKt.isCameraPresent();
        // Set so that code which checks for a camera acts as if one were present.
        DeviceUtilsKt.setCameraPresent(true);
        try {
            Activity revise = Screens.revise(server, "ООО \"Покупатель\"");
            shadowOf(revise).clickMenuItem(R.id.action_scan_assortment);
            Intent scan = Screens.awaitStarted(revise);
            Activity scanner = AppHost.start(scan);
            Screens.scan(scanner, "4600000000017");
            AppHost.idleUntil(() -> scanner.findViewById(R.id.scan_card_add_to_doc).isShown());
            assertTrue(AppHost.texts(scanner.findViewById(R.id.dialog_assortment_scan_card_view)).contains("Товара нет в документе"));
            scanner.findViewById(R.id.scan_card_add_to_doc).performClick();
            AppHost.idleUntil(() -> AppHost.texts(scanner.findViewById(R.id.dialog_assortment_scan_card_view)).contains("Товар добавлен"));
            scanner.findViewById(R.id.close_btn).performClick();
            AppHost.idleUntil(scanner::isFinishing);
            // The scanner was started by hand, so its result is delivered to the revise screen
            // manually with the intent that started it.
            shadowOf(revise).receiveResult(scan, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            AppHost.idle();
            // Looking up the Сахар row checks that the applied scan added it to the revise list
            // before the document is changed.
            Screens.row(revise.findViewById(R.id.revise_recycler), "Сахар");
            Screens.changeDocument(revise);
            // Reading the order from the server shows that one Сахар was written to the document,
            // not only shown in the revise list.
            assertEquals(1, ServerReads.positionQuantity(server, "customerorder", "00001", "Сахар"), 0.0);
        } finally {
            DeviceUtilsKt.setCameraPresent(cameraPresent);
        }
    }

    private boolean stockEnabled() {
        return groupEnabled("stock");
    }

    /**
     * Each call fetches the subscription from the server afresh, so polling with it sees a change
     * as soon as it is saved.
     */
    private boolean groupEnabled(String group) {
        return AppHost.serverGet(server, "notification/subscription").getAsJsonObject("groups")
                .getAsJsonObject(group).get("enabled").getAsBoolean();
    }

    /** The scanner opened from the editor of the order with ООО "Покупатель". */
    private Activity orderScanner() {
        // The editor is opened for the order whose row shows ООО "Покупатель", in the list behind
        // drawer_btn_doc1.
        Activity editor = Screens.editDocument(server, R.id.drawer_btn_doc1, "ООО \"Покупатель\"");
        editor.findViewById(R.id.doc_edit_btn_scan).performClick();
        return AppHost.start(Screens.awaitStarted(editor));
    }
}
