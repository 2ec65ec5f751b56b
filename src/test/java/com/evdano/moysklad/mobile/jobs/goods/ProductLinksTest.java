/*
 * Checks the card's link for two kinds of assortment. setUp logs in and opens the goods list that
 * both tests use. For a variant, the link button must open its parent's card, recognised by the
 * parent's variant count and title. For a bundle, the components list must hold its parts, and
 * clicking one part opens that part's own card. Each next screen is started by hand from the
 * intent the previous activity queued.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/**
 * The card's links by assortment type: a variant's card leads to its parent product, a bundle's
 * card lists its components and each opens its own card.
 */
public class ProductLinksTest extends ServerTest {
    /**
     * The card screen's class name, compared as a string with the started intent's component.
     */
    private static final String GOOD_SCREEN = "com.evdano.moysklad.mobile.view.good.GoodBaseActivity";

    private Activity main;
    /**
     * The goods list view, set in setUp after the drawer opens it. Each test waits on it before
     * clicking.
     */
    private RecyclerView list;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        list = main.findViewById(R.id.goods_list);
    }

    @Test
    public void variantCardLeadsToItsProduct() {
        GoodsScreens.awaitRow(list, "Футболка (M, белый)").performClick();
        Activity variant = AppHost.start(shadowOf(main).getNextStartedActivity());
        // Waiting for the parent-product label shows that the variant card has loaded its link
        // before it is clicked.
        GoodsScreens.awaitText(variant, "Основной товар");

        variant.findViewById(R.id.product_link_button).performClick();
        Intent next = shadowOf(variant).getNextStartedActivity();
        assertEquals(GOOD_SCREEN, next.getComponent().getClassName());
        Activity product = AppHost.start(next);
        GoodsScreens.awaitText(product, "2 модификации");
        GoodsScreens.awaitText(product, "00004 ∙ TSH ∙ Футболка");
    }

    @Test
    public void bundleCardOpensItsComponent() {
        GoodsScreens.awaitRow(list, "Подарочный набор чай+кофе").performClick();
        Activity bundle = AppHost.start(shadowOf(main).getNextStartedActivity());
        RecyclerView components = bundle.findViewById(R.id.components_recycler);
        // Both components must appear. The tea is only awaited, and the coffee is the one clicked.
        GoodsScreens.awaitRow(components, "00001 ∙ TEA-100 ∙ Чай зелёный 100 г");
        GoodsScreens.awaitRow(components, "00002 ∙ COF-250 ∙ Кофе молотый 250 г")
                .findViewById(R.id.component_layout).performClick();

        Intent next = shadowOf(bundle).getNextStartedActivity();
        assertEquals(GOOD_SCREEN, next.getComponent().getClassName());
        Activity coffee = AppHost.start(next);
        // Country and title together show that the card is for the clicked component, not for the
        // bundle.
        GoodsScreens.awaitText(coffee, "Страна: Россия");
        GoodsScreens.awaitText(coffee, "00002 ∙ COF-250 ∙ Кофе молотый 250 г");
    }
}
