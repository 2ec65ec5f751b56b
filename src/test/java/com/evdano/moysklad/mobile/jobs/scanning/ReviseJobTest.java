/*
 * Opens the revise of customer order 00001 with nothing counted, copies the differences to the
 * clipboard and applies the revise. It checks the copied text and the quantities the order keeps
 * on the server. Screens.revise and Screens.changeDocument do the navigation and the confirmation,
 * and ServerReads reads the order's positions back.
 */
package com.evdano.moysklad.mobile.jobs.scanning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/**
 * J51, revise a document: customer order 00001 → revise; nothing counted, both positions show a
 * shortage, copy puts the differences on the clipboard, and changing the document removes the
 * uncounted positions from the order on the server.
 */
public class ReviseJobTest extends ServerTest {
    @Test
    public void copiesTheDifferencesAndAppliesTheRevise() {
        Activity revise = Screens.revise(server, "ООО \"Покупатель\"");
        // A row counting 0 of 5, with 5 short, shows that nothing has been counted yet.
        assertTrue(AppHost.texts(revise.getWindow().getDecorView()).contains("0 из 5 ∙ - 5"));

        shadowOf(revise).clickMenuItem(R.id.action_copy);
        AppHost.idle();
        ClipboardManager clipboard = (ClipboardManager) revise.getSystemService(Context.CLIPBOARD_SERVICE);
        String copied = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // The tea's block is first: its name and unit with "недостача", then the document's 10,
        // the actual 0 and the difference -10, each on its own line.
        assertTrue(copied, copied.startsWith("Чай зелёный 100 г [шт]: недостача\nПо документу: 10\nФактически: 0\nРазница: -10"));
        assertTrue(copied, copied.contains("Кофе молотый 250 г [шт]: недостача"));

        Screens.changeDocument(revise);
        // A delta of 0.0 means only an exact zero passes, for both positions.
        assertEquals(0, ServerReads.positionQuantity(server, "customerorder", "00001", "Чай зелёный 100 г"), 0.0);
        assertEquals(0, ServerReads.positionQuantity(server, "customerorder", "00001", "Кофе молотый 250 г"), 0.0);
    }
}
