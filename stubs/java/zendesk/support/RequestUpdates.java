// Stand-in for Zendesk Support SDK v2 zendesk.support.RequestUpdates, written for this project's
// callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Updated requests on this device: request id to the number of unread updates.
 */
public final class RequestUpdates {

    private final Map<String, Integer> requestUpdates;

    RequestUpdates(Map<String, Integer> requestUpdates) {
        this.requestUpdates = Collections.unmodifiableMap(new HashMap<String, Integer>(requestUpdates));
    }

    public boolean hasUpdatedRequests() {
        return !requestUpdates.isEmpty();
    }

    public Map<String, Integer> getRequestUpdates() {
        return requestUpdates;
    }
}
