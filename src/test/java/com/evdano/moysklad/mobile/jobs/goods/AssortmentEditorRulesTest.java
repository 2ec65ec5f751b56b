/*
 * Exercises the assortment editor against the stub server. setUp logs in, opens the goods list and
 * waits for a known row. Each test reaches an editor, either through the new-assortment dialog or
 * through a product's card by `editorOf`, saves, and checks the server's product list. Counts
 * taken before saving tell an update from a create; `tea` finds the tea product by article. The
 * required-switch test restarts the server with changed metadata, so it logs in again.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;

import stubserver.StubServer;

/**
 * The assortment editor's rules: a new product without its required name is refused before any
 * call; a product opened from its card is updated in place, not created again; a barcode added
 * to it, of a type chosen in the barcode type picker, is saved with the barcodes it had, and the
 * stock search finds the product by it.
 */
public class AssortmentEditorRulesTest extends ServerTest {
    /**
     * Replaced in the required-switch test, after the server restarts.
     */
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        // Waiting for a known row means the list has loaded before any test taps it.
        GoodsScreens.awaitRow(main.findViewById(R.id.goods_list), "Чай зелёный 100 г");
    }

    @Test
    public void productWithoutNameIsRefused() {
        // The count before, to show that a refused save created nothing.
        int count = products().size();
        main.findViewById(R.id.btn_new_assortment).performClick();
        AppHost.idle();
        // The new-assortment button shows a dialog of kinds, and the "Товар" row picks a product.
        GoodsScreens.awaitRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), "Товар").performClick();
        AppHost.idle();
        Activity editor = AppHost.start(shadowOf(main).getNextStartedActivity());
        // The editor fills its fields asynchronously, so the article field is awaited before
        // typing.
        AppHost.idleUntil(() -> GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Артикул") != null);
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Артикул").setText("NONAME-1");
        // The latest dialog before saving is kept and handed to errorDialog, so an earlier dialog
        // is not taken for the error.
        Dialog before = ShadowDialog.getLatestDialog();

        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(() -> AppHost.errorDialog(before) != null);
        // The dialog's texts are joined with "|" so that a failed assertion prints all of them.
        String error = String.join("|", AppHost.texts(AppHost.errorDialog(before).getWindow().getDecorView()));
        assertTrue(error, error.contains("Наименование"));
        // The editor stays open and the count is unchanged, so the refusal came before any create
        // call.
        assertFalse(editor.isFinishing());
        assertEquals(count, products().size());
    }

    @Test
    public void productEditedFromItsCardIsUpdatedInPlace() {
        int count = products().size();
        Activity editor = openTeaEditor();
        // "275" rubles must be saved as a price value of 27500 kopecks.
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Цена продажи").setText("275");
        AppHost.idle();

        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);
        JsonArray products = products();
        // The same product count shows the tea was updated in place, not created again.
        assertEquals(count, products.size());
        JsonObject tea = tea(products);
        JsonObject salePrice = tea.getAsJsonArray("salePrices").get(0).getAsJsonObject();
        assertEquals(27500, salePrice.get("value").getAsDouble(), 0.001);
        assertEquals("Чай зелёный 100 г", tea.get("name").getAsString());
    }

    @Test
    public void barcodeAddedInTheEditorIsSavedBesideTheOldOne() {
        Activity editor = openTeaEditor();
        editor.findViewById(R.id.add_barcode).performClick();
        AppHost.idle();
        RecyclerView barcodes = editor.findViewById(R.id.barcodes);
        // add_barcode adds a second row to the one the tea already has.
        AppHost.idleUntil(() -> barcodes.getAdapter().getItemCount() == 2);
        GoodsScreens.findRow(barcodes, "EAN13");
        // the type field opens the barcode type picker
        barcodes.getChildAt(1).findViewById(R.id.right_edit_text).performClick();
        // Picks "Code 128" in the barcode type picker that the type field opened.
        GoodsScreens.pick(editor, "Code 128");
        AppHost.idle();
        // Child index 1 is the added row, laid out after the old one.
        TextView added = barcodes.getChildAt(1).findViewById(R.id.left_edit_text);
        added.setText("TEA-100-BOX");
        AppHost.idle();

        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);
        JsonArray saved = tea(products()).getAsJsonArray("barcodes");
        // The old EAN13 barcode stays first, and the added Code 128 barcode comes after it.
        assertEquals(2, saved.size());
        assertEquals("4601234567893", saved.get(0).getAsJsonObject().get("ean13").getAsString());
        assertEquals("TEA-100-BOX", saved.get(1).getAsJsonObject().get("code128").getAsString());

        RecyclerView list = main.findViewById(R.id.goods_list);
        Toolbar toolbar = main.findViewById(R.id.toolbar);
        // The search item must be expanded before its SearchView takes a query. The wait holds
        // until tea shows and sugar is gone, which shows the search matched the new barcode.
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        ((SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView()).setQuery("TEA-100-BOX", false);
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Чай зелёный 100 г") != null && GoodsScreens.findRow(list, "Сахар") == null);
    }

    @Test
    public void barcodeDeletedInTheEditorIsGoneOnTheServer() {
        // This editor is reached through the coffee card, awaited by its article.
        Activity editor = editorOf("Кофе молотый 250 г", "COF-250");
        RecyclerView barcodes = editor.findViewById(R.id.barcodes);
        // The delete button must be visible before it is clicked, or the click would test nothing.
        View delete = GoodsScreens.awaitRow(barcodes, "COF250").findViewById(R.id.delete);
        assertTrue("the barcode row shows no delete button", delete.isShown());
        delete.performClick();
        AppHost.idleUntil(() -> GoodsScreens.findRow(barcodes, "COF250") == null);

        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);
        // The product is found by its article. Its barcodes must equal exactly the one remaining
        // EAN13 entry.
        JsonArray saved = GoodsScreens.serverGet(server, "entity/product", "search=COF-250")
                .getAsJsonArray("rows").get(0).getAsJsonObject().getAsJsonArray("barcodes");
        assertEquals("[{\"ean13\":\"4607654321008\"}]", saved.toString());
    }

    @Test
    public void minPriceTypedForAProductWithoutOneIsSaved() {
        Activity editor = editorOf("Кроссовки беговые", "RUN-42");
        // "1500" rubles are expected back as 150000 kopecks.
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Минимальная цена").setText("1500");
        AppHost.idle();

        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);
        JsonObject shoes = GoodsScreens.serverGet(server, "entity/product", "search=RUN-42")
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals(150000, shoes.getAsJsonObject("minPrice").get("value").getAsDouble(), 0.001);
    }

    /** A required switch that a refused save marked shows no error once it is on and a brand pick redraws the rows. */
    @Test
    public void requiredSwitchErrorIsGoneOnceItIsOn() throws Exception {
        // Adds a required boolean attribute to the product metadata, in a copy of the stub data.
        JsonObject data = JsonParser.parseString(Files.readString(StubServer.home().resolve("data.json"))).getAsJsonObject();
        data.getAsJsonObject("metadata").getAsJsonObject("product").getAsJsonArray("attributes")
                .add(JsonParser.parseString("{\"id\":\"atOrganic\",\"name\":\"Органический\",\"type\":\"boolean\",\"required\":true}"));
        // The server is restarted on the changed copy, so the session is lost and the test logs in
        // again.
        server.stop();
        server = StubServer.start(0, Files.writeString(Files.createTempFile("data", ".json"), data.toString()));
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        // Sugar's card is found by its row text and price; the editor is opened with the brand
        // field awaited.
        Activity editor = GoodsScreens.edit(GoodsScreens.card(main, "00003 ∙ SUG-1 ∙ Сахар", "90,00 руб"), "Бренд");
        Dialog before = ShadowDialog.getLatestDialog();
        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(() -> AppHost.errorDialog(before) != null);
        RecyclerView rows = editor.findViewById(R.id.attributes);
        // The name shows an asterisk because the attribute is required.
        View organic = GoodsScreens.findRow(rows, "Органический*");
        assertNotNull(((TextView) organic.findViewById(R.id.doc_edit_attr_name)).getError());

        organic.findViewById(R.id.doc_edit_attr_switch).performClick();
        GoodsScreens.fieldByHint(rows, "Бренд").performClick();
        GoodsScreens.pick(editor, "Greenfield");
        // Picking a brand redraws the rows; the wait lasts until the field shows the pick.
        AppHost.idleUntil(() -> "Greenfield".contentEquals(GoodsScreens.fieldByHint(rows, "Бренд").getText()));
        // The row is looked up again because the redraw may have bound it to another view.
        assertNull(((TextView) GoodsScreens.findRow(rows, "Органический*").findViewById(R.id.doc_edit_attr_name)).getError());
    }

    private Activity openTeaEditor() {
        return editorOf("Чай зелёный 100 г", "250,00 руб");
    }

    /**
     * A linear search by the article "TEA-100"; with no match, it fails with all products in the
     * message.
     */
    private static JsonObject tea(JsonArray products) {
        for (int i = 0; i < products.size(); i++) {
            if ("TEA-100".equals(products.get(i).getAsJsonObject().get("article").getAsString())) {
                return products.get(i).getAsJsonObject();
            }
        }
        throw new AssertionError("no tea on the server: " + products);
    }

    /**
     * A null query reads the whole product list.
     */
    private JsonArray products() {
        return GoodsScreens.serverGet(server, "entity/product", null).getAsJsonArray("rows");
    }

    /** The editor of the goods row with the given name, reached through its card once that shows the given text. */
    private Activity editorOf(String row, String shown) {
        // The card's intent is recorded by the row click and started here. Waiting for the given
        // text means the card has loaded before it is edited.
        GoodsScreens.awaitRow(main.findViewById(R.id.goods_list), row).performClick();
        Activity card = AppHost.start(shadowOf(main).getNextStartedActivity());
        GoodsScreens.awaitText(card, shown);
        return GoodsScreens.edit(card, "Цена продажи");
    }
}
