/*
 * Drives the app under Robolectric against the server field inherited from ServerTest. Each test
 * logs in, opens order 00001 from the orders list and then its editor through orderEditor, and
 * clicks the coffee row to start the position editor. Each new screen's intent is caught with
 * PaymentsHost.awaitStarted and started by hand with AppHost.start, and a result goes back with
 * PaymentsHost.returnResult. The first test reads the saved order back from the server, so it
 * depends on the editor's save reaching the server before the activity finishes.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * J35, edit one position: the order's editor opens the position editor for a position, whose new
 * quantity and discount go back to the editor and are saved with the order.
 */
public class PositionEditJobTest extends ServerTest {
    /**
     * Walks the whole path of an edit: the position editor computes the new sum, returns it to the
     * order editor, and the order's save writes it to the server.
     */
    @Test
    public void changedQuantityAndDiscountAreSavedWithTheOrder() throws Exception {
        Activity editor = orderEditor();

        // the coffee position: 5 at 450,00 with 5 % off becomes 4,5 (typed with a comma) with 10 % off
        PaymentsHost.awaitAnyRow(editor.getWindow().getDecorView(), "Кофе молотый 250 г").performClick();
        Intent edit = PaymentsHost.awaitStarted(editor);
        Activity position = AppHost.start(edit);
        // The sum 2 137,50 is 5 × 450,00 = 2 250,00 less 5 %, so waiting for it means the
        // position's own values have loaded before they are overwritten.
        AppHost.idleUntil(() -> AppHost.texts(position.getWindow().getDecorView()).contains("2 137,50"));
        ((TextView) position.findViewById(R.id.position_edit_quantity)).setText("4,5");
        ((TextView) position.findViewById(R.id.position_edit_discount)).setText("10");
        AppHost.idle();
        // 4,5 × 450,00 = 2 025,00, and 10 % off that gives 1 822,50; the sum is recalculated from
        // the fields before any save.
        assertTrue(AppHost.texts(position.getWindow().getDecorView()).contains("1 822,50"));
        assertTrue(shadowOf(position).clickMenuItem(R.id.action_save));
        AppHost.idle();
        // The position editor was started by hand, so its result code and intent are passed back
        // to the editor manually, along with the intent that started it.
        PaymentsHost.returnResult(editor, edit, position);
        String texts = AppHost.texts(editor.getWindow().getDecorView()).toString();
        // The row text shows that the editor applied the returned quantity, price, discount and
        // sum to the coffee position.
        assertTrue(texts, texts.contains("00002 ∙ COF-250 ∙ Кофе молотый 250 г, КМ, 4,5, × 450,00, Скидка -10%, 1 822,50"));
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        // The editor finishes once its save is done, and only after that is the server copy read.
        AppHost.idleUntil(editor::isFinishing);

        // The last argument names the nested path the loop below reads: each row's assortment with
        // its name.
        JsonObject order = PaymentsHost.findByName(server, "customerorder", "00001", "positions.assortment");
        JsonObject coffee = null;
        // If several rows carried the name, the last one would win; a null afterwards means the
        // coffee position was not found on the server.
        for (JsonElement row : order.getAsJsonObject("positions").getAsJsonArray("rows")) {
            if (row.getAsJsonObject().getAsJsonObject("assortment").get("name").getAsString().equals("Кофе молотый 250 г")) {
                coffee = row.getAsJsonObject();
            }
        }
        assertNotNull(coffee);
        // A delta of 0.001 absorbs floating-point error in the stored quantity and discount.
        assertEquals(4.5, coffee.get("quantity").getAsDouble(), 0.001);
        assertEquals(10, coffee.get("discount").getAsDouble(), 0.001);
        // Two rows after the save show that the edited position replaced the old one rather than
        // being added beside it.
        assertEquals(2, order.getAsJsonObject("positions").getAsJsonArray("rows").size());
    }

    /** Typing over a selected discount checks the new text alone, not the new text plus the selected one. */
    @Test
    public void discountTypedOverTheSelectedOneIsAccepted() throws Exception {
        Activity editor = orderEditor();
        PaymentsHost.awaitAnyRow(editor.getWindow().getDecorView(), "Кофе молотый 250 г").performClick();
        Activity position = AppHost.start(PaymentsHost.awaitStarted(editor));
        AppHost.idleUntil(() -> AppHost.texts(position.getWindow().getDecorView()).contains("2 137,50"));

        // the 5 % discount is selected and 10 typed over it: 10 is within 100, "105" is not
        Editable discount = ((EditText) position.findViewById(R.id.position_edit_discount)).getText();
        // Replacing the whole text in one call mirrors typing over a selection as a single edit,
        // which is the case the discount's input check must judge.
        discount.replace(0, discount.length(), "10");
        AppHost.idle();
        // Had the check rejected the edit, the field would not read "10".
        assertEquals("10", discount.toString());
    }

    /** A rotation recreates the position editor, which still edits the same position. */
    @Test
    public void rotatedPositionEditorKeepsThePosition() throws Exception {
        Activity editor = orderEditor();
        PaymentsHost.awaitAnyRow(editor.getWindow().getDecorView(), "Кофе молотый 250 г").performClick();
        Intent edit = PaymentsHost.awaitStarted(editor);
        // Building the activity through a controller, rather than AppHost.start, keeps a handle
        // that can recreate it the way a configuration change does; the class is looked up from
        // the intent's component name.
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                Class.forName(edit.getComponent().getClassName()).asSubclass(Activity.class), edit).setup();
        AppHost.idleUntil(() -> AppHost.texts(controller.get().getWindow().getDecorView()).contains("2 137,50"));

        // recreate rebuilds the activity from its saved state and the same intent, so the new
        // instance must find the position again.
        Activity rotated = controller.recreate().get();
        AppHost.idle();
        assertFalse("the recreated editor closed", rotated.isFinishing());
        assertTrue(AppHost.texts(rotated.getWindow().getDecorView()).contains("2 137,50"));
    }

    /** Order 00001 opened from the orders list, then its editor. */
    private Activity orderEditor() {
        // All three tests share this login and path; drawer_btn_doc1 leads to a list with a row
        // matching "№00001".
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc1);
        PaymentsHost.awaitAnyRow(main.getWindow().getDecorView(), "№00001").performClick();
        Activity view = AppHost.start(PaymentsHost.awaitStarted(main));
        AppHost.idleUntil(() -> AppHost.texts(view.getWindow().getDecorView()).contains("ООО \"Покупатель\""));
        // The editor is reached only through the view's edit menu item, which starts it as a new
        // activity.
        assertTrue(shadowOf(view).clickMenuItem(R.id.action_edit));
        Activity editor = AppHost.start(PaymentsHost.awaitStarted(view));
        return editor;
    }
}
