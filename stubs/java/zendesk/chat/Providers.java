// Stand-in for zendesk.chat.Providers of Zendesk chat (not served): the providers of the chat.
package zendesk.chat;

public class Providers {

    private final ProfileProvider profileProvider = new ProfileProvider();

    Providers() {
    }

    public ProfileProvider profileProvider() {
        return profileProvider;
    }
}
