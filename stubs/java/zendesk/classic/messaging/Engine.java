// Stand-in for zendesk.classic.messaging.Engine of Zendesk classic messaging (not served): a
// conversation engine that the messaging screen runs.
package zendesk.classic.messaging;

public interface Engine {
    String getId();
}
