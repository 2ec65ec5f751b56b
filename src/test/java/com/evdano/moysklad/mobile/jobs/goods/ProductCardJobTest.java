/*
 * Checks the tea's product card. A goods-list row must open the card screen, and once stock for
 * the main store appears, the card must show the title, a second store, two prices, and the
 * country, supplier and VAT lines from the stub server's data. The shown texts are gathered once,
 * right after the wait.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** J16, view a product card: a stock row opens the card with the server's prices, stock by store and details. */
public class ProductCardJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void stockRowOpensTheProductCard() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г").performClick();

        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals("com.evdano.moysklad.mobile.view.good.GoodBaseActivity", next.getComponent().getClassName());
        Activity card = AppHost.start(next);
        // The wait is on the stock's store name. The other checks use the texts returned at that
        // moment, so they expect the rest of the card to have loaded no later.
        List<String> texts = GoodsScreens.awaitText(card, "Основной склад");

        String all = String.join("|", texts);
        assertTrue(all, all.contains("00001 ∙ TEA-100 ∙ Чай зелёный 100 г"));
        // texts.contains needs a whole text equal to the value, while all.contains accepts part of
        // a text. Store names and prices must therefore stand alone in their views.
        assertTrue(all, texts.contains("Магазин на Тверской"));
        assertTrue(all, texts.contains("250,00 руб"));
        assertTrue(all, texts.contains("212,50 руб"));
        assertTrue(all, all.contains("Страна: Китай"));
        assertTrue(all, all.contains("Поставщик: ООО \"Поставщик\""));
        // The trailing newline requires a line break right after 20% within that text, which rules
        // out a longer value such as 200%.
        assertTrue(all, all.contains("НДС: 20%\n"));
    }
}
