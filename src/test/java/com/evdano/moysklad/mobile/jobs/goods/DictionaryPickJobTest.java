/*
 * Drives a product's country field end to end against the stub server. setUp logs in as the admin,
 * and the test opens the tea's card and then its editor. It checks that the field shows the
 * current country and clicks the field to start the dictionary picker. It picks another country,
 * hands the picker's result back to the editor and saves. The saved value is read back through the
 * server's API, so the test passes only if the pick reaches the server, not just the screen.
 * Robolectric records started activities rather than running them, so each next screen is taken
 * from the shadow's started-intent queue and started by hand.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

/**
 * J58, pick a dictionary value: in the editor of a product (opened from its card) the country field
 * opens the picker with the server's countries; the picked one shows in the field and is saved.
 */
public class DictionaryPickJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void pickedCountryIsShownAndSaved() {
        Activity card = GoodsScreens.card(main, "Чай зелёный 100 г", "Страна: Китай");
        Activity editor = GoodsScreens.edit(card, "Страна");
        TextView country = GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Страна");
        assertEquals("Китай", country.getText().toString());
        // the country is drawn: its text takes the field's free width on a phone's screen
        View root = editor.getWindow().getDecorView();
        // A measure and layout pass at a fixed 1080 by 1920 size gives the views real sizes. The
        // width check below then does not depend on whatever layout the window had before.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertTrue(country.getWidth() > 0);

        country.performClick();
        Intent pick = shadowOf(editor).getNextStartedActivity();
        Activity picker = AppHost.start(pick);
        RecyclerView countries = picker.findViewById(R.id.dictionary_recycler_view);
        // Waiting for the current country first makes sure the list has loaded from the server
        // before another row is clicked.
        GoodsScreens.awaitRow(countries, "Китай");
        GoodsScreens.awaitRow(countries, "Россия").performClick();
        AppHost.idleUntil(picker::isFinishing);
        // The result is delivered by hand. The picker's result code and intent are passed to the
        // editor under the same pick intent, so the editor matches the answer to its request.
        shadowOf(editor).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // The field is looked up afresh on each poll, so the check holds even if the editor
        // replaces that view when the result arrives.
        AppHost.idleUntil(() -> "Россия".contentEquals(
                GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Страна").getText()));

        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);
        // The search by article, with the country expanded, makes the response carry the country's
        // name. The first row is the tea.
        JsonObject tea = GoodsScreens.serverGet(server, "entity/product", "search=TEA-100&expand=country")
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("Россия", tea.getAsJsonObject("country").get("name").getAsString());
    }
}
