// Stand-in for zendesk.classic.messaging.MessagingActivity of Zendesk classic messaging (not
// served): the support chat screen. There is no chat service here, so the screen says that the
// chat is not connected and shows the visitor info and note that the app gave the chat.
package zendesk.classic.messaging;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.chat.Chat;
import zendesk.chat.ProfileProvider;
import zendesk.chat.VisitorInfo;
import zendesk.configurations.Configuration;

public class MessagingActivity extends Activity {

    static final String EXTRA_ENGINES = "zendesk.classic.messaging.ENGINES";

    public static Builder builder() {
        return new Builder();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike Zendesk's screen, it shows only this notice with the stored visitor info and
        // note; no conversation runs.
        StringBuilder text = new StringBuilder("Чат поддержки не подключён.");
        ProfileProvider profile = Chat.INSTANCE.providers().profileProvider();
        VisitorInfo visitor = profile.getVisitorInfo();
        if (visitor != null) {
            appendLine(text, visitor.getName());
            appendLine(text, visitor.getEmail());
            appendLine(text, visitor.getPhoneNumber());
        }
        appendLine(text, profile.getVisitorNote());

        TextView textView = new TextView(this);
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        textView.setPadding(padding, padding, padding, padding);
        textView.setText(text);
        ScrollView scrollView = new ScrollView(this);
        scrollView.addView(textView);
        setContentView(scrollView);
    }

    private static void appendLine(StringBuilder text, String line) {
        if (line != null && !line.isEmpty()) {
            text.append("\n\n").append(line);
        }
    }

    public static class Builder {
        private final List<Engine> engines = new ArrayList<>();

        public Builder withEngines(Engine... engines) {
            this.engines.addAll(Arrays.asList(engines));
            return this;
        }

        /**
         * The configurations are ignored, and the engine ids go in an extra that this screen never
         * reads.
         */
        public void show(Context context, Configuration... configurations) {
            ArrayList<String> engineIds = new ArrayList<>();
            for (Engine engine : engines) {
                engineIds.add(engine.getId());
            }
            context.startActivity(new Intent(context, MessagingActivity.class)
                    .putStringArrayListExtra(EXTRA_ENGINES, engineIds));
        }
    }
}
