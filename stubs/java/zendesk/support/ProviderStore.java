// Stand-in for Zendesk Support SDK v2 zendesk.support.ProviderStore, written for this project's
// callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support;

/**
 * Gives access to the stand-in providers; reached through {@code Support.INSTANCE.provider()}.
 */
public final class ProviderStore {

    private final RequestProvider requestProvider = new RequestProvider();

    ProviderStore() {
    }

    public RequestProvider requestProvider() {
        return requestProvider;
    }
}
