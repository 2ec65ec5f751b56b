/*
 * Adds a bank account to an existing counterparty through the UI and checks the account on the
 * server. From the counterparty card the test opens the editor and then the account screen. There
 * a too-short BIC must bring the refusal message, and a valid BIC search must fill the bank name.
 * The account screen's result goes back to the editor, and only the editor's save sends the
 * counterparty with its new account. The server is then read with accounts expanded.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

/**
 * J41, add a bank account: card, edit, add account, a wrong BIC is refused, the BIC search fills
 * the bank, save both: the server's counterparty has the account.
 */
public class BankAccountJobTest extends ServerTest {
    /**
     * The counterparty's shown name picks its list row and later finds it on the server.
     */
    private static final String NAME = "Петров Иван";
    /**
     * The account number is both typed into the form and searched for in the server's reply.
     */
    private static final String NUMBER = "40802810900000000033";

    @Test
    public void accountWithTheSuggestedBankIsSaved() {
        // The card counts as loaded once the counterparty's email shows.
        Activity editor = Parties.editor(Parties.card(server, NAME, "petrov@mail.example"));
        editor.findViewById(R.id.addaccount).performClick();
        Intent request = Parties.started(editor);
        Activity account = AppHost.start(request);
        ((TextView) account.findViewById(R.id.account_number)).setText(NUMBER);
        View bik = account.findViewById(R.id.account_bik_search);
        ((TextView) bik.findViewById(R.id.editText)).setText("0445");
        // A short BIC is searched first, so the refusal message is seen before the valid search
        // fills the bank.
        bik.findViewById(R.id.searchImg).performClick();
        AppHost.idleUntil(() -> AppHost.texts(account.getWindow().getDecorView()).contains("Некорректный БИК"));
        ((TextView) bik.findViewById(R.id.editText)).setText("044525225");
        bik.findViewById(R.id.searchImg).performClick();
        TextView bank = account.findViewById(R.id.account_bank);
        // The bank field is filled by the search result, so the test waits for the bank name
        // before saving.
        AppHost.idleUntil(() -> bank.getText().toString().equals("ПАО Сбербанк"));

        shadowOf(account).clickMenuItem(R.id.action_save);
        AppHost.idleUntil(account::isFinishing);
        // The account exists only in the editor until the editor saves; without this hand-off the
        // counterparty would be saved without it.
        Parties.returnResult(editor, request, account);
        shadowOf(editor).clickMenuItem(R.id.action_save);
        AppHost.idleUntil(editor::isFinishing);

        String id = Parties.find(server, "counterparty", "name", NAME).get("id").getAsString();
        // expand=accounts makes the server inline the account objects, so number, bank and BIC
        // appear in one JSON text.
        String accounts = Parties.get(server, "entity/counterparty/" + id + "?expand=accounts").get("accounts").toString();
        // A substring check on the JSON text finds the number, the bank and the BIC; the text is
        // the failure message.
        assertTrue(accounts, accounts.contains(NUMBER) && accounts.contains("ПАО Сбербанк") && accounts.contains("044525225"));
    }
}
