// Stand-in for Zendesk Support SDK v2 zendesk.support.RequestProvider, written for this project's
// callers. A support service is not rebuilt here: this is a plain stand-in.
package zendesk.support;

import android.os.Handler;
import android.os.Looper;

import com.zendesk.service.ZendeskCallback;

import java.util.Collections;

/**
 * Request provider with no support service behind it: the device never has updated requests.
 */
public final class RequestProvider {

    RequestProvider() {
    }

    /**
     * Answers through {@code onSuccess} with no updated requests ({@code hasUpdatedRequests()} is
     * false and the map is empty). The answer comes on the main thread: at once when called there,
     * otherwise posted to it. A null callback is ignored.
     */
    public void getUpdatesForDevice(final ZendeskCallback<RequestUpdates> callback) {
        if (callback == null) {
            return;
        }
        final RequestUpdates none = new RequestUpdates(Collections.<String, Integer>emptyMap());
        if (Looper.myLooper() == Looper.getMainLooper()) {
            callback.onSuccess(none);
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.onSuccess(none);
                }
            });
        }
    }
}
