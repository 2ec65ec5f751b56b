/*
 * Checks deleting a service from its card. The test opens the service from the goods list and
 * fires the card's delete item. It confirms the dialog that follows and waits for the card to
 * finish. It then checks that the server search finds nothing. Finally it hands the card's result
 * back to the list and waits for the service's row to leave the list while another row stays.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/** J18, delete an assortment: the card's delete item, confirmed, removes it on the server and from the list. */
public class AssortmentDeleteJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void deletedServiceLeavesServerAndList() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_goods);
        RecyclerView list = main.findViewById(R.id.goods_list);
        GoodsScreens.awaitRow(list, "Доставка по городу").performClick();
        // The card's intent is kept so its result can later be returned against it.
        Intent next = shadowOf(main).getNextStartedActivity();
        Activity card = AppHost.start(next);
        GoodsScreens.awaitText(card, "Доставка по городу");

        Toolbar toolbar = card.findViewById(R.id.toolbar);
        // performIdentifierAction runs the delete item as a tap on it would.
        toolbar.getMenu().performIdentifierAction(R.id.action_delete, 0);
        AppHost.idle();
        // The confirmation is the dialog showing after the delete item; its positive button
        // confirms.
        AlertDialog confirm = (AlertDialog) AppHost.errorDialog(null);
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleUntil(card::isFinishing);

        assertEquals(0, GoodsScreens.serverGet(server, "entity/service", "search=Доставка").getAsJsonArray("rows").size());
        // Robolectric does not return activity results by itself; passing the card's result code
        // and intent to main lets the list react as it would on a device.
        shadowOf(main).receiveResult(next, shadowOf(card).getResultCode(), shadowOf(card).getResultIntent());
        AppHost.idleUntil(() -> GoodsScreens.findRow(list, "Доставка по городу") == null);
        // A row that stays shows the list reloaded rather than emptied.
        GoodsScreens.awaitRow(list, "Чай зелёный 100 г");
    }
}
