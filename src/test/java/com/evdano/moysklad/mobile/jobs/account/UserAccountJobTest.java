/*
 * Logs in as the stub admin, opens the account screen from the drawer and follows its
 * delete-account link end to end. The label's single clickable span is triggered directly, and the
 * activity it asks for is launched. That screen's web view must be shown and must have loaded an
 * address whose parsed host ends with the expected domain.
 */
package com.evdano.moysklad.mobile.jobs.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.evdano.moysklad.mobile.R;
import com.evdano.moysklad.mobile.start.AppHost;
import com.evdano.moysklad.mobile.start.ServerTest;

import org.junit.Test;

import java.net.URL;

/** J5, delete the account: the account screen's link opens the service's deletion page. */
public class UserAccountJobTest extends ServerTest {
    @Test
    public void deleteAccountLinkOpensTheDeletionPage() throws Exception {
        Activity main = AppHost.logInToMain(server, "admin@stub", "Admin-123");
        AppHost.openDrawerItem(main, R.id.drawer_btn_user_account);

        // the link is the text's clickable part
        TextView link = main.findViewById(R.id.useraccount_label_delete_account);
        // Spans are read over the whole text length; exactly one is expected, so a second link in
        // the label fails the count.
        ClickableSpan[] spans = ((Spanned) link.getText()).getSpans(0, link.getText().length(), ClickableSpan.class);
        assertEquals(1, spans.length);
        spans[0].onClick(link);
        // Clicking the span starts nothing in the test; the shadow only records the intent, which
        // is then launched by hand.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertNotNull("the link opened nothing", next);

        Activity page = AppHost.start(next);
        WebView web = page.findViewById(R.id.webView);
        assertTrue(web.isShown());
        String url = shadowOf(web).getLastLoadedUrl();
        assertNotNull("the page loads no address", url);
        assertTrue(url, new URL(url).getHost().endsWith("service-host.example"));
    }
}
