// Stand-in for zendesk.configurations.Configuration of the Zendesk SDK (not served): a settings
// object handed to the messaging screen.
package zendesk.configurations;

public interface Configuration {
}
