/*
 * Adds a contact person to a counterparty through the UI and checks it on the server. From the
 * card the test opens the editor and then the person screen, where it fills a name and phone and
 * saves. It passes the result back to the editor and waits until the editor lists the new person.
 * It then saves the counterparty and reads its persons from the server.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/** J42, add a contact person: card, edit, add person, save both: the server's counterparty has the person. */
public class ContactPersonJobTest extends ServerTest {
    private static final String NAME = "ООО \"Покупатель\"";

    @Test
    public void addedPersonIsSavedWithTheCounterparty() {
        // The card counts as loaded once an existing contact person's name is shown.
        Activity editor = Parties.editor(Parties.card(server, NAME, "Анна Белова"));
        editor.findViewById(R.id.addcontactpersons).performClick();
        Intent request = Parties.started(editor);
        Activity person = AppHost.start(request);
        ((TextView) person.findViewById(R.id.name)).setText("Ирина Котова");
        ((TextView) person.findViewById(R.id.phone)).setText("+7 916 333-00-00");
        // The person screen's save item is R.id.save, not the editor's action_save.
        shadowOf(person).clickMenuItem(R.id.save);
        AppHost.idleUntil(person::isFinishing);
        Parties.returnResult(editor, request, person);
        // Waiting until the editor shows the new person ensures it is part of the counterparty
        // before the save below.
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("Ирина Котова"));

        shadowOf(editor).clickMenuItem(R.id.action_save);
        AppHost.idleUntil(editor::isFinishing);
        String id = Parties.find(server, "counterparty", "name", NAME).get("id").getAsString();
        // expand=contactpersons inlines the persons, so their names and phones are in the returned
        // JSON text.
        String persons = Parties.get(server, "entity/counterparty/" + id + "?expand=contactpersons").get("contactpersons").toString();
        // The existing person must still be there, so the save added the new person and did not
        // replace the old one.
        assertTrue(persons, persons.contains("Ирина Котова") && persons.contains("+7 916 333-00-00") && persons.contains("Анна Белова"));
    }
}
