// Stand-in for Zendesk Support SDK v2 zendesk.support.guide.HelpCenterActivity, written for this
// project's callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support.guide;

import android.content.Context;

import zendesk.configurations.Configuration;
import zendesk.support.SupportStandInActivity;

/**
 * Holds only the builder that opens the help centre; show() opens the stand-in support screen.
 */
public final class HelpCenterActivity {

    private HelpCenterActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        Builder() {
        }

        public void show(Context context, Configuration configuration) {
            SupportStandInActivity.show(context, "Help Center", configuration);
        }
    }
}
