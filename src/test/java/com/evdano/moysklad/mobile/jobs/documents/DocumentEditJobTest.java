package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/** J24, edit a trade document header: the card's edit action, another store picked and saved, moves the order there. */
public class DocumentEditJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    /** Opens the editor of the list's first document of ООО "Покупатель" once it shows the store. */
    private Activity editor(int drawerItem) {
        Activity card = DocScreens.openDocument(main, drawerItem, "ООО \"Покупатель\"");
        DocScreens.awaitText(card, "ООО \"Покупатель\"");
        DocScreens.tapMenu(card, R.id.action_edit);
        Activity editor = AppHost.start(DocScreens.awaitStarted(card));
        DocScreens.awaitText(editor, "Основной склад");
        return editor;
    }

    @Test
    public void pickedStoreIsSavedToTheOrder() {
        Activity editor = editor(R.id.drawer_btn_doc1);

        DocScreens.pick(editor, R.id.doc_edit_store, "Магазин на Тверской");
        DocScreens.awaitText(editor, "Магазин на Тверской");
        DocScreens.tapMenu(editor, R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        JsonObject order = DocScreens.get(server, "entity/customerorder?filter=name=00001&expand=store")
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("Магазин на Тверской", order.getAsJsonObject("store").get("name").getAsString());
    }

    @Test
    public void onlyADemandsEditorShowsTheWaybill() {
        assertFalse(editor(R.id.drawer_btn_doc1).findViewById(R.id.doc_edit_ttn_cargo_name).isShown());
        assertTrue(editor(R.id.drawer_btn_doc3).findViewById(R.id.doc_edit_ttn_cargo_name).isShown());
    }
}
