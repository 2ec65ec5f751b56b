/*
 * Checks the editor of a move (a store document) against the stub server. `moveEditor` goes from
 * the move list to its card, and through the edit action to the editor. Each test changes a field,
 * saves, waits for the editor to finish and reads the move back from the server.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** J25, edit a store document: the move's edit action, a project picked and saved, reaches the server. */
public class StoreDocumentEditJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    /** Opens the editor of the list's move once it shows the target store. */
    private Activity moveEditor() {
        // The move is opened from its drawer list by its counterparty's name. The card is awaited
        // by one of its positions, so its content has loaded.
        Activity card = DocScreens.openDocument(main, R.id.store_drawer_btn_doc4, "ООО \"Ромашка\"");
        DocScreens.awaitText(card, "Чай зелёный 100 г");
        DocScreens.tapMenu(card, R.id.action_edit);
        Activity editor = AppHost.start(DocScreens.awaitStarted(card));
        // The target store being shown means the move has loaded into the form.
        DocScreens.awaitText(editor, "Магазин на Тверской");
        return editor;
    }

    @Test
    public void pickedProjectIsSavedToTheMove() {
        Activity editor = moveEditor();

        DocScreens.pick(editor, R.id.doc_edit_project, "Розница");
        DocScreens.awaitText(editor, "Розница");
        DocScreens.tapMenu(editor, R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        // Both references are expanded: the picked project must be saved, and the target store
        // must be unchanged.
        JsonObject move = DocScreens.get(server, "entity/move?filter=name=00001&expand=project,targetStore")
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("Розница", move.getAsJsonObject("project").get("name").getAsString());
        assertEquals("Магазин на Тверской", move.getAsJsonObject("targetStore").get("name").getAsString());
    }

    /** The overhead field keeps a typed decimal comma; the sum is saved, not a crash. */
    @Test
    public void overheadTypedWithADecimalCommaIsSaved() {
        Activity editor = moveEditor();

        ((TextView) editor.findViewById(R.id.doc_edit_overhead_value)).setText("12,5");
        DocScreens.tapMenu(editor, R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        JsonObject move = DocScreens.get(server, "entity/move?filter=name=00001")
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        // 12.5 rubles are saved as 1250 kopecks.
        assertEquals(1250, move.getAsJsonObject("overhead").get("sum").getAsLong());
    }
}
