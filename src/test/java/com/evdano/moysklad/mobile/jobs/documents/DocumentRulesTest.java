/*
 * Logs in as the stub admin before each test and checks the rules the document jobs rest on. For
 * paging, 22 orders are posted through the API and the list is scrolled on a phone-sized layout
 * until the oldest number shows, collecting every number seen. For deletion, the card's result is
 * handed back to the main screen by hand and the row's removal is awaited. A save without a
 * counterparty must raise a dialog naming the field and send nothing. A new move, and an enter
 * made from an inventory, are read back from the server by their new ids.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.Set;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The rules the document jobs rest on: the list pages by 20 until a short page; a deleted
 * document leaves the list it was opened from; a new order without a counterparty is not sent;
 * store documents, new or made from an inventory, open in the store editor with their stores and positions.
 */
public class DocumentRulesTest extends ServerTest {
    /**
     * Matches "№" followed by five digits and captures the digits, e.g. "№00017" gives "00017";
     * find allows other text around it.
     */
    private static final Pattern NUMBER = Pattern.compile("№(\\d{5})");

    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPages() {
        // Searching by the URL-encoded "Петров" takes the first matching counterparty, whose meta
        // becomes the agent of each posted order.
        JsonObject buyer = DocScreens.get(server, "entity/counterparty?search=" + java.net.URLEncoder.encode("Петров", java.nio.charset.StandardCharsets.UTF_8))
                .getAsJsonObject().getAsJsonArray("rows").get(0).getAsJsonObject();
        // Each posted order carries only an agent, with the buyer's meta copied verbatim into the
        // JSON.
        String body = "{\"agent\":{\"meta\":" + buyer.get("meta") + "}}";
        // 22 orders alone exceed a page of 20, so at least one more page has to load before the
        // oldest order shows.
        for (int i = 0; i < 22; i++) {
            DocScreens.call(server, "POST", "entity/customerorder", body);
        }

        AppHost.openDrawerItem(main, R.id.drawer_btn_doc1);
        RecyclerView list = main.findViewById(R.id.documents_list);
        // The TreeSet drops numbers seen on several passes, so each order counts once.
        Set<String> seen = new TreeSet<>();
        // a phone's screen: the user scrolls down until the oldest order shows
        AppHost.idleUntil(() -> {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                for (String text : AppHost.texts(list.getChildAt(i))) {
                    Matcher m = NUMBER.matcher(text);
                    if (m.find()) {
                        seen.add(m.group(1));
                    }
                }
            }
            list.scrollBy(0, 600);
            // Polling stops once 00001 is seen at the list's end.
            return seen.contains("00001");
        });
        // The count of distinct numbers seen must equal the number of server ids, so a skipped or
        // never-loaded page fails and the message lists what was seen.
        assertEquals(seen.toString(), DocScreens.ids(server, "customerorder").size(), seen.size());
    }

    @Test
    public void deletedDocumentLeavesTheList() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc1);
        RecyclerView list = main.findViewById(R.id.documents_list);
        DocScreens.awaitRow(list, "Петров Иван").performClick();
        // The intent is kept so the card's result can be handed back to main with it.
        android.content.Intent open = DocScreens.awaitStarted(main);
        Activity card = AppHost.start(open);
        DocScreens.awaitText(card, "Футболка");
        DocScreens.tapMenu(card, R.id.action_delete);
        DocScreens.tapDialogButton(null, android.R.id.button1);
        AppHost.idleUntil(card::isFinishing);

        // The card's result is delivered to main with the same intent, as Android does when a
        // started activity finishes; the list is checked only after that.
        shadowOf(main).receiveResult(open, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        AppHost.idleUntil(() -> DocScreens.findRow(list, "Петров Иван") == null);
        assertNotNull(DocScreens.findRow(list, "ООО \"Покупатель\""));
    }

    @Test
    public void newOrderWithoutCounterpartyIsNotSent() {
        Set<String> before = DocScreens.ids(server, "customerorder");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc1);
        DocScreens.awaitRow(main.findViewById(R.id.documents_list), "Петров Иван");
        AppHost.idleUntil(() -> main.findViewById(R.id.btn_new_document).isShown());
        main.findViewById(R.id.btn_new_document).performClick();
        Activity editor = AppHost.start(DocScreens.awaitStarted(main));
        DocScreens.awaitText(editor, "Ромашка");

        DocScreens.tapMenu(editor, R.id.action_save);
        Dialog[] dialog = new Dialog[1];
        // null lets any shown dialog count.
        AppHost.idleUntil(() -> (dialog[0] = AppHost.errorDialog(null)) != null);
        String texts = AppHost.texts(dialog[0].getWindow().getDecorView()).toString();
        // The dialog's texts must include the counterparty field's label string, naming what is
        // missing.
        assertTrue(texts, texts.contains(editor.getString(R.string.doc_edit_counterparty_name)));
        // Half a second gives a save time to run; an editor still open and unchanged ids then show
        // nothing was sent.
        AppHost.settle(java.time.Duration.ofMillis(500));
        assertFalse(editor.isFinishing());
        assertEquals(before, DocScreens.ids(server, "customerorder"));
    }

    @Test
    public void newMoveKeepsTheTemplatesSourceStore() {
        Set<String> before = DocScreens.ids(server, "move");
        AppHost.openDrawerItem(main, R.id.store_drawer_btn_doc4);
        // The list is awaited through a row of ООО "Ромашка" before the new-document button is
        // used.
        DocScreens.awaitRow(main.findViewById(R.id.documents_list), "ООО \"Ромашка\"");
        AppHost.idleUntil(() -> main.findViewById(R.id.btn_new_document).isShown());
        main.findViewById(R.id.btn_new_document).performClick();
        Activity editor = AppHost.start(DocScreens.awaitStarted(main));
        // Waiting for "Основной склад" shows the new move already has a source store, since the
        // test picks only the target.
        DocScreens.awaitText(editor, "Основной склад");
        DocScreens.pick(editor, R.id.doc_edit_store_target, "Магазин на Тверской");
        DocScreens.awaitText(editor, "Магазин на Тверской");
        DocScreens.tapMenu(editor, R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        // Both stores are expanded so their names can be compared.
        JsonObject move = DocScreens.added(server, "move", before, "sourceStore,targetStore");
        assertEquals("Основной склад", move.getAsJsonObject("sourceStore").get("name").getAsString());
        assertEquals("Магазин на Тверской", move.getAsJsonObject("targetStore").get("name").getAsString());
    }

    @Test
    public void enterMadeFromAnInventoryTakesItsSurplus() {
        Set<String> before = DocScreens.ids(server, "enter");
        Activity card = DocScreens.openDocument(main, R.id.store_drawer_btn_doc5, "ООО \"Ромашка\"");
        // The inventory's store is awaited so the card has loaded before a linked document is
        // created.
        DocScreens.awaitText(card, "Магазин на Тверской");
        card.findViewById(R.id.btn_create_linked_doc).performClick();
        Dialog[] types = new Dialog[1];
        AppHost.idleUntil(() -> (types[0] = AppHost.errorDialog(null)) != null);
        // The linked document's type is chosen from the dialog's list by its "Оприходование" row.
        DocScreens.awaitRow(DocScreens.findList(types[0].getWindow().getDecorView(), "Оприходование"), "Оприходование").performClick();
        Activity editor = AppHost.start(DocScreens.awaitStarted(card));
        // The new editor must show the coffee position before the save is tapped.
        DocScreens.awaitText(editor, "Кофе молотый 250 г");
        DocScreens.tapMenu(editor, R.id.action_save);

        AppHost.idleUntil(editor::isFinishing);
        // the inventory counted one coffee more than the stock of its store
        JsonObject enter = DocScreens.added(server, "enter", before, "store,positions.assortment");
        assertEquals("Магазин на Тверской", enter.getAsJsonObject("store").get("name").getAsString());
        JsonObject position = enter.getAsJsonObject("positions").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("Кофе молотый 250 г", position.getAsJsonObject("assortment").get("name").getAsString());
        // Quantity is read as a double and compared within 0.001 of 1.
        assertEquals(1, position.get("quantity").getAsDouble(), 0.001);
        // The enter must hold this single position and no other.
        assertEquals(1, enter.getAsJsonObject("positions").getAsJsonArray("rows").size());
    }
}
