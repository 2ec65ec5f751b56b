/*
 * Checks the rules behind the counterparty jobs, each test starting from a fresh login. Search
 * must narrow the list to the server's matches. The card's floating menu must start a shipment
 * document for the counterparty and must dial a chosen contact. The INN search must fill a new
 * counterparty's legal fields. Admin and seller logins must differ in balance, contact persons and
 * delete. menu reads the toolbar menu, where the card's and list's items live.
 */
package com.evdano.moysklad.mobile.jobs.parties;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.Menu;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.domain.model.EntityType;
import com.evdano.moysklad.mobile.domain.model.documents.proto.IDocSlim;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

import java.util.List;

/**
 * The rules under the counterparty jobs (J37-J40): the list's search asks the server, the card calls
 * the chosen contact and starts a document for its counterparty, the INN search fills a new counterparty's legal
 * fields; without the CRM rights the list and the card show no balance and no contact persons, and
 * without the delete right the card offers no delete.
 */
public class CounterpartyRulesTest extends ServerTest {
    private static final String NAME = "ООО \"Поставщик\"";

    /**
     * Items are looked up in the toolbar's menu, since the screens put their actions there.
     */
    private static Menu menu(Activity activity) {
        return ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
    }

    @Test
    public void searchNarrowsTheListToTheServersMatches() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_counterparty);
        RecyclerView list = main.findViewById(R.id.documents_list);
        Parties.awaitRow(list, NAME);
        SearchView search = (SearchView) menu(main).findItem(R.id.action_search).getActionView();
        // setQuery is not submitted, so the list must narrow on the typed text alone.
        search.setQuery("Петров", false);

        // The non-matching row must vanish first, so the next check sees the narrowed list rather
        // than the full one.
        AppHost.idleUntil(() -> Parties.row(list, NAME) == null);
        assertNotNull(Parties.awaitRow(list, "Петров Иван"));
    }

    @Test
    public void cardStartsADocumentForItsCounterparty() {
        Activity card = Parties.card(server, NAME, "Сергей Орлов");
        // The floating menu must be opened before its createDocFab item is tapped.
        card.findViewById(R.id.fabMenu).performClick();
        card.findViewById(R.id.createDocFab).performClick();
        AppHost.idle();
        // dialog(null) waits for any shown dialog, here the list of document types to create.
        Parties.awaitRow(Parties.dialog(null).findViewById(R.id.recyclerView), "Отгрузка").performClick();

        Intent document = Parties.started(card);
        // The started intent targets the document screen by class name.
        assertEquals("com.evdano.moysklad.mobile.view.document.DocumentBaseActivity", document.getComponent().getClassName());
        // The document to create arrives as the serializable extra baseDocument, prefilled with
        // type and counterparty.
        IDocSlim base = (IDocSlim) document.getSerializableExtra("baseDocument");
        assertEquals(EntityType.DEMAND, base.getId().getType());
        assertEquals(NAME, base.getCounterparty().getName());
    }

    @Test
    public void cardCallsTheChosenContactPerson() {
        Activity card = Parties.card(server, NAME, "Сергей Орлов");
        card.findViewById(R.id.fabMenu).performClick();
        // The phone button shows a dialog listing the counterparty's own phone and its persons'
        // phones.
        card.findViewById(R.id.phoneFab).performClick();
        AppHost.idle();
        RecyclerView contacts = Parties.dialog(null).findViewById(R.id.recyclerView);
        // The counterparty's own phone must be listed next to the person's phone tapped below.
        assertNotNull(Parties.awaitRow(contacts, "+7 495 111-22-33"));
        Parties.awaitRow(contacts, "+7 916 111-00-00").performClick();

        Intent dial = Parties.started(card);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The data URI is compared decoded, so how spaces and the plus sign are encoded does not
        // matter.
        assertEquals("tel:+7 916 111-00-00", Uri.decode(dial.getData().toString()));
    }

    @Test
    public void innSearchFillsTheLegalFieldsOfANewCounterparty() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_counterparty);
        AppHost.idleUntil(() -> main.findViewById(R.id.btn_new_document).isShown());
        main.findViewById(R.id.btn_new_document).performClick();
        Activity editor = AppHost.start(Parties.started(main));
        View inn = Parties.awaitDescribed(editor, "ИНН");
        ((TextView) inn.findViewById(R.id.editText)).setText("7702345672");
        inn.findViewById(R.id.searchImg).performClick();

        // The KPP is filled only by the suggestion, so it is awaited before the full name is read.
        AppHost.idleUntil(() -> "770201001".contentEquals(((TextView) Parties.awaitDescribed(editor, "КПП")).getText()));
        assertEquals("ООО \"Поставщик\"", ((TextView) Parties.awaitDescribed(editor, "Полное наименование")).getText().toString());
    }

    @Test
    public void adminSeesBalancePersonsAndDelete() {
        Activity main = Parties.mainScreen(server);
        Parties.drawer(main, R.id.drawer_btn_counterparty);
        List<String> row = AppHost.texts(Parties.awaitRow(main.findViewById(R.id.documents_list), NAME));
        assertTrue(row.toString(), row.contains("-4 400,00"));

        Activity card = Parties.card(main, NAME, "Сергей Орлов");
        assertTrue(AppHost.texts(card.getWindow().getDecorView()).contains("Баланс"));
        assertTrue(menu(card).findItem(R.id.action_delete).isVisible());
        assertTrue(menu(card).findItem(R.id.action_edit).isVisible());
    }

    @Test
    public void sellerSeesNeitherBalanceNorPersonsNorDelete() {
        // The seller login lacks the CRM and delete rights the other checks rely on.
        Activity main = Parties.mainScreen(server, "seller@stub", "Seller-456");
        Parties.drawer(main, R.id.drawer_btn_counterparty);
        List<String> row = AppHost.texts(Parties.awaitRow(main.findViewById(R.id.documents_list), NAME));
        assertFalse(row.toString(), row.contains("-4 400,00"));

        // The card is awaited on the counterparty's own phone, since persons are hidden for this
        // user.
        Activity card = Parties.card(main, NAME, "+7 495 111-22-33");
        List<String> texts = AppHost.texts(card.getWindow().getDecorView());
        // Neither the balance label nor any contact person may be shown.
        assertFalse(texts.toString(), texts.contains("Баланс") || texts.contains("Сергей Орлов"));
        assertFalse(menu(card).findItem(R.id.action_delete).isVisible());
        // Edit stays offered, so only delete depends on the delete right.
        assertTrue(menu(card).findItem(R.id.action_edit).isVisible());
    }
}
