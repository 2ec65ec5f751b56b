/*
 * Covers a product's variants as reached from its card. Both tests open the T-shirt's card,
 * waiting for its variant count, and follow its link button to a dictionary list of variants. The
 * first test checks that a variant row shows its own stock. It then opens that variant's card and
 * checks that the title joins product and characteristics and that the card shows the parent's
 * weight. The second test edits the variant's colour and verifies through the server's API that
 * the new value was saved.
 */
package com.evdano.moysklad.mobile.jobs.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.util.List;

/** J19, browse modifications: the product card's link lists its variants with their stock; one opens its card. */
public class ModificationsJobTest extends ServerTest {
    private Activity main;

    @Before
    public void setUp() throws Exception {
        main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
    }

    @Test
    public void productCardListsItsVariants() {
        Activity card = GoodsScreens.card(main, "TSH ∙ Футболка", "2 модификации");

        card.findViewById(R.id.product_link_button).performClick();
        Intent next = shadowOf(card).getNextStartedActivity();
        // The link must open the generic select screen. The class is named as a string, so any
        // other target fails with both names in the message.
        assertEquals("com.evdano.moysklad.mobile.view.dictionaies.common.SelectActivity", next.getComponent().getClassName());
        Activity variants = AppHost.start(next);
        RecyclerView rows = variants.findViewById(R.id.dictionary_recycler_view);
        assertNotNull(GoodsScreens.awaitRow(rows, "M, белый"));
        // Stock is read from the row's own stock view, so the number is checked in that place and
        // not anywhere in the row's text.
        TextView stockOfL = GoodsScreens.awaitRow(rows, "L, чёрный").findViewById(R.id.goods_stock);
        assertEquals("2", stockOfL.getText().toString());

        // findRow is enough here, because awaitRow above already waited for this row.
        GoodsScreens.findRow(rows, "L, чёрный").performClick();
        Activity variant = AppHost.start(shadowOf(variants).getNextStartedActivity());
        List<String> texts = GoodsScreens.awaitText(variant, "1 050,00 руб");
        // Joining with "|" puts every shown text into the failure message. The contains checks
        // below then search that whole string.
        String all = String.join("|", texts);
        assertTrue(all, all.contains("00006 ∙ TSH ∙ Футболка (L, чёрный)"));
        // a variant shows its product's details
        assertTrue(all, all.contains("Вес: 0.2"));
    }

    @Test
    public void variantCharacteristicIsEditedAndSaved() {
        Activity card = GoodsScreens.card(main, "TSH ∙ Футболка", "2 модификации");
        card.findViewById(R.id.product_link_button).performClick();
        Activity variants = AppHost.start(shadowOf(card).getNextStartedActivity());
        GoodsScreens.awaitRow(variants.findViewById(R.id.dictionary_recycler_view), "L, чёрный").performClick();
        Activity variant = AppHost.start(shadowOf(variants).getNextStartedActivity());
        GoodsScreens.awaitText(variant, "1 050,00 руб");

        ((Toolbar) variant.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        Activity editor = AppHost.start(shadowOf(variant).getNextStartedActivity());
        RecyclerView characteristics = editor.findViewById(R.id.characteristics);
        // Characteristics are rows of a list. The row whose text holds the current colour is the
        // one edited, and its value field is found inside that row.
        TextView colour = GoodsScreens.awaitRow(characteristics, "чёрный").findViewById(R.id.asrt_value);
        colour.setText("синий");
        // The text is set directly instead of typed. Idling afterwards lets any text listener pass
        // the change to the editor before saving.
        AppHost.idle();
        editor.findViewById(R.id.action_save).performClick();
        AppHost.idleUntil(editor::isFinishing);

        // The search by the variant's code returns it as the first row. The characteristics are
        // checked as raw JSON for the quoted new value, so its position or field name does not
        // matter.
        JsonObject saved = GoodsScreens.serverGet(server, "entity/variant", "search=00006").getAsJsonArray("rows").get(0).getAsJsonObject();
        assertTrue(saved.toString(), saved.getAsJsonArray("characteristics").toString().contains("\"синий\""));
    }
}
