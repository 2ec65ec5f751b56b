// Stand-in for zendesk.chat.ProfileProvider of Zendesk chat (not served): keeps the visitor info
// and note, which the stand-in messaging screen shows, instead of sending them to the chat service.
package zendesk.chat;

import com.zendesk.service.ZendeskCallback;

public class ProfileProvider {

    private VisitorInfo visitorInfo;
    private String visitorNote;

    ProfileProvider() {
    }

    /**
     * Answers onSuccess at once on the caller's thread; Zendesk's sends the info first.
     */
    public void setVisitorInfo(VisitorInfo visitorInfo, ZendeskCallback<Void> callback) {
        this.visitorInfo = visitorInfo;
        if (callback != null) {
            callback.onSuccess(null);
        }
    }

    public void setVisitorNote(String note) {
        this.visitorNote = note;
    }

    public VisitorInfo getVisitorInfo() {
        return visitorInfo;
    }

    public String getVisitorNote() {
        return visitorNote;
    }
}
