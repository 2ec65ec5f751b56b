/*
 * Checks how a seller's rights shape the document screens. The setup logs in step by step as the
 * seller and starts the main screen. One test opens one of the seller's own customer orders and
 * checks the new-document button and the card's edit, delete and print items. The other opens the
 * demands list, which is empty, and checks that no new-document button shows there.
 */
package com.evdano.moysklad.mobile.jobs.documents;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.Menu;

import androidx.appcompat.widget.Toolbar;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Before;
import org.junit.Test;

/**
 * The rights rules of the document screens, for the seller (own customer orders: view, create,
 * update, print; own demands: view only): the new-document button and the card's actions follow them.
 */
public class SellerDocumentRulesTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        // The login is driven step by step: launch, choose the stub server by host and port, then
        // log in with the seller's credentials.
        Activity login = AppHost.launch();
        AppHost.chooseServer(login, "localhost:" + server.port());
        AppHost.logIn(login, "seller@stub", "Seller-456");
        Intent next = AppHost.awaitNextActivityOrDialog(login, null);
        // A null next activity means the login stopped on a dialog, hence the message.
        assertNotNull("the login showed an error instead of the main screen", next);
        main = AppHost.start(next);
    }

    @Test
    public void sellerCreatesAndEditsOwnOrdersButDeletesNone() {
        Activity card = DocScreens.openDocument(main, R.id.drawer_btn_doc1, "Розничный покупатель");
        assertTrue(main.findViewById(R.id.btn_new_document).isShown());
        DocScreens.awaitText(card, "Подарочный набор чай+кофе");
        Menu menu = ((Toolbar) card.findViewById(R.id.toolbar)).getMenu();
        // The card's menu is set up after the document loads, so findItem can return null or a
        // hidden item at first; the wait covers both before the other items are read.
        AppHost.idleUntil(() -> menu.findItem(R.id.action_edit) != null && menu.findItem(R.id.action_edit).isVisible());
        assertFalse(menu.findItem(R.id.action_delete).isVisible());
        assertTrue(menu.findItem(R.id.action_print).isVisible());
    }

    @Test
    public void sellerGetsNoNewDemandButton() {
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc3);
        // The empty-list row shows the demands list has finished loading.
        DocScreens.awaitRow(main.findViewById(R.id.documents_list), "Нет документов");
        // A short settle lets any late change to the button land first; checking at once could
        // find it hidden before the screen had finished.
        AppHost.settle(java.time.Duration.ofMillis(500));
        assertFalse(main.findViewById(R.id.btn_new_document).isShown());
    }
}
