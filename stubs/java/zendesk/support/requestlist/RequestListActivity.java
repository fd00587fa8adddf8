// Stand-in for Zendesk Support SDK v2 zendesk.support.requestlist.RequestListActivity, written for
// this project's callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support.requestlist;

import android.content.Context;

import zendesk.configurations.Configuration;
import zendesk.support.SupportStandInActivity;

/**
 * Holds only the builder that opens the request list; show() opens the stand-in support screen.
 */
public final class RequestListActivity {

    private RequestListActivity() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {

        Builder() {
        }

        public void show(Context context, Configuration configuration) {
            SupportStandInActivity.show(context, "Request list", configuration);
        }
    }
}
