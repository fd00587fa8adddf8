// Stand-in for Zendesk Support SDK v2 zendesk.support.Support, written for this project's
// callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support;

import java.util.Locale;

/**
 * Entry point of the stand-in support SDK. There is no support service behind it: the request
 * provider reports no updated requests, and the help-centre locale override is only remembered
 * (the stand-in support screen shows it).
 */
public enum Support {
    INSTANCE;

    private final ProviderStore providerStore = new ProviderStore();
    private volatile Locale helpCenterLocaleOverride;

    public ProviderStore provider() {
        return providerStore;
    }

    public void setHelpCenterLocaleOverride(Locale locale) {
        helpCenterLocaleOverride = locale;
    }

    /** The last locale given to {@link #setHelpCenterLocaleOverride}, or null. */
    Locale helpCenterLocaleOverride() {
        return helpCenterLocaleOverride;
    }
}
