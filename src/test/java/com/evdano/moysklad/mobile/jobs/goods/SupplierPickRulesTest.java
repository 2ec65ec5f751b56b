/*
 * Checks the product editor's supplier field against the tabbed picker and then against the
 * server's stored product. setUp logs into the main screen before each test. The test opens a
 * product card and its editor and taps the supplier field. It starts the picker from the intent
 * the editor launched, taps a counterparty row in the first shown list, and hands the picker's
 * result back to the editor. It then saves and reads the product from the server with its supplier
 * expanded. firstShownList and findList locate the list on the pager's visible page by walking
 * shown views only.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/**
 * The tabbed picker (counterparties | organizations) as the editor's supplier field opens it: the
 * counterparty picked on its first tab becomes the product's supplier.
 */
public class SupplierPickRulesTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void pickedCounterpartyBecomesTheSupplier() {
        Activity card = GoodsScreens.card(main, "00003 ∙ SUG-1 ∙ Сахар", "90,00 руб");
        Activity editor = GoodsScreens.edit(card, "Поставщик");

        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Поставщик").performClick();
        // Robolectric records started activities without running them, so the test takes the
        // intent and starts the picker itself.
        Intent pick = shadowOf(editor).getNextStartedActivity();
        Activity picker = AppHost.start(pick);
        // The pager can hold lists for both tabs; the search skips hidden views, so a list on an
        // off-screen page is never returned.
        RecyclerView counterparties = firstShownList(picker.findViewById(R.id.pager));
        GoodsScreens.awaitRow(counterparties, "ООО \"Поставщик\"").performClick();
        AppHost.idleUntil(picker::isFinishing);
        // The picker's result is passed back by hand, as the system would; without this the editor
        // never learns of the pick.
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Waiting for the field to show the picked name proves the result was applied before the
        // save below.
        AppHost.idleUntil(() -> "ООО \"Поставщик\"".contentEquals(
                GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Поставщик").getText()));

        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);
        // The search narrows the rows to this product's code, and expand=supplier makes the server
        // inline the supplier so its name can be read.
        JsonArray rows = GoodsScreens.serverGet(server, "entity/product", "search=SUG-1&expand=supplier").getAsJsonArray("rows");
        assertEquals(1, rows.size());
        JsonObject supplier = rows.get(0).getAsJsonObject().getAsJsonObject("supplier");
        assertEquals("ООО \"Поставщик\"", supplier.get("name").getAsString());
    }

    private static RecyclerView firstShownList(View view) {
        // The pager's pages are built after the activity starts, so the test idles until a shown
        // list exists and then searches once more for the return value.
        AppHost.idleUntil(() -> findList(view) != null);
        return findList(view);
    }

    private static RecyclerView findList(View view) {
        // isShown is false when the view or any ancestor is not visible, so a whole hidden subtree
        // yields null here.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof RecyclerView) {
            return (RecyclerView) view;
        }
        if (view instanceof ViewGroup) {
            // The walk is depth-first in child order, and the first list found wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                RecyclerView found = findList(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
