// Stand-in for zendesk.chat.ChatConfiguration of Zendesk chat (not served): the chat's settings.
package zendesk.chat;

import zendesk.configurations.Configuration;

public class ChatConfiguration implements Configuration {

    private final boolean preChatFormEnabled;

    private ChatConfiguration(boolean preChatFormEnabled) {
        this.preChatFormEnabled = preChatFormEnabled;
    }

    public static Builder builder() {
        return new Builder();
    }

    public boolean isPreChatFormEnabled() {
        return preChatFormEnabled;
    }

    /**
     * Only the pre-chat form switch here; Zendesk's builder has more, such as
     * withTranscriptEnabled.
     */
    public static class Builder {
        private boolean preChatFormEnabled = true;

        public Builder withPreChatFormEnabled(boolean enabled) {
            preChatFormEnabled = enabled;
            return this;
        }

        public ChatConfiguration build() {
            return new ChatConfiguration(preChatFormEnabled);
        }
    }
}
