// Stand-in for zendesk.chat.ChatEngine of Zendesk chat (not served): the chat's engine for the
// messaging screen.
package zendesk.chat;

import zendesk.classic.messaging.Engine;

public class ChatEngine implements Engine {

    private ChatEngine() {
    }

    public static Engine engine() {
        return new ChatEngine();
    }

    @Override
    public String getId() {
        return "chat";
    }
}
