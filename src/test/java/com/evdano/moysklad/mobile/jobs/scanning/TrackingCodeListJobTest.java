/*
 * Drives a marked position's tracking-code list end to end. The test opens the document's editor
 * and then the position, starts the code list the position launches, and deletes its one code. It
 * then hands the list's result back to the position by hand, saves both screens and reads the
 * codes back from the server.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/**
 * J55, the tracking-code list of a position: demand 00003 → edit → the marked shoes → code
 * list; it shows the position's code, deleting it empties the list, and saving the position and
 * the demand leaves the position without codes on the server.
 */
public class TrackingCodeListJobTest extends ServerTest {
    @Test
    public void deletingACodeFromTheListRemovesItFromThePosition() {
        Activity editor = Screens.editDocument(server, R.id.drawer_btn_doc3, "№00003");
        Activity position = Screens.editPosition(editor, "00010 ∙ RUN-42 ∙ Кроссовки беговые");

        position.findViewById(R.id.btn_list_km).performClick();
        // The position starts the list as an intent that Robolectric only records, so the test
        // starts that activity itself.
        Intent open = Screens.awaitStarted(position);
        Activity list = AppHost.start(open);
        RecyclerView codes = list.findViewById(R.id.tracking_code_recycler);
        AppHost.idleUntil(() -> AppHost.texts(codes).contains("010460700000001421sNk8Ab3Qw7Zx9"));
        Screens.row(codes, "010460700000001421sNk8Ab3Qw7Zx9").findViewById(R.id.code_delete_button).performClick();
        // An item count of zero shows the delete removed the only code.
        AppHost.idleUntil(() -> codes.getAdapter().getItemCount() == 0);
        list.onBackPressed();
        AppHost.idleUntil(list::isFinishing);
        // Robolectric passes no result between activities, so the list's result code and intent
        // are fed to the position as onActivityResult would get them; the position's counter only
        // updates after this.
        shadowOf(position).receiveResult(open, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        AppHost.idleUntil(() -> AppHost.texts(position.getWindow().getDecorView()).contains("Коды маркировки: 0"));

        Screens.savePositionAndDocument(editor, position);
        // Only saving the position and then the document sends the change, so the check is made on
        // the server's copy, not on the screen.
        assertEquals("[]", Screens.positionCodes(server, "00003"));
    }
}
