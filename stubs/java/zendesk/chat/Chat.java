// Stand-in for zendesk.chat.Chat of Zendesk chat (not served): the chat entry point. There is no
// chat service here, so the providers only keep what the app tells them.
package zendesk.chat;

public enum Chat {
    INSTANCE;

    private final Providers providers = new Providers();

    public Providers providers() {
        return providers;
    }
}
