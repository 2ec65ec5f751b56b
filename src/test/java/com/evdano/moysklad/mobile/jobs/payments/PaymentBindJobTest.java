/*
 * Binds documents to a new cash-in order through the editor and the bind screen, against the test
 * server. The first test binds one shipment, lowers its linked sum, and saves. It then checks the
 * server's operations and what the saved order's screen shows as paid and unpaid. The second test
 * adds enough shipments that binding needs paging. It checks that narrowing the bind list to one
 * type restarts paging and still reaches all of that type. scrollUntilSeen drives the paging by
 * laying the list out at phone size and scrolling until enough distinct rows have been shown.
 */
package com.evdano.moysklad.mobile.jobs.payments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.util.Set;
import java.util.TreeSet;

/** J33, bind paid documents to a payment. */
public class PaymentBindJobTest extends ServerTest {
    @Test
    public void boundOrderIsSavedAsTheOperationOfTheCashOrder() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);
        RecyclerView list = main.findViewById(R.id.documents_list);
        // Waiting for an existing row shows the list has loaded before the new-document button is
        // used.
        AppHost.awaitRow(list, "ПКО №00001");
        main.findViewById(R.id.btn_new_document).performClick();
        AppHost.idle();
        Dialog types = ShadowDialog.getLatestDialog();
        AppHost.awaitRow(types.findViewById(R.id.recyclerView), "Приходный").performClick();
        Intent intent = AppHost.awaitNextActivityOrDialog(main, types);
        assertNotNull(intent);
        Activity editor = AppHost.start(intent);
        AppHost.idleUntil(() -> AppHost.texts(editor.getWindow().getDecorView()).contains("ООО \"Ромашка\""));
        PaymentsHost.pickCounterparty(editor, "ООО \"Покупатель\"");
        ((TextView) editor.findViewById(R.id.doc_edit_summ)).setText("1000");
        AppHost.idle();

        // The bind screen's result goes back to the editor as the answer to the intent it started.
        // That adds the picked shipment to the paid documents.
        editor.findViewById(R.id.bind_document_btn).performClick();
        Intent bindIntent = PaymentsHost.awaitStarted(editor);
        Activity bind = AppHost.start(bindIntent);
        PaymentsHost.awaitAnyRow(bind.getWindow().getDecorView(), "Отгрузка № 00001").performClick();
        AppHost.idle();
        PaymentsHost.returnResult(editor, bindIntent, bind);

        // the bound shipment takes the whole 1 000,00; the user lowers its linked sum to 800
        View row = PaymentsHost.awaitAnyRow(editor.findViewById(R.id.rv_paid_docs), "Отгрузка № 00001");
        TextView linked = row.findViewById(R.id.paid_edit_sum);
        // A bound document's linked sum starts at the whole payment, here the 1000 typed as the
        // sum.
        assertEquals("1 000,00", linked.getText().toString());
        linked.setText("800");
        AppHost.idle();
        // The unattached part is the sum less the linked part: 1 000,00 − 800,00 = 200,00.
        assertTrue(AppHost.texts(editor.findViewById(R.id.not_attached_summ).getRootView()).contains("200,00"));
        assertTrue(shadowOf(editor).clickMenuItem(R.id.action_save));
        AppHost.idleUntil(editor::isFinishing);

        // Sums are stored in hundredths: the linked 800 is saved as 80000 and the 1000 total as
        // 100000.
        JsonObject saved = PaymentsHost.findByName(server, "cashin", "00002", "operations");
        JsonArray operations = saved.getAsJsonArray("operations");
        assertEquals(1, operations.size());
        JsonObject operation = operations.get(0).getAsJsonObject();
        assertEquals("demand", operation.getAsJsonObject("meta").get("type").getAsString());
        assertEquals(80000, operation.get("linkedSum").getAsDouble(), 0.001);
        assertEquals(100000, saved.get("sum").getAsDouble(), 0.001);

        // the saved order shows the shipment among its paid documents
        PaymentsHost.returnResult(main, intent, editor);
        AppHost.awaitRow(list, "ПКО №00002").performClick();
        Activity view = AppHost.start(PaymentsHost.awaitStarted(main));
        AppHost.idleUntil(() -> AppHost.texts(view.getWindow().getDecorView()).toString().contains("Отгрузка № 00001"));
        String texts = AppHost.texts(view.getWindow().getDecorView()).toString();
        assertTrue(texts, texts.contains("800,00"));
        // the shipment's 4 637,50 less the 800,00 paid is still unpaid
        View paid = PaymentsHost.awaitAnyRow(view.getWindow().getDecorView(), "Отгрузка № 00001");
        assertEquals("3 837,50", ((TextView) paid.findViewById(R.id.not_paid)).getText().toString());
    }

    @Test
    public void aChosenTypePagesOnAfterTheWholeListWasScrolled() throws Exception {
        // 21 more shipments to the buyer: with the order, 2 shipments and the invoice, 25 to bind
        JsonObject buyer = PaymentsHost.findByName(server, "counterparty", "ООО \"Покупатель\"", "");
        // Each posted shipment carries only the buyer's meta as its agent. The 21 added bring the
        // documents to bind to 25, enough that the list must page.
        for (int i = 0; i < 21; i++) {
            PaymentsHost.post(server, "entity/demand", "{\"agent\":{\"meta\":" + buyer.get("meta") + "}}");
        }
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_doc4);
        Activity editor = PaymentsHost.newCashInEditor(main);
        PaymentsHost.pickCounterparty(editor, "ООО \"Покупатель\"");
        editor.findViewById(R.id.bind_document_btn).performClick();
        Activity bind = AppHost.start(PaymentsHost.awaitStarted(editor));
        RecyclerView docs = bind.findViewById(R.id.rvDocs);
        // An empty prefix matches every title with "№", so all 25 documents must be shown, which
        // needs the later pages.
        scrollUntilSeen(docs, "", 25);

        // the user narrows the list to shipments and scrolls past their first page
        bind.findViewById(R.id.filter_section).performClick();
        Intent filter = PaymentsHost.awaitStarted(bind);
        Activity picker = AppHost.start(filter);
        PaymentsHost.awaitAnyRow(picker.getWindow().getDecorView(), "Отгрузка").performClick();
        AppHost.idle();
        PaymentsHost.returnResult(bind, filter, picker);
        // the list starts again with the first page of shipments
        AppHost.idleUntil(() -> docs.getAdapter().getItemCount() < 25);
        // 23 shipments means the 21 posted plus the 2 already on the server, which can only all
        // appear if the filtered list pages on.
        scrollUntilSeen(docs, "Отгрузка", 23);
    }

    /** Scrolls the list down on a phone's screen until it has shown that many rows whose title starts so. */
    private static void scrollUntilSeen(RecyclerView list, String title, int count) {
        // Collects distinct texts, so a row seen again after a scroll counts once; two rows with
        // equal text would also count once.
        Set<String> seen = new TreeSet<>();
        AppHost.idleUntil(() -> {
            // Each poll measures and lays the list out at 1080×1920, so the children read below
            // are the rows that fit on such a screen.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 1920);
            for (int i = 0; i < list.getChildCount(); i++) {
                for (String text : AppHost.texts(list.getChildAt(i))) {
                    // Only texts with the prefix and a number sign are counted, skipping the rows'
                    // other texts.
                    if (text.startsWith(title) && text.contains("№")) {
                        seen.add(text);
                    }
                }
            }
            // Scrolls 600 px per poll, bringing later rows into view for the next poll.
            list.scrollBy(0, 600);
            // Stops once enough distinct titles are seen; otherwise idleUntil polls again.
            return seen.size() >= count;
        });
    }
}
