/*
 * Checks creating and editing assortments through the editor. Each test reaches the editor either
 * from the goods list's new-assortment button and type sheet, or from an existing card. It fills
 * fields found by their hint text, saves, waits for the editor to finish and reads the result back
 * from the server. The amounts typed in the editor come back a hundredfold on the server: 320
 * becomes 32000 and 12,50 becomes 1250. One test also returns the editor's result to the list and
 * opens the new product's card.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * J17, create an assortment: the stock list's new-assortment button, the type sheet, the editor, save;
 * the new product's card (J16) shows it as a plain product.
 */
public class AssortmentEditJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void newProductIsSavedAndListed() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        // A known row shows the list has loaded before the new-assortment button is used.
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
        main.findViewById(R.id.btn_new_assortment).performClick();
        AppHost.idle();
        // The type sheet is the latest dialog; its row for the plain product type opens the
        // editor.
        Dialog types = ShadowDialog.getLatestDialog();
        GoodsScreens.awaitRow(types.findViewById(R.id.recyclerView), "Товар").performClick();
        AppHost.idle();

        // The editor's intent is kept so its result can be returned to the list further down.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity editor = AppHost.start(next);
        // The editor's fields are filled in after it starts, so the name field is awaited before
        // anything is typed.
        AppHost.idleUntil(() -> GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Наименование*") != null);
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Наименование*").setText("Мёд липовый 500 г");
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Артикул").setText("HON-500");
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Цена продажи").setText("320");
        // Idling after typing lets the editor take in the text before the save reads it.
        AppHost.idle();
        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);

        JsonArray rows = GoodsScreens.serverGet(server, "entity/product", "search=HON-500").getAsJsonArray("rows");
        assertEquals(1, rows.size());
        JsonObject product = rows.get(0).getAsJsonObject();
        assertEquals("Мёд липовый 500 г", product.get("name").getAsString());
        JsonObject salePrice = product.getAsJsonArray("salePrices").get(0).getAsJsonObject();
        // The typed 320 is stored as 32000, a hundred times the figure, with a tolerance of 0.001.
        assertEquals(32000, salePrice.get("value").getAsDouble(), 0.001);

        // the editor's result goes back to the list, which reloads and shows the new product
        shadowOf(main).receiveResult(next, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // List rows read as article, a bullet, then name, so the new product is found as "HON-500
        // ∙ Мёд липовый 500 г".
        GoodsScreens.awaitRow(list, "HON-500 ∙ Мёд липовый 500 г").performClick();
        Activity card = AppHost.start(shadowOf(main).getNextStartedActivity());
        // The card's texts are joined into one string for the check and its message.
        String texts = String.join("|", GoodsScreens.awaitText(card, "320,00 руб"));
        // No alcohol label on the card means the product was saved as a plain one.
        assertFalse(texts, texts.contains("алкогольная продукция"));
    }

    @Test
    public void newServiceIsSaved() {
        // The same flow as for a product, but through the service type and the service endpoint.
        assertNewIsSaved("Услуга", "entity/service", "Сборка мебели");
    }

    @Test
    public void newBundleIsSaved() {
        assertNewIsSaved("Комплект", "entity/bundle", "Набор для завтрака");
    }

    @Test
    public void editedServiceKeepsItsBuyPrice() {
        // The card is opened by the service's name, and its texts are awaited until that name
        // shows.
        Activity card = GoodsScreens.card(main, "Доставка по городу", "Доставка по городу");
        Activity editor = GoodsScreens.edit(card, "Наименование*");
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Наименование*").setText("Доставка за город");
        // the service has no department yet, which the editor asks for
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Отдел*").performClick();
        // The department picker offers its list, in which the row named for the main department is
        // chosen.
        GoodsScreens.pick(editor, "Основной");
        AppHost.idle();
        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);

        // The service is read back from the server by a search term, and only the first row is
        // used.
        JsonObject service = GoodsScreens.serverGet(server, "entity/service", "search=00007")
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        assertEquals("Доставка за город", service.get("name").getAsString());
        // the unchanged buy price is left out of the update, not sent as null
        assertTrue(service.toString(), service.has("buyPrice"));
    }

    @Test
    public void alcoholicFiguresAreSaved() {
        Activity editor = newAssortmentEditor("Товар");
        View root = editor.getWindow().getDecorView();
        GoodsScreens.fieldByHint(root, "Наименование*").setText("Коньяк выдержанный 0,5 л");
        // The alcohol switch sits in the type row so named; the alcohol fields appear only once it
        // is on, hence the wait for the strength field.
        GoodsScreens.findRow(editor.findViewById(R.id.type), "Алкогольная продукция")
                .findViewById(R.id.doc_edit_attr_switch).performClick();
        AppHost.idleUntil(() -> GoodsScreens.fieldByHint(root, "Крепость") != null);
        GoodsScreens.fieldByHint(root, "Код вида продукции").setText("200");
        // A comma decimal is typed here; "0,5" must reach the server as 0.5.
        GoodsScreens.fieldByHint(root, "Объём тары").setText("0,5");
        GoodsScreens.fieldByHint(root, "Крепость").setText("40");
        AppHost.idle();
        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);

        JsonObject alcoholic = GoodsScreens.serverGet(server, "entity/product", "search=Коньяк")
                .getAsJsonArray("rows").get(0).getAsJsonObject().getAsJsonObject("alcoholic");
        // The type code goes out as the integer 200, the volume as 0.5 and the strength as 40.
        assertEquals(200, alcoholic.get("type").getAsInt());
        assertEquals(0.5, alcoholic.get("volume").getAsDouble(), 0.001);
        assertEquals(40, alcoholic.get("strength").getAsDouble(), 0.001);
    }

    @Test
    public void bundleOverheadIsSaved() {
        Activity editor = newAssortmentEditor("Комплект");
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Наименование*").setText("Чай с сахаром");
        addComponent(editor, "Чай зелёный 100 г");
        ((TextView) editor.findViewById(R.id.overhead_value)).setText("12,50");
        addComponent(editor, "Сахар");
        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);

        JsonObject bundle = GoodsScreens.serverGet(server, "entity/bundle", "search=Чай с сахаром&expand=components")
                .getAsJsonArray("rows").get(0).getAsJsonObject();
        // Both picked components must be saved, read with the components expanded.
        assertEquals(2, bundle.getAsJsonObject("components").getAsJsonArray("rows").size());
        assertEquals(1250, bundle.getAsJsonObject("overhead").get("value").getAsDouble(), 0.001);
    }

    /**
     * Adds one component: the add button opens a picker, the named row is chosen and the editor
     * idles until it is added.
     */
    private void addComponent(Activity editor, String name) {
        editor.findViewById(R.id.add_component).performClick();
        GoodsScreens.pick(editor, name);
        AppHost.idle();
    }

    /**
     * Creates an assortment of the given sheet type with only a name and counts one server match
     * for that name at the given endpoint.
     */
    private void assertNewIsSaved(String type, String path, String name) {
        Activity editor = newAssortmentEditor(type);
        GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Наименование*").setText(name);
        AppHost.idle();
        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);

        // Exactly one match, so neither a missing save nor a duplicate passes.
        assertEquals(1, GoodsScreens.serverGet(server, path, "search=" + name).getAsJsonArray("rows").size());
    }

    /** The stock list's new-assortment button, the type of the sheet, the editor it opens. */
    private Activity newAssortmentEditor(String type) {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        // The list has to load before its new-assortment button is tapped.
        GoodsScreens.awaitRow(main.findViewById(R.id.goods_list), "Чай зелёный 100 г");
        main.findViewById(R.id.btn_new_assortment).performClick();
        AppHost.idle();
        GoodsScreens.awaitRow(ShadowDialog.getLatestDialog().findViewById(R.id.recyclerView), type).performClick();
        AppHost.idle();
        Activity editor = AppHost.start(shadowOf(main).getNextStartedActivity());
        // As in the first test, the editor is returned only once its name field exists.
        AppHost.idleUntil(() -> GoodsScreens.fieldByHint(editor.getWindow().getDecorView(), "Наименование*") != null);
        return editor;
    }
}
