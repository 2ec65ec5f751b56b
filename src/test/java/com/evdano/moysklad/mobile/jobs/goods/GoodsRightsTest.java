/*
 * Checks that a user who may only view goods sees them without any way to change them. setUp logs
 * in by hand rather than through logInToMain: it chooses the stub server's port and the seller
 * account, and fails with a message if no main screen follows. The test then checks that the
 * list's new-item button is gone and that the card's toolbar menu offers neither edit nor delete.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/**
 * Rights on goods: a user who may only view goods (seller@stub) browses the stock and opens a card,
 * but is offered neither creating, editing nor deleting.
 */
public class GoodsRightsTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        Activity login = AppHost.launch();
        AppHost.chooseServer(login, "localhost:" + server.port());
        AppHost.logIn(login, "seller@stub", "Seller-456");
        // Going by the assertion's message, a null intent here stands for an error shown in place
        // of the main screen. The assertion turns that case into a readable failure.
        Intent next = AppHost.awaitNextActivityOrDialog(login, null);
        assertNotNull("the login showed an error instead of the main screen", next);
        main = AppHost.start(next);
    }

    @Test
    public void viewOnlyUserGetsNoCreateEditOrDelete() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
        assertEquals(View.GONE, main.findViewById(R.id.btn_new_assortment).getVisibility());

        GoodsScreens.findRow(list, "Чай зелёный 100 г").performClick();
        Activity card = AppHost.start(shadowOf(main).getNextStartedActivity());
        // Waiting for the price means the menu is checked after the card has loaded, not before
        // the card could set it up.
        GoodsScreens.awaitText(card, "250,00 руб");
        Menu menu = ((Toolbar) card.findViewById(R.id.toolbar)).getMenu();
        assertFalse(shown(menu.findItem(R.id.action_edit)));
        assertFalse(shown(menu.findItem(R.id.action_delete)));
    }

    /**
     * A missing item counts as hidden, so the check holds whether the card leaves the action out
     * of the menu or hides it.
     */
    private static boolean shown(MenuItem item) {
        return item != null && item.isVisible();
    }
}
