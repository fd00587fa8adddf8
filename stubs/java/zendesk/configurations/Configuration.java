// Stand-in for Zendesk Support SDK v2 zendesk.configurations.Configuration, written for this
// project's callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.configurations;

/**
 * Screen configuration built by a builder's config() and handed to another builder's show().
 * The app treats it as an opaque value.
 */
public interface Configuration {
}
