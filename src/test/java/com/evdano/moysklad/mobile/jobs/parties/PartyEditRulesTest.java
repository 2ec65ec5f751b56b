/*
 * Checks through the UI that editing an existing bank account or contact person from the
 * counterparty editor updates that record on the server instead of adding a new one. Each test
 * opens the buyer's card editor. It then uses change to open a row's own screen, edit it and hand
 * the result back. Finally it saves the editor, waits for it to finish, and reads the
 * counterparty's expanded collection from the server with rows. The counts read afterwards prove
 * the change was made in place.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/**
 * The rules under J41 and J42: an account or a contact person opened from the counterparty editor
 * is changed in place on save, not added beside the old one.
 */
public class PartyEditRulesTest extends ServerTest {
    /**
     * Name used both to open the counterparty's card and to read its collections back from the
     * server.
     */
    private static final String NAME = "ООО \"Покупатель\"";

    /**
     * Looks the counterparty up by name on each call, so it reads the state after the save. The
     * collection name is both the expand parameter and the key of the returned object: "accounts"
     * reads the "rows" array under "accounts".
     */
    private JsonArray rows(String collection) {
        String id = Parties.find(server, "counterparty", "name", NAME).get("id").getAsString();
        return Parties.get(server, "entity/counterparty/" + id + "?expand=" + collection)
                .getAsJsonObject(collection).getAsJsonArray("rows");
    }

    /** Opens the editor's row with the text, runs the change on the screen it opens, hands its result back. */
    private static void change(Activity editor, int list, String text, java.util.function.Consumer<Activity> edit) {
        // The row is clicked before Parties.started is read, because the request taken is the one
        // this click starts.
        Parties.awaitRow(editor.findViewById(list), text).performClick();
        Intent request = Parties.started(editor);
        Activity screen = AppHost.start(request);
        edit.accept(screen);
        // The edit must end with a save that finishes the screen, since this waits for that.
        // returnResult then delivers the screen's result to the editor as the answer to the same
        // request, so the editor holds the change before its own save.
        AppHost.idleUntil(screen::isFinishing);
        Parties.returnResult(editor, request, screen);
    }

    @Test
    public void accountIsChangedInPlace() {
        Activity editor = Parties.editor(Parties.card(server, NAME, "Анна Белова"));
        change(editor, R.id.accounts, "40702810200000000020", account -> {
            TextView number = account.findViewById(R.id.account_number);
            assertEquals("40702810200000000020", number.getText().toString());
            number.setText("40702810200000000099");
            shadowOf(account).clickMenuItem(R.id.action_save);
        });
        // The sub-screen's save only hands the change to the editor. The server is written when
        // the editor itself saves, so the test waits for it to finish before reading.
        shadowOf(editor).clickMenuItem(R.id.action_save);
        AppHost.idleUntil(editor::isFinishing);

        JsonArray accounts = rows("accounts");
        // Exactly one account shows the old one was replaced rather than kept beside the new
        // number. The bank name check shows the account's other fields survived the edit.
        assertEquals(accounts.toString(), 1, accounts.size());
        assertTrue(accounts.toString(), accounts.toString().contains("40702810200000000099") && accounts.toString().contains("ПАО Сбербанк"));
    }

    @Test
    public void contactPersonIsChangedInPlace() {
        Activity editor = Parties.editor(Parties.card(server, NAME, "Анна Белова"));
        change(editor, R.id.contactpersons, "Анна Белова", person -> {
            TextView position = person.findViewById(R.id.position);
            assertEquals("Закупщик", position.getText().toString());
            position.setText("Директор по закупкам");
            shadowOf(person).clickMenuItem(R.id.save);
        });
        shadowOf(editor).clickMenuItem(R.id.action_save);
        AppHost.idleUntil(editor::isFinishing);

        JsonArray persons = rows("contactpersons");
        // Still two contact persons: the edited person was updated, not a third one added.
        assertEquals(persons.toString(), 2, persons.size());
        assertTrue(persons.toString(), persons.toString().contains("Директор по закупкам"));
        // The closing quote limits the match to a JSON string value ending in the old position, so
        // no person keeps it.
        assertFalse(persons.toString(), persons.toString().contains("Закупщик\""));
    }
}
