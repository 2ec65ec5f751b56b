/*
 * Opens one revise position of order 00001, sets its counted quantity, returns to the revise and
 * applies the revise to the order on the server. Each test hands the position screen's result code
 * and intent back to the revise by hand with receiveResult, using the intent that started the
 * position screen. The first test types 7 and increments once to 8. The second types a zero with a
 * fraction and expects the position to be gone from the order.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/**
 * J53, adjust one revise position: order 00001 → revise → the tea; typing 7 and one more with +
 * counts 8 of 10, back shows "8 из 10" in the revise, and changing the document leaves eight teas
 * in the order on the server.
 */
public class RevisePositionJobTest extends ServerTest {
    @Test
    public void typedAndIncrementedQuantityIsCountedAndApplied() {
        Activity revise = Screens.revise(server, "ООО \"Покупатель\"");
        RecyclerView list = revise.findViewById(R.id.revise_recycler);
        Screens.row(list, "Чай зелёный 100 г").performClick();
        Intent open = Screens.awaitStarted(revise);
        Activity position = AppHost.start(open);
        // The quantity field is awaited before typing, since the activity builds its views after
        // it starts.
        AppHost.idleUntil(() -> position.findViewById(R.id.revise_position_quantity_field) != null);

        ((TextView) position.findViewById(R.id.revise_position_quantity_field)).setText("7");
        // Idling lets the typed text be taken in before the increment reads it.
        AppHost.idle();
        position.findViewById(R.id.revise_position_inc_btn).performClick();
        AppHost.idle();
        // 7 typed plus one increment gives 8.
        assertEquals("8", ((TextView) position.findViewById(R.id.revise_position_quantity_field)).getText().toString());
        position.onBackPressed();
        // Back finishes the position screen; its result is read only once it is finishing.
        AppHost.idleUntil(position::isFinishing);
        shadowOf(revise).receiveResult(open, shadowOf(position).getResultCode(), shadowOf(position).getResultIntent());
        // The revise shows 8 counted of the document's 10, with 2 short.
        AppHost.idleUntil(() -> AppHost.texts(revise.getWindow().getDecorView()).contains("8 из 10 ∙ - 2"));

        Screens.changeDocument(revise);
        // The order keeps exactly eight teas after the revise is applied.
        assertEquals(8, ServerReads.positionQuantity(server, "customerorder", "00001", "Чай зелёный 100 г"), 0.0);
    }

    @Test
    public void positionCountedAsZeroWithAFractionIsRemoved() {
        Activity revise = Screens.revise(server, "ООО \"Покупатель\"");
        Screens.row(revise.findViewById(R.id.revise_recycler), "Чай зелёный 100 г").performClick();
        Intent open = Screens.awaitStarted(revise);
        Activity position = AppHost.start(open);
        AppHost.idleUntil(() -> position.findViewById(R.id.revise_position_quantity_field) != null);

        // "0,0" is zero with a scale of 1: the position is removed like an uncounted one, not kept at 0
        ((TextView) position.findViewById(R.id.revise_position_quantity_field)).setText("0,0");
        // Idling lets the typed "0,0" be taken in before back is pressed.
        AppHost.idle();
        position.onBackPressed();
        AppHost.idleUntil(position::isFinishing);
        shadowOf(revise).receiveResult(open, shadowOf(position).getResultCode(), shadowOf(position).getResultIntent());
        AppHost.idle();

        Screens.changeDocument(revise);
        // The tea must be absent from the order, not present with a quantity of 0.
        assertFalse(ServerReads.hasPosition(server, "customerorder", "00001", "Чай зелёный 100 г"));
    }
}
